package com.cyvano.vpn.sdk.di

import com.cyvano.vpn.http.di.VpnApiModule
import com.cyvano.vpn.sdk.VpnSdk
import dagger.Component
import javax.inject.Singleton

/**
 * Dagger component combining the SDK module and the API module.
 */
@Singleton
@Component(modules = [ VpnSdkModule::class, VpnApiModule::class ])
interface VpnSdkComponent {

    /**
     * Fills the injectable members of the given VpnSdk from this component's bindings.
     */
    fun inject(target: VpnSdk)

}
