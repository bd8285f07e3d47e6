package com.cyvano.vpn.sdk.callback

import java.util.concurrent.ThreadPoolExecutor

/**
 * In Callback, every method except unsubscribe returns the same instance so calls can chain.
 * Handlers and scheduler set beforehand apply to the next subscribe call, which may be repeated
 * after unsubscribe.
 */
interface ICallback<T> {
    /**
     * Tells the caller what their new
     * success callback will be.
     */
    fun onNext(callback: ((T) -> Unit)?): ICallback<T>

    /**
     * Tells the caller what their new
     * onError callback will be.
     */
    fun onError(callback: ((Throwable) -> Unit)?): ICallback<T>

    /**
     * Called when we want to subscribe to an RxJava observable.
     * Utilizes the onNext/onError callbacks we set.
     */
    fun subscribe(nextCallback: ((T) -> Unit)? = null, errorCallback: ((Throwable) -> Unit)? = null): ICallback<T>

    /**
     * Use this if the subscription has been unsubscribed.
     */
    fun subscribe(): ICallback<T>

    /**
     * Call this when we're finished with the subscription. For example:
     * the Activity, Fragment, Service, etc, is being destroyed.
     * However, you can also unsubscribe whenever you want.
     */
    fun unsubscribe()

    /**
     * Tells the caller we have a brand new scheduler.
     * We offer thread pool executors, but if you have your own (or in-house) thread pool
     * you can always add it.
     */
    fun observeOn(scheduler: ThreadPoolExecutor): ICallback<T>
}
