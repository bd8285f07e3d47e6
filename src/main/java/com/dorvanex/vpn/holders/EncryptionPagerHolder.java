/*
 * Immutable pair of a protocol and its tab title, built by AppModule from each VpnProtocolOptions
 * value; EncryptionPagerAdapter shows the title, and SliderLayout reads the protocol back by page
 * position.
 */
package com.dorvanex.vpn.holders;

import com.cyvano.vpn.sdk.model.VpnProtocolOptions;

/**
 * One page of the protocol slider.
 */
public class EncryptionPagerHolder {

    private final VpnProtocolOptions protocol;
    private final String title;

    public EncryptionPagerHolder(VpnProtocolOptions protocol, String title) {
        this.protocol = protocol;
        this.title = title;
    }

    public VpnProtocolOptions getProtocol() {
        return protocol;
    }

    public String getTitle() {
        return title;
    }
}
