/*
 * Defines the SQLite schema for a table of favorites, where each row pairs a favorite name with a
 * protocol id and an item name. initTable builds the column list in a StringBuilder, creates the
 * table, then indexes the favorite-name column. The delete, drop and name overrides all pass the
 * same table-name constant to base-class helpers.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class FavoriteTable extends DatabaseTable {

    @Override
    public void initTable(ISQLiteDatabase database) {
        StringBuilder builder = new StringBuilder();

        builder.append(appendColumn(builder, FavoriteTable.Fields.FAVORITE_TABLE_FAVORITE_NAME, "TEXT"));
        builder.append(appendColumn(builder, FavoriteTable.Fields.FAVORITE_TABLE_PROTOCOL_ID, "INTEGER"));
        builder.append(appendColumn(builder, FavoriteTable.Fields.FAVORITE_TABLE_ITEM_NAME, "TEXT"));

        // No PRIMARY KEY option is given, so the schema itself does not stop two rows from
        // repeating the same favorite, protocol and item.
        createTable(database, Fields.FAVORITE_TABLE, builder.toString());

        // The index targets this table, so it has to follow createTable. Its name is the column
        // plus INDEX, giving "favorite_table_favorite_name_index".
        createIndex(database, FavoriteTable.Fields.FAVORITE_TABLE_FAVORITE_NAME + FavoriteTable.Fields.INDEX, FavoriteTable.Fields.FAVORITE_TABLE, FavoriteTable.Fields.FAVORITE_TABLE_FAVORITE_NAME);
    }

    @Override
    public void deleteTable(ISQLiteDatabase database) {
        deleteTable(database, Fields.FAVORITE_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase database) {
        dropTable(database, Fields.FAVORITE_TABLE);
    }

    @Override
    public String getTableName() {
        return Fields.FAVORITE_TABLE;
    }

    public static final class Fields {
        public static final String FAVORITE_TABLE = "favorite_table";

        /**
         * Each column name is prefixed with the table name, e.g. "favorite_table_protocol_id".
         * This keeps it distinct from "server_protocol_table_protocol_id" in the server-protocol
         * table.
         */
        public static final String FAVORITE_TABLE_FAVORITE_NAME = FAVORITE_TABLE + "_favorite_name";
        public static final String FAVORITE_TABLE_PROTOCOL_ID = FAVORITE_TABLE + "_protocol_id";
        public static final String FAVORITE_TABLE_ITEM_NAME = FAVORITE_TABLE + "_item_name";

        public static final String INDEX = "_index";

        private Fields() {
        }
    }
}
