/*
 * Re-exports PopTable's field constants under shorter names: the table name and six columns, for
 * query code in this package.
 */
package com.cyvano.vpn.db.sqlite.queries;

import com.cyvano.vpn.db.sqlite.tables.PopTable;

/**
 * The names of PopTable's table and columns, for the queries here.
 */
public final class PopColumnNames {

    /**
     * Aliases only: a column's name is defined in PopTable.Fields, so a rename happens there, not
     * here.
     */
    public static final String POP_TABLE_NAME = PopTable.Fields.POP_TABLE;
    public static final String POP_NAME = PopTable.Fields.POP_TABLE_NAME;
    public static final String CITY = PopTable.Fields.POP_TABLE_CITY;
    public static final String COUNTRY = PopTable.Fields.POP_TABLE_COUNTRY;
    public static final String COUNTRY_CODE = PopTable.Fields.POP_TABLE_COUNTRY_CODE;
    /**
     * The two coordinate columns, which PopCursorDelegate reads as doubles.
     */
    public static final String LATITUDE = PopTable.Fields.POP_TABLE_LAT;
    public static final String LONGITUDE = PopTable.Fields.POP_TABLE_LNG;

    private PopColumnNames() {
    }
}
