/*
 * Builds a configuration attachment that holds one scramble row, whose text depends on the
 * scramble type passed to the constructor, and renders its rows as newline-prefixed text.
 */
package com.solrenex.ipvanish.vpn.api.attachment;

import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScrambleAttachment extends ConfigurationAttachment {

    public static final String XORMASK = "xormask";
    public static final String XORPTRPOS = "xorptrpos";
    public static final String REVERSE = "reverse";
    public static final String OBFUSCATE = "obfuscate";

    public ScrambleAttachment(@ScrambleType String type, @Nullable String scrambleWord) {
        switch (type) {
            case OBFUSCATE:
            case XORMASK:
                // TextUtils.isEmpty is true for both null and an empty string, so either one is
                // rejected with this NullPointerException.
                if (TextUtils.isEmpty(scrambleWord)) {
                    throw new NullPointerException("Required scramble word is empty");
                }
                addRow("scramble " + OBFUSCATE + " " + scrambleWord);
                break;
            case XORPTRPOS:
            case REVERSE:
                addRow("scramble " + type);
                break;
            default:
                // The StringDef check only runs as a lint check at build time, so any other string
                // can still reach this switch at runtime and is rejected here.
                throw new IllegalArgumentException("Unknown scramble type " + type);
        }
    }

    @Override
    public String getAttachment() {

        StringBuilder attachmentString = new StringBuilder();

        // Each row gets a leading newline, so the single row "scramble reverse" yields "\nscramble
        // reverse" and an empty row list yields an empty result.
        for (String row : getRows()) {
            attachmentString.append(CONFIGURATION_ROW_DELIMITER).append(row);
        }

        return attachmentString.toString();
    }

    @StringDef(value = { XORMASK, XORPTRPOS, REVERSE, OBFUSCATE })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScrambleType {}
}
