/*
 * Sends an OkHttp request synchronously and returns the response as a single-item Observable.
 * Before sending, it rebuilds the request with a JSON Content-Type header, logs it and checks
 * connectivity. Because logging comes before the check, a request is logged even when it is not
 * sent. Transport failures and null responses are thrown unchecked as CallFailedException, which
 * reaches subscribers as an error when the call runs inside an Rx operator.
 */
package com.cyvano.http.api;

import android.support.annotation.NonNull;

import com.cyvano.http.connectivity.INetworkStateProvider;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

import timber.log.Timber;

public class RequestExecutorFunction implements Func1<Request, Observable<Response>> {

  private final OkHttpClient okHttpClient;
  private final INetworkStateProvider networkStateProvider;

  @Inject
  public RequestExecutorFunction(OkHttpClient okHttpClient,
                                 INetworkStateProvider networkStateProvider) {
    this.okHttpClient = okHttpClient;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public Observable<Response> call(Request baseRequest) {
    // The returned request is a rebuilt copy, and every later step uses it rather than the
    // caller's request.
    Request request = setContentTypeHeader(baseRequest);
    logRequest(request);

    // 2 means no connected network
    if (networkStateProvider.getSimplifiedNetworkState() == 2) {
      // The offline case is returned as an error Observable rather than thrown. No Call is
      // created, so nothing reaches the client.
      return Observable.error(new NetworkUnavailableException());
    }

    Call call = okHttpClient.newCall(request);
    Response response;

    try {
      // execute() blocks the calling thread until headers arrive or an IOException is thrown.
      response = call.execute();
    } catch (IOException e) {
      throw Exceptions.propagate(
          new CallFailedException("Exception thrown during call: " + request.url(), e)
      );
    }

    // After this check, the value emitted is never null.
    if (response != null) {
      return Observable.just(response);
    } else {
      throw Exceptions.propagate(new CallFailedException("Response was null for: " + request.url()));
    }
  }

  public void logRequest(@NonNull Request request) {
    Timber.d(request.toString());
    if (request.body() != null) {
      // This logs the body object's toString(), not the bytes it would send.
      Timber.d(request.body().toString());
    }
  }

  public Request setContentTypeHeader(@NonNull Request request) {
    // addHeader appends, so a request that already carries a Content-Type ends up with two such
    // headers.
    return request.newBuilder()
                  .addHeader("Content-Type", RequestMediaType.JSON.toString())
                  .build();
  }
}
