/*
 * Holds an immutable pair of strings, a key and an order, which the getters return unchanged; the
 * @NonNull marks are hints only and are not checked at runtime.
 */
package com.cyvano.vpn.db.sqlite.filter;

import android.support.annotation.NonNull;

public class FilterPair {

    @NonNull
    private final String key;

    @NonNull
    private final String order;

    public FilterPair(@NonNull String key, @NonNull String order) {
        this.key = key;
        this.order = order;
    }

    @NonNull public String getKey() {
        return key;
    }

    @NonNull public String getOrder() {
        return order;
    }
}
