/*
 * Starts the VPN SDK and the app's dependency graph in onCreate, once per process, and keeps both
 * in static fields for the rest of the app to read. The SDK config takes its account name and API
 * key from string resources and overrides the API host and the IP geo URL. Until onCreate has run,
 * both getters return null.
 */
package com.dorvanex.vpn;

import android.app.Application;

import com.cyvano.vpn.sdk.IVpnSdk;
import com.cyvano.vpn.sdk.VpnSdk;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.dorvanex.vpn.di.AppComponent;
import com.dorvanex.vpn.di.AppModule;
import com.dorvanex.vpn.di.DaggerAppComponent;

public class ConsumerVpnApplication extends Application {

    private static IVpnSdk vpnSdk;
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The two-argument form carries SdkConfig's defaults; only the hosts are replaced.
        SdkConfig defaults = new SdkConfig(getString(R.string.sdk_account_name), getString(R.string.sdk_api_key));
        vpnSdk = VpnSdk.init(this, new SdkConfig(defaults.getAccountName(), defaults.getApiKey(),
                defaults.getAuthSuffix(), defaults.getClient(), getString(R.string.sdk_api_host),
                getString(R.string.sdk_ip_geo_url), defaults.getApiLoginEndpoint(),
                defaults.getApiTokenRefreshEndpoint(), defaults.getApiProtocolListEndpoint(),
                defaults.getApiServerListEndpoint()));
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
    }

    public static IVpnSdk getVpnSdk() {
        return vpnSdk;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
