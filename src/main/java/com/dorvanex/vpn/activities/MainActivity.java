/*
 * Main screen: after a login check it subscribes to the SDK's connection state and switches
 * between the slider, connecting and connected layouts as states arrive. The connect button either
 * disconnects, asks the system to prepare the VPN service, or connects; preparation answers
 * through onActivityResult, which then connects. The connect target comes from ConnectableManager,
 * which the list screens set, and the state subscription runs from onCreate to onDestroy.
 */
package com.dorvanex.vpn.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cyvano.vpn.core.VpnRouter;
import com.cyvano.vpn.sdk.IVpnSdk;
import com.cyvano.vpn.sdk.callback.ICallback;
import com.cyvano.vpn.sdk.model.VpnState;
import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.R;
import com.dorvanex.vpn.helpers.ConnectionHelper;
import com.dorvanex.vpn.layouts.ConnectedLayout;
import com.dorvanex.vpn.layouts.ConnectingLayout;
import com.dorvanex.vpn.layouts.SliderLayout;
import com.dorvanex.vpn.managers.AccountManager;
import com.dorvanex.vpn.managers.ConnectableManager;
import com.dorvanex.vpn.managers.NavigationManager;
import com.dorvanex.vpn.managers.SettingsManager;
import com.dorvanex.vpn.managers.VpnNotificationManager;

import javax.inject.Inject;

import kotlin.Unit;

public class MainActivity extends Activity {

    @Inject
    ConnectionHelper connectionHelper;
    @Inject
    SettingsManager settingsManager;
    @Inject
    AccountManager accountManager;
    @Inject
    VpnNotificationManager vpnNotificationManager;
    @Inject
    NavigationManager navigationManager;
    @Inject
    ConnectableManager connectableManager;

    private final IVpnSdk vpnSdk = ConsumerVpnApplication.getVpnSdk();
    /**
     * Built when the activity is constructed but not listening until subscribe in onCreate; each
     * delivered state goes to showState.
     */
    private final ICallback<VpnState> stateCallback = vpnSdk.listenToConnectState().onNext(state -> {
        showState(state);
        return Unit.INSTANCE;
    });
    private SliderLayout sliderLayout;
    private ConnectingLayout connectingLayout;
    private ConnectedLayout connectedLayout;
    private Button connectButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the accountManager check, and setContentView inflates the
        // three layouts, which inject themselves in their constructors.
        ConsumerVpnApplication.getAppComponent().inject(this);
        setContentView(R.layout.activity_main);
        sliderLayout = findViewById(R.id.slider);
        connectingLayout = findViewById(R.id.connecting);
        connectedLayout = findViewById(R.id.connected);
        connectButton = findViewById(R.id.connect);
        // Returning before subscribe keeps this finishing activity from receiving state updates.
        if (!accountManager.isLoggedIn()) {
            navigationManager.showLogin(this);
            finish();
            return;
        }
        // The fastest connect uses the country stored by this lookup.
        vpnSdk.fetchGeoInfo().subscribe();
        stateCallback.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads target and protocol from the managers each time this screen comes back to the
        // front.
        sliderLayout.refresh();
    }

    @Override
    protected void onDestroy() {
        stateCallback.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than RESULT_OK leaves the VPN disconnected.
        if (requestCode == VpnRouter.VPN_PREPARE_SERVICE_CODE && resultCode == RESULT_OK) {
            connect();
        }
    }

    public void onConnectClick(View view) {
        // Checked in order: connected disconnects; an unprepared VPN service asks for preparation,
        // whose answer arrives in onActivityResult; otherwise connects now.
        if (vpnSdk.isConnected()) {
            connectionHelper.disconnect();
        } else if (!vpnSdk.isVpnServicePrepared()) {
            vpnSdk.prepareVpnService(this);
        } else {
            connect();
        }
    }

    public void onCountriesClick(View view) {
        navigationManager.showCountries(this);
    }

    public void onCitiesClick(View view) {
        navigationManager.showCities(this);
    }

    public void onSettingsClick(View view) {
        navigationManager.showSettings(this);
    }

    public void onLogoutClick(View view) {
        accountManager.logout();
        navigationManager.showLogin(this);
        finish();
    }

    /**
     * A saved server name wins over a saved pop name, and with neither the fastest connect is
     * used. A name is first resolved through the SDK, and the connect happens in that lookup's
     * callback.
     */
    private void connect() {
        String serverName = connectableManager.getServerName();
        String popName = connectableManager.getPopName();
        if (serverName != null) {
            vpnSdk.fetchServerByName(serverName).onNext(server -> {
                connectionHelper.connect(server);
                return Unit.INSTANCE;
            }).subscribe();
        } else if (popName != null) {
            vpnSdk.fetchPopByName(popName).onNext(pop -> {
                connectionHelper.connect(pop);
                return Unit.INSTANCE;
            }).subscribe();
        } else {
            connectionHelper.connectFastest();
        }
    }

    private void showState(VpnState state) {
        int connectionState = state.getConnectionState();
        // One layout shows for each of DISCONNECTED, CONNECTING and CONNECTED; a state matching
        // none of them hides all three.
        sliderLayout.setVisibility(connectionState == VpnState.DISCONNECTED ? View.VISIBLE : View.GONE);
        connectingLayout.setVisibility(connectionState == VpnState.CONNECTING ? View.VISIBLE : View.GONE);
        connectedLayout.setVisibility(connectionState == VpnState.CONNECTED ? View.VISIBLE : View.GONE);
        connectingLayout.setDescription(state.getConnectionDescription());
        if (connectionState == VpnState.CONNECTED) {
            // Runs on every CONNECTED state; ConnectedLayout drops its earlier subscriptions
            // first, so repeats do not stack.
            connectedLayout.showConnection();
        }
        // Only DISCONNECTED shows the connect label; connecting and connected both show
        // disconnect.
        connectButton.setText(connectionState == VpnState.DISCONNECTED ? R.string.connect : R.string.disconnect);
    }
}
