/*
 * Wraps the injected configuration in Observable.just on each execute call, so every subscriber
 * receives that one object.
 */
package com.cyvano.http.api;

import javax.inject.Inject;

import rx.Observable;

/**
 * Emits the configuration it was given.
 */
public class GetConfiguration<T extends Configuration> {

  private final T configuration;

  @Inject
  public GetConfiguration(T configuration) {
    this.configuration = configuration;
  }

  public Observable<T> execute() {
    return Observable.just(configuration);
  }
}
