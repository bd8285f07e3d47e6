package com.cyvano.http.api;

/**
 * Marker for the configuration objects that GetConfiguration hands out.
 */
public interface Configuration {
}
