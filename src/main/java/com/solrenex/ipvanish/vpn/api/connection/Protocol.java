package com.solrenex.ipvanish.vpn.api.connection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a String as the transport protocol of a VPN connection.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Protocol {
}
