/*
 * Reads the current cursor row into a Protocol, taking each of its seven fields from a
 * protocol_table column by name. Unlike the server delegates, it never checks getColumnIndex
 * before reading a column.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.models.Protocol;

public class ProtocolCursorDelegate extends CursorDelegate<Protocol> {

    public ProtocolCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Protocol getObject() {
        return Protocol.builder()
                .id(getInteger("protocol_table_id"))
                .name(getString("protocol_table_name"))
                .cipher(getString("protocol_table_cipher"))
                .port(getInteger("protocol_table_port"))
                .protocol(getString("protocol_table_protocol"))
                .scrambleEnabled(getBoolean("protocol_table_scramble_enabled"))
                .scrambleWord(getString("protocol_table_scramble_word"))
                .build();
    }
}
