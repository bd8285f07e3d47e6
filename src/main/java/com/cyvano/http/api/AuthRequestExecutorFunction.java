package com.cyvano.http.api;

import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.functions.Func1;

/**
 * Runs a request that must carry the user's credentials; subclasses add them.
 */
public abstract class AuthRequestExecutorFunction implements Func1<Request, Observable<Response>> {
}
