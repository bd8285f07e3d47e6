/*
 * Turns one row of the ServerJoinDao queries into a ServerJoin: a Server built from server_table
 * and server_status_table columns, a Ping named after the server, and capacityAverage from the
 * serverCapacity alias, which those queries compute as AVG of protocol capacities per server. Ping
 * and status columns are first looked up with getColumnIndex, so an absent column yields a default
 * and is never read.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Server;

public class ServerJoinCursorDelegate extends CursorDelegate<ServerJoin> {

    public ServerJoinCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public ServerJoin getObject() {
        return ServerJoin.builder()
                .server(getServer())
                .ping(getPing())
                .capacityAverage(getInteger("serverCapacity"))
                .build();
    }

    private Server getServer() {
        return Server.builder()
                .name(getString("server_table_name"))
                .pop(getString("server_table_pop"))
                .ipAddress(getString("server_status_table_ip"))
                .maintenance(isMaintenance())
                .scheduledMaintenance( getScheduledMaintenance() )
                .exists( isExists() )
                .build();
    }

    private Ping getPing() {
        return Ping.builder()
                .name(getString("server_table_name"))
                .ping(getPingValue())
                .build();
    }

    private int getPingValue() {
        if (getCursor().getColumnIndex("ping_table_ping") != -1) {
            return getInteger("ping_table_ping");
        }

        return 0;
    }

    private boolean isMaintenance() {
        // The LEFT JOIN can leave status columns null for a server with no status row. The index
        // check covers only a column missing from the result, not a null value.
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
        // Unlike ServerCursorDelegate, this passes true as the second getBoolean argument. An
        // absent column still gives false because of the index check before it.
        return getCursor().getColumnIndex("server_status_table_exists") != -1
                && getBoolean("server_status_table_exists", true);
    }
}
