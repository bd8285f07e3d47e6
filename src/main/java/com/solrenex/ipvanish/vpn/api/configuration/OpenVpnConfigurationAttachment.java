package com.solrenex.ipvanish.vpn.api.configuration;

import com.solrenex.ipvanish.vpn.api.attachment.ConfigurationAttachment;

public class OpenVpnConfigurationAttachment extends ConfigurationAttachment {

    public OpenVpnConfigurationAttachment() {
        super();
    }

    /**
     * Prefixes each row with a line break and joins them into one String
     * @return entire attached text.
     */
    @Override
    public String getAttachment() {
        // Each row gets a leading newline, so rows "a" and "b" give "\na\nb"; with no rows the
        // result is empty.
        StringBuilder result = new StringBuilder();
        for (String part: getRows()) {
            result.append("\n");
            result.append(part);
        }
        return result.toString();
    }
}
