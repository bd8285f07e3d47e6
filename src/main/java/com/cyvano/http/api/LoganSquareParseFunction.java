/*
 * Parses a JSON input stream into a one-item Observable of the target class with LoganSquare, and
 * closes the stream whether or not parsing succeeds.
 */
package com.cyvano.http.api;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.io.InputStream;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

import timber.log.Timber;

public class LoganSquareParseFunction<T> implements Func1<InputStream, Observable<T>> {

  private final Class<T> targetClass;

  public LoganSquareParseFunction(Class<T> targetClass) {
    this.targetClass = targetClass;
  }

  @Override
  public Observable<T> call(InputStream inputStream) {
    try {
      return Observable.just(LoganSquare.parse(inputStream, this.targetClass));
    } catch (Exception e) {
      // Any exception, not only IOException, is wrapped with the target's simple name and rethrown
      // unchecked, so inside an Rx operator it reaches subscribers as an error.
      throw Exceptions.propagate(new ParseResponseException("Error parsing " + this.targetClass.getSimpleName(), e));
    } finally {
      // A close failure is only logged, so it cannot replace the parsed value or the parse
      // exception.
      try {
        inputStream.close();
      } catch (IOException ioException) {
        Timber.e("Failed to close input stream", ioException);
      }
    }
  }
}
