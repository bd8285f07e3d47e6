/*
 * Reads the current row's server name, protocol id and capacity into a Capacity through its
 * builder; the cursor must already be on a row.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.db.sqlite.models.Capacity;

/**
 * Maps one server_protocol_table row to a Capacity.
 */
public class CapacityCursorDelegate extends CursorDelegate<Capacity> {

    public CapacityCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Capacity getObject() {
        // The base class uses getColumnIndexOrThrow, so a query that leaves out any of these
        // prefixed columns throws IllegalArgumentException.
        return Capacity.builder()
                .server(getString("server_protocol_table_server_name"))
                .protocol(getInteger("server_protocol_table_protocol_id"))
                .capacity(getInteger("server_protocol_table_capacity"))
                .build();
    }
}
