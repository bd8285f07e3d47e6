/*
 * Holds the UTF-8 JSON media type for OkHttp request bodies; not instantiable.
 */
package com.cyvano.http.api;

import okhttp3.MediaType;

public final class RequestMediaType {

  public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

  private RequestMediaType() {
  }
}
