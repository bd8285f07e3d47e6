/*
 * Defines the SQLite schema for a table of pops, each keyed by name and holding city, country,
 * country code, latitude and longitude columns. initTable appends the six columns in order,
 * creates the table, then adds separate indexes on city and on country. The delete, drop and name
 * overrides reuse the same table constant with base-class helpers.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class PopTable extends DatabaseTable {

    @Override
    public void initTable(ISQLiteDatabase database) {
        StringBuilder builder = new StringBuilder();

        // Name is the primary key, so there is at most one row per pop name.
        builder.append(appendColumn(builder, Fields.POP_TABLE_NAME, joinOptions("TEXT", "PRIMARY KEY")));
        builder.append(appendColumn(builder, Fields.POP_TABLE_CITY, "TEXT"));
        builder.append(appendColumn(builder, Fields.POP_TABLE_COUNTRY, "TEXT"));
        builder.append(appendColumn(builder, Fields.POP_TABLE_COUNTRY_CODE, "TEXT"));
        builder.append(appendColumn(builder, Fields.POP_TABLE_LAT, "INTEGER"));
        builder.append(appendColumn(builder, Fields.POP_TABLE_LNG, "INTEGER"));

        createTable(database, Fields.POP_TABLE, builder.toString());

        // Both indexes reference the table and so come after createTable. Their names resolve to
        // "pop_table_city_index" and "pop_table_country_index".
        createIndex(database, Fields.POP_TABLE_CITY + Fields.INDEX, Fields.POP_TABLE, Fields.POP_TABLE_CITY);
        createIndex(database, Fields.POP_TABLE_COUNTRY + Fields.INDEX, Fields.POP_TABLE, Fields.POP_TABLE_COUNTRY);
    }

    @Override
    public void deleteTable(ISQLiteDatabase database) {
        deleteTable(database, Fields.POP_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase database) {
        dropTable(database, Fields.POP_TABLE);
    }

    @Override
    public String getTableName() {
        return Fields.POP_TABLE;
    }

    public static final class Fields {
        public static final String POP_TABLE = "pop_table";

        public static final String POP_TABLE_NAME = POP_TABLE + "_name";
        public static final String POP_TABLE_CITY = POP_TABLE + "_city";
        public static final String POP_TABLE_COUNTRY = POP_TABLE + "_country";
        public static final String POP_TABLE_COUNTRY_CODE = POP_TABLE + "_country_code";
        public static final String POP_TABLE_LAT = POP_TABLE + "_lat";
        public static final String POP_TABLE_LNG = POP_TABLE + "_lng";
        /**
         * Unlike the other constants, this has no table prefix and is not one of the columns
         * created by initTable.
         */
        public static final String POP_TABLE_ALIAS_SERVER_COUNT = "serverCount";

        public static final String INDEX = "_index";

        private Fields() {
        }
    }
}
