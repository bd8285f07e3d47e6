package com.cyvano.db.sqlite;

import android.database.Cursor;

import rx.Subscriber;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * Emits one object per cursor row to the subscriber, then completes; a row that fails ends it
 * with that error instead.
 */
final class IterateCursorAction<T> implements Action1<Subscriber<? super T>> {

    private final CursorDelegate<T> cursorDelegate;

    IterateCursorAction(CursorDelegate<T> cursorDelegate) {
        this.cursorDelegate = cursorDelegate;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        Cursor cursor = cursorDelegate.getCursor();
        // An empty cursor skips the loop and completes with no items.
        if (cursor.moveToFirst()) {
            do {
                // Stops reading rows once the subscriber has gone; onCompleted is still called.
                if (subscriber.isUnsubscribed()) {
                    break;
                }

                try {
                    subscriber.onNext(cursorDelegate.getObject());
                } catch (Exception e) {
                    // Catch random bug where object creation crashes
                    Timber.d("catching the random bug where object creation fails: %s",
                            e.getMessage());
                    subscriber.onError(e);
                    return;
                }

            } while (cursor.moveToNext());
        }

        subscriber.onCompleted();
    }
}
