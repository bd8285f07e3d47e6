/*
 * Shows every pop followed by its servers and connects to the tapped row. onCreate fetches all
 * pops and then asks the SDK for each pop's servers. The answers collect in serversByPop, and the
 * list is built only once every pop has answered. rows and the labels are filled together, so a
 * tap position selects the VpnPop or VpnServer behind that label. A tap stores the choice in
 * ConnectableManager, which MainActivity reads on its next connect, then connects and closes the
 * screen.
 */
package com.dorvanex.vpn.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.cyvano.vpn.sdk.model.VpnPop;
import com.cyvano.vpn.sdk.model.VpnServer;
import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.comparators.PopCountryComparator;
import com.dorvanex.vpn.helpers.ConnectionHelper;
import com.dorvanex.vpn.listener.PopClickListener;
import com.dorvanex.vpn.listener.ServerItemClickListener;
import com.dorvanex.vpn.managers.ConnectableManager;
import com.dorvanex.vpn.managers.SettingsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Every pop followed by its servers; a tap makes the row the connect target and connects to it.
 */
public class PopListActivity extends Activity implements PopClickListener, ServerItemClickListener {

    @Inject
    SettingsManager settingsManager;
    @Inject
    ConnectableManager connectableManager;
    @Inject
    ConnectionHelper connectionHelper;

    /**
     * Holds VpnPop and VpnServer entries in display order; the click listener tells them apart
     * with instanceof.
     */
    private final List<Object> rows = new ArrayList<>();
    private final Map<VpnPop, List<VpnServer>> serversByPop = new HashMap<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConsumerVpnApplication.getAppComponent().inject(this);
        listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object row = rows.get(position);
            if (row instanceof VpnPop) {
                onPopItemClick((VpnPop) row);
            } else {
                onServerItemClick((VpnServer) row);
            }
        });
        IVpnSdk vpnSdk = ConsumerVpnApplication.getVpnSdk();
        vpnSdk.fetchAllPops().onNext(pops -> {
            for (VpnPop pop : pops) {
                vpnSdk.fetchAllServersByPop(pop).onNext(servers -> {
                    serversByPop.put(pop, servers);
                    // Counts answered pops: with 3 pops, the third response triggers showRows.
                    // With no pops no request is made and the list stays empty.
                    if (serversByPop.size() == pops.size()) {
                        showRows(pops);
                    }
                    return Unit.INSTANCE;
                }).subscribe();
            }
            return Unit.INSTANCE;
        }).subscribe();
    }

    @Override
    public void onPopItemClick(VpnPop item) {
        connectableManager.setPop(item);
        connectionHelper.connect(item);
        finish();
    }

    @Override
    public void onServerItemClick(VpnServer server) {
        connectableManager.setServer(server);
        connectionHelper.connect(server);
        finish();
    }

    private void showRows(List<VpnPop> pops) {
        // Sorts a copy, so the list passed in keeps its order.
        List<VpnPop> sorted = new ArrayList<>(pops);
        Collections.sort(sorted, new PopCountryComparator());
        List<String> labels = new ArrayList<>();
        for (VpnPop pop : sorted) {
            rows.add(pop);
            labels.add(pop.getCity() + ", " + pop.getCountry());
            for (VpnServer server : serversByPop.get(pop)) {
                rows.add(server);
                // Four leading spaces indent a server under its pop, for example a row "Paris,
                // France" followed by "    server-1".
                labels.add("    " + server.getName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
    }
}
