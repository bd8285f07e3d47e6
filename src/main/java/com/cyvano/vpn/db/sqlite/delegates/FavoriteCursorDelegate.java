/*
 * Reads the current row's item name, favorite name and protocol id into a Favorite through its
 * builder; the cursor must be on a row.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.models.Favorite;

/**
 * Maps one favorite_table row to a Favorite.
 */
public class FavoriteCursorDelegate extends CursorDelegate<Favorite> {

    public FavoriteCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Favorite getObject() {
        // A column missing from the query throws IllegalArgumentException through
        // getColumnIndexOrThrow in the base class.
        return Favorite.builder()
                .name(getString("favorite_table_item_name"))
                .favoriteName(getString("favorite_table_favorite_name"))
                .protocol(getInteger("favorite_table_protocol_id"))
                .build();
    }
}
