/*
 * Option rendered as its key followed by each value, separated by single spaces. Values are used
 * as given, with no escaping or quoting.
 */
package com.solrenex.ipvanish.vpn.api.service.configuration;

import android.support.annotation.NonNull;

final class OptionKeyValue implements IConfigOption {

    private final String key;
    private final String[] values;

    OptionKeyValue(@NonNull String key, @NonNull String... values) {
        this.key = key;
        this.values = values;
    }

    @NonNull
    @Override
    public String getKey() {
        return key;
    }

    @NonNull
    @Override
    public String getRow() {
        // Example: ("remote", "host", "443", "udp") renders as remote host 443 udp, and no values
        // gives just the key.
        if (values.length == 0) return key;

        StringBuilder result = new StringBuilder();
        result.append(key);
        for(String value : values) {
            result.append(" ").append(value);
        }
        return result.toString();
    }
}
