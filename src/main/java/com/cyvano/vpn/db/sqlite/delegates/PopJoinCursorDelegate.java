/*
 * Maps the current cursor row to a PopJoin. A PopCursorDelegate over the same cursor reads the pop
 * columns, a Ping is named after pop_table_name, and serverCount comes from a column with that
 * alias.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

public class PopJoinCursorDelegate extends CursorDelegate<PopJoin> {

    public PopJoinCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public PopJoin getObject() {
        return PopJoin.builder()
                .pop(getPop())
                .ping(getPing())
                .serverCount(getInteger("serverCount"))
                .build();
    }

    private Pop getPop() {
        return new PopCursorDelegate(getCursor()).getObject();
    }

    private Ping getPing() {
        return Ping.builder()
                .ping(getPingValue())
                .name(getString("pop_table_name"))
                .build();
    }

    private int getPingValue() {
        // getColumnIndex gives -1 when the query selected no ping_table_ping column, so the ping
        // falls back to 0 and that column is never read.
        if (getCursor().getColumnIndex("ping_table_ping") != -1) {
            return getInteger("ping_table_ping");
        }

        return 0;
    }
}
