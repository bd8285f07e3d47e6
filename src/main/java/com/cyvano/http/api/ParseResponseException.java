/*
 * Unchecked exception carrying a message and the underlying parse failure as its cause.
 */
package com.cyvano.http.api;

public class ParseResponseException extends RuntimeException {

  public ParseResponseException(String message, Throwable cause) {
    super(message, cause);
  }
}
