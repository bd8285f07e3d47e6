/*
 * Abstract value type built only through builder(), which returns
 * AutoValue_VpnDataTransferred.Builder. Each setter returns the builder for chaining, and build()
 * throws IllegalStateException if any of the four values was never set.
 */
package com.solrenex.ipvanish.vpn.api;

import android.support.annotation.IntRange;

/**
 * A data class representing the information about received/sent data of an OpenVPN Connection
 *
 */
public abstract class VpnDataTransferred implements IVpnDataTransferred {
    public static VpnDataTransferred.Builder builder() {
        return new AutoValue_VpnDataTransferred.Builder();
    }

    public abstract static class Builder {
        public abstract Builder down(@IntRange(from = 0) long down);

        public abstract Builder up(@IntRange(from = 0) long up);

        public abstract Builder downDiff(@IntRange(from = 0) long downDiff);

        public abstract Builder upDiff(@IntRange(from = 0) long upDiff);

        public abstract VpnDataTransferred build();
    }
}
