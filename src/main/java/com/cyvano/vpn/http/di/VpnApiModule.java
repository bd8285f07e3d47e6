/*
 * Binds the AuthRequestExecutorFunction interface to the VPN implementation, so code asking for
 * the interface receives the VpnAuthRequestExecutorFunction that Dagger injects here.
 */
package com.cyvano.vpn.http.di;

import com.cyvano.http.api.AuthRequestExecutorFunction;
import com.cyvano.vpn.http.api.VpnAuthRequestExecutorFunction;

import dagger.Module;
import dagger.Provides;

@Module
public class VpnApiModule {

    @Provides
    AuthRequestExecutorFunction provideAuthRequestExecutorFunction(VpnAuthRequestExecutorFunction vpnAuthRequestExecutorFunction) {
        return vpnAuthRequestExecutorFunction;
    }

}
