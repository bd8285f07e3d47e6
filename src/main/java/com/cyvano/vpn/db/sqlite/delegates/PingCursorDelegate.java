/*
 * Reads the current row's ping name and integer ping value into a Ping through its builder.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.models.Ping;

/**
 * Maps one ping_table row to a Ping.
 */
public class PingCursorDelegate extends CursorDelegate<Ping> {

    public PingCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Ping getObject() {
        // A column missing from the query throws IllegalArgumentException through
        // getColumnIndexOrThrow.
        return Ping.builder()
                .name(getString("ping_table_ping_name"))
                .ping(getInteger("ping_table_ping"))
                .build();
    }
}
