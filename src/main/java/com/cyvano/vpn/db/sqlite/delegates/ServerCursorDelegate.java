/*
 * Turns the current cursor row into a Server, with name and pop from server_table and the address
 * and status from server_status_table columns. Each status field looks up its column first, so
 * rows from queries that select no status columns still build, with maintenance false, scheduled
 * time 0 and exists false.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.models.Server;

public class ServerCursorDelegate extends CursorDelegate<Server> {

    public ServerCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Server getObject() {
        return Server.builder()
                .name(getString("server_table_name"))
                .pop(getString("server_table_pop"))
                .ipAddress(getString("server_status_table_ip"))
                .maintenance(isMaintenance())
                .scheduledMaintenance( getScheduledMaintenance() )
                .exists( isExists() )
                .build();
    }

    private boolean isMaintenance() {
        // Only a stored value of exactly 1 counts as maintenance; 0 or any other number gives
        // false.
        return getCursor().getColumnIndex("server_status_table_maintenance") != -1
                && getLong("server_status_table_maintenance") == 1;
    }

    private long getScheduledMaintenance() {
        if (getCursor().getColumnIndex("server_status_table_scheduled") == -1) {
            return 0l;
        }

        return getLong("server_status_table_scheduled");
    }

    private boolean isExists() {
        return getCursor().getColumnIndex("server_status_table_exists") != -1
                && getBoolean("server_status_table_exists");
    }
}
