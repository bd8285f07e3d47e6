/*
 * Settings screen that shows the saved scramble, reconnect and protocol values and writes each
 * change straight to SettingsManager. The available ports depend on protocol and scramble, so
 * loadPorts fetches them from the SDK at start and after either one changes. showPorts then
 * rebuilds the port radio group from the answer. The initial values are set before the listeners
 * are attached, so displaying them saves nothing.
 */
package com.dorvanex.vpn.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyvano.vpn.sdk.model.VpnPortOptions;
import com.cyvano.vpn.sdk.model.VpnProtocolOptions;
import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.R;
import com.dorvanex.vpn.managers.SettingsManager;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Every change is saved at once and used by the next connect.
 */
public class SettingsActivity extends Activity {

    @Inject
    SettingsManager settingsManager;

    private RadioGroup portGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConsumerVpnApplication.getAppComponent().inject(this);
        setContentView(R.layout.activity_settings);
        CompoundButton scramble = findViewById(R.id.scramble);
        CompoundButton reconnect = findViewById(R.id.reconnect);
        RadioGroup protocolGroup = findViewById(R.id.protocol);
        portGroup = findViewById(R.id.port);
        scramble.setChecked(settingsManager.isScrambleOn());
        reconnect.setChecked(settingsManager.isReconnectOn());
        protocolGroup.check(settingsManager.getProtocol() == VpnProtocolOptions.PROTOCOL_TCP
                ? R.id.protocol_tcp : R.id.protocol_udp);
        scramble.setOnCheckedChangeListener((button, checked) -> {
            settingsManager.setScrambleOn(checked);
            loadPorts();
        });
        reconnect.setOnCheckedChangeListener((button, checked) -> settingsManager.setReconnectOn(checked));
        protocolGroup.setOnCheckedChangeListener((group, id) -> {
            settingsManager.setProtocol(id == R.id.protocol_tcp
                    ? VpnProtocolOptions.PROTOCOL_TCP : VpnProtocolOptions.PROTOCOL_UDP);
            loadPorts();
        });
        // Each port's button has the port number as its id.
        portGroup.setOnCheckedChangeListener((group, id) -> {
            // clearCheck in showPorts reports NO_ID to this listener; skipping it keeps the saved
            // port while the group is rebuilt.
            if (id != View.NO_ID) {
                // Checking the button with id 1194 saves new VpnPortOptions(1194).
                settingsManager.setPort(new VpnPortOptions(id));
            }
        });
        loadPorts();
    }

    private void loadPorts() {
        ConsumerVpnApplication.getVpnSdk()
                .fetchAvailableVpnPortOptions(settingsManager.getProtocol(), settingsManager.isScrambleOn())
                .onNext(ports -> {
                    showPorts(ports);
                    return Unit.INSTANCE;
                }).subscribe();
    }

    /**
     * A saved port the new protocol or scramble setting does not offer gives way to the first
     * one offered.
     */
    private void showPorts(List<VpnPortOptions> ports) {
        portGroup.clearCheck();
        portGroup.removeAllViews();
        for (VpnPortOptions port : ports) {
            RadioButton button = new RadioButton(this);
            button.setId(port.getPort());
            button.setText(String.valueOf(port.getPort()));
            portGroup.addView(button);
        }
        // contains compares with VpnPortOptions.equals. With 443 saved and 1194 and 53 offered,
        // 1194 is saved; an empty list keeps the saved port.
        if (!ports.isEmpty() && !ports.contains(settingsManager.getPort())) {
            settingsManager.setPort(ports.get(0));
        }
        // check also fires the port listener, which saves the same port again.
        portGroup.check(settingsManager.getPort().getPort());
    }
}
