/*
 * Wraps an ApiRequest whose executor is the injected AuthRequestExecutorFunction, so each call
 * through performAuthRequest gets the same error and response handling as a plain ApiRequest.
 */
package com.cyvano.http.api;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.Request;

import rx.Observable;

/**
 * ApiRequest through the authenticating executor.
 */
public class ApiAuthRequest<T> {

  private final ApiRequest<T> apiRequest;

  @Inject
  public ApiAuthRequest(AuthRequestExecutorFunction authRequestExecutorFunction,
      ResponseFunction responseFunction) {
    // Uses the package-private ApiRequest constructor, which accepts any executor function.
    this.apiRequest = new ApiRequest<>(authRequestExecutorFunction, responseFunction);
  }

  public Observable<InputStream> performAuthRequest(Observable<Request> request,
      ErrorFunc1<T> errorFunction) {
    return apiRequest.performRequest(request, errorFunction);
  }
}
