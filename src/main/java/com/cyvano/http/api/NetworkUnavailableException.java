/*
 * Unchecked exception whose message is always the fixed no-connection text.
 */
package com.cyvano.http.api;

public class NetworkUnavailableException extends RuntimeException {

  public NetworkUnavailableException() {
    super("No network connection");
  }
}
