package com.cyvano.http.api;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Runs a request: a 200 response's body is handed on, any other response becomes the error
 * function's throwable.
 */
public class ApiRequest<T> {

  private final Func1<Request, Observable<Response>> requestExecutorFunction;
  private final ResponseFunction responseFunction;

  @Inject
  public ApiRequest(RequestExecutorFunction requestExecutorFunction,
      ResponseFunction responseFunction) {
    this((Func1<Request, Observable<Response>>) requestExecutorFunction, responseFunction);
  }

  ApiRequest(Func1<Request, Observable<Response>> requestExecutorFunction,
      ResponseFunction responseFunction) {
    this.requestExecutorFunction = requestExecutorFunction;
    this.responseFunction = responseFunction;
  }

  public Observable<InputStream> performRequest(Observable<Request> request,
      ErrorFunc1<T> errorFunction) {
    // ErrorFunc1 subscribes to the response twice; cache() keeps that to one call.
    Observable<Response> response = request.flatMap(requestExecutorFunction).cache();
    return responseFunction.call(errorFunction.call(response));
  }
}
