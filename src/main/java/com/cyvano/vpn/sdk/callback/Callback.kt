package com.cyvano.vpn.sdk.callback

import java.util.concurrent.ThreadPoolExecutor

import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 *
 * Callback isn't a one stop shop for RxJava operations, but meant to replace
 * a LOT of more verbose code related to RxJava. This is because the SDK doesn't force
 * RxJava downstream services and RxJava has a more involved way to deal with things like
 * subscriptions, unsubscriptions, onErrors, etc.
 * We struck a balance between the two and because of this, we limit the amount of operations
 * someone can use within the SDK.
 *
 * Subscribe to an operation. The reason each callback is optional is because the initial subscribe
 * might not carry all the callbacks. For example, boolean returns might only have an onNextCallback
 * to tell the UI specific calls were a success. On the other hand, specific selectors might have
 * all callbacks carrying operations.
 *
 * For example:
 *
 * Boolean return:
 * getServerGroup(myGroup)
 * .onNext { group ->
 *      if (group.size < 5) viewManager.displaySmallerInfo() else viewManager.displayInfo()
 * }
 * .onError { throwable ->
 *      viewManager.showMessage("Error. Bad things.")
 * }
 * .subscribe()
 *
 *
 *
 */
class Callback<T>(private val observable: Observable<T>) : ICallback<T> {

    /**
     * Each subscribe call unsubscribes the earlier one before replacing it, so at most one is live.
     */
    private var subscription: Subscription? = null
    /**
     * The defaults are no-op lambdas, so a bare subscribe() still has handlers. With the no-op
     * error handler, errors are dropped rather than thrown when the caller sets none.
     */
    private var onNextCallback: ((T) -> Unit)? = { }
    private var onErrorCallback: ((Throwable) -> Unit)? = { }
    /**
     * Results arrive on the Android main thread unless observeOn is called before subscribe. A
     * later observeOn call only affects later subscriptions.
     */
    private var observeOnScheduler: Scheduler = AndroidSchedulers.mainThread()


    override fun onNext(callback: ((T) -> Unit)?): Callback<T> {
        onNextCallback = callback
        return this
    }

    override fun onError(callback: ((Throwable) -> Unit)?): Callback<T> {
        onErrorCallback = callback
        return this
    }

    override fun observeOn(scheduler: ThreadPoolExecutor): ICallback<T> {
        observeOnScheduler = Schedulers.from(scheduler)
        return this
    }

    //We return this because we allow new subscribes
    @SuppressWarnings("unchecked")
    override fun subscribe(nextCallback: ((T) -> Unit)?, errorCallback: ((Throwable) -> Unit)?): ICallback<T> {
        // A null argument keeps the handler set earlier through onNext/onError, which is how
        // subscribe() reuses them.
        onNextCallback = nextCallback ?: onNextCallback
        onErrorCallback = errorCallback ?: onErrorCallback

        subscription?.unsubscribe()
        subscription = observable
            .observeOn(observeOnScheduler)
            .subscribe((onNextCallback ?: { }).let { callback -> Action1<T> { callback(it) } },
                (onErrorCallback ?: { }).let { callback -> Action1<Throwable> { callback(it) } })

        return this
    }

    override fun subscribe(): ICallback<T> {
        return subscribe(null, null)
    }

    override fun unsubscribe() {
        // Does nothing before the first subscribe.
        subscription?.unsubscribe()
    }
}
