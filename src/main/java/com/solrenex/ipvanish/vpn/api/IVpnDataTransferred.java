package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.IntRange;

/**
 * An interface that represents the information about received/sent data of an OpenVPN VpnConnection
 *
 */
public interface IVpnDataTransferred {
    /**
     * All four values are expected to be zero or more.
     */
    @IntRange(from = 0)
    long getDown();

    @IntRange(from = 0)
    long getUp();

    @IntRange(from = 0)
    long getDownDiff();

    @IntRange(from = 0)
    long getUpDiff();
}
