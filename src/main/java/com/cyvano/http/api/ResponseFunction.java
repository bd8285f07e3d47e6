package com.cyvano.http.api;

import java.io.InputStream;

import okhttp3.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps each response to the stream of its body; whoever reads the stream closes it.
 */
public class ResponseFunction implements Func1<Observable<Response>, Observable<InputStream>> {

  @Override
  public Observable<InputStream> call(Observable<Response> responseObservable) {
    return responseObservable.map(new Func1<Response, InputStream>() {
      @Override
      public InputStream call(Response response) {
        return response.body().byteStream();
      }
    });
  }
}
