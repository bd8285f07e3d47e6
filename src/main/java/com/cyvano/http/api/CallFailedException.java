/*
 * Unchecked exception for a failed call, with an optional underlying cause.
 */
package com.cyvano.http.api;

public class CallFailedException extends RuntimeException {

  public CallFailedException(String message) {
    super(message);
  }

  public CallFailedException(String message, Throwable cause) {
    super(message, cause);
  }
}
