/*
 * Remembers the chosen connect target by name in the private "connectable" preferences file and
 * gives the label to show for it; the setters keep at most one of the server and pop keys set.
 */
package com.dorvanex.vpn.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvano.vpn.sdk.model.VpnPop;
import com.cyvano.vpn.sdk.model.VpnServer;
import com.dorvanex.vpn.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The connect target, kept by name: a server, a pop, or neither (the fastest server).
 */
@Singleton
public class ConnectableManager {

    private static final String POP = "pop";
    private static final String SERVER = "server";

    private final Context context;
    private final SharedPreferences preferences;

    @Inject
    public ConnectableManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("connectable", Context.MODE_PRIVATE);
    }

    /**
     * clear() in the same edit wipes any stored server name, so after setPop only getPopName
     * returns a value; setServer does the same the other way round.
     */
    public void setPop(VpnPop pop) {
        preferences.edit().clear().putString(POP, pop.getName()).apply();
    }

    public void setServer(VpnServer server) {
        preferences.edit().clear().putString(SERVER, server.getName()).apply();
    }

    public String getPopName() {
        return preferences.getString(POP, null);
    }

    public String getServerName() {
        return preferences.getString(SERVER, null);
    }

    public String getDisplayName() {
        // A server name wins over a pop name, and with neither stored the fastest-server string is
        // shown; e.g. after setPop on a pop named X this returns X.
        String name = getServerName() != null ? getServerName() : getPopName();
        return name != null ? name : context.getString(R.string.fastest_server);
    }
}
