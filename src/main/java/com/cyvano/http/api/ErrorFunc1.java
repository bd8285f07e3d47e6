package com.cyvano.http.api;

import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Response transformer: subclasses decide how a failed body is parsed and which Throwable reaches
 * subscribers.
 */
public abstract class ErrorFunc1<T> implements Func1<Observable<Response>, Observable<Response>> {

  @Override
  public Observable<Response> call(Observable<Response> responseObservable) {
    // Only HTTP 200 passes through; otherwise the body is parsed as an error and emitted as a failure
    return responseObservable.filter(new Func1<Response, Boolean>() {
      @Override
      public Boolean call(Response response) {
        // Any other code, including other 2xx values, goes to the error path.
        return response.code() == HttpURLConnection.HTTP_OK;
      }
    })
        .switchIfEmpty(Observable.just(responseObservable)
                .flatMap(new ResponseFunction())
                .flatMap(getParseErrorFunction())
                .flatMap(new Func1<T, Observable<Response>>() {
                  @Override
                  public Observable<Response> call(T t) {
                    // Each parsed error body ends the stream with the subclass's Throwable instead
                    // of emitting a Response.
                    return Observable.error(handleError(t));
                  }
                })
        );
  }

  /**
   * Parses the error body returned by the server.
   */
  public abstract Func1<InputStream, Observable<T>> getParseErrorFunction();

  public abstract Throwable handleError(T error);
}
