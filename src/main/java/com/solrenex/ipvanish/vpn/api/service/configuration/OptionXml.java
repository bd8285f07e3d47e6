/*
 * Writes an option as an inline tag block, trimming the text first; e.g. key "ca" with text "
 * ABC\n" gives "<ca>\nABC\n</ca>", with no blank lines inside the tags.
 */
package com.solrenex.ipvanish.vpn.api.service.configuration;

import android.support.annotation.NonNull;

// An inline block such as "<ca>\n...\n</ca>"
final class OptionXml implements IConfigOption {

    private final String key;
    private final String text;

    OptionXml(@NonNull String key, @NonNull String text) {
        this.key = key;
        this.text = text;
    }

    @NonNull
    @Override
    public String getKey() {
        return key;
    }

    @NonNull
    @Override
    public String getRow() {
        return "<" + key + ">\n" + text.trim() + "\n</" + key + ">";
    }
}
