package com.cyvano.vpn.sdk

import android.app.Application
import com.cyvano.vpn.sdk.config.SdkConfig

/**
 * Builds the SDK for an application; VpnSdk's companion implements it.
 */
interface IVpnSdkInitializer {
    fun init(context: Application, sdkConfig: SdkConfig): IVpnSdk
}
