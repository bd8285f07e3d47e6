package com.solrenex.ipvanish.vpn.api.service.configuration;

import android.support.annotation.NonNull;

/**
 * One option of an OpenVPN config: its key and its whole row.
 */
public interface IConfigOption {
    @NonNull
    String getKey();

    @NonNull
    String getRow();
}
