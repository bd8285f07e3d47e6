/*
 * Configuration option with a single value that is escaped once in the constructor. getRow()
 * returns the key, a space and the stored value. AttachmentClientConfig uses it for file paths.
 */
package com.solrenex.ipvanish.vpn.api.service.configuration;

import android.support.annotation.NonNull;

import java.util.Locale;

public class OptionEscaped implements IConfigOption {

    private final String key;
    private final String value;

    public OptionEscaped(String key, String value) {
        this.key = key;
        this.value = escape(value);
    }

    // Leaves plain values as they are, otherwise escapes them and wraps them in quotes.
    static String escape(@NonNull String blob) {
        String escaped = blob.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
        // Example: /data/a b contains a space, so it is wrapped in quotes. /data/ab is returned
        // unchanged. An empty value becomes "".
        if (blob.equals(escaped) && !blob.isEmpty() && !(blob.contains(" ") || blob.contains("#") ||
                blob.contains(";")))
            return blob;
        else
            return String.format(Locale.ENGLISH, "\"%s\"", escaped);
    }

    @NonNull
    @Override
    public String getKey() {
        return key;
    }

    @NonNull
    @Override
    public String getRow() {
        return key + " " + value;
    }
}
