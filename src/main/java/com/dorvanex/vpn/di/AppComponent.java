/*
 * Dagger component that builds the app's object graph from AppModule and injects it into the
 * application, its activities, custom layouts and broadcast receivers. Each inject overload fills
 * the @Inject members of the object passed in, so that object must be injected before it reads
 * those members.
 */
package com.dorvanex.vpn.di;

import com.dorvanex.vpn.ConsumerVpnApplication;
import com.dorvanex.vpn.activities.CountryListActivity;
import com.dorvanex.vpn.activities.LoginActivity;
import com.dorvanex.vpn.activities.MainActivity;
import com.dorvanex.vpn.activities.PopListActivity;
import com.dorvanex.vpn.activities.SettingsActivity;
import com.dorvanex.vpn.layouts.ConnectedLayout;
import com.dorvanex.vpn.layouts.ConnectingLayout;
import com.dorvanex.vpn.layouts.SliderLayout;
import com.dorvanex.vpn.receivers.SwitchServerReceiver;
import com.dorvanex.vpn.receivers.VpnConnectionReceiver;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    void inject(ConsumerVpnApplication application);

    void inject(MainActivity activity);

    void inject(CountryListActivity activity);

    void inject(PopListActivity activity);

    void inject(ConnectingLayout layout);

    void inject(ConnectedLayout layout);

    void inject(SettingsActivity activity);

    void inject(LoginActivity loginActivity);

    void inject(SliderLayout sliderLayout);

    void inject(VpnConnectionReceiver vpnConnectionReceiver);

    void inject(SwitchServerReceiver switchServerReceiver);
}
