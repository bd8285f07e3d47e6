package com.cyvano.db.sqlite;

import android.database.Cursor;

import rx.Observable;
import rx.Subscriber;

/**
 * Turns the current row of a cursor into an object; subclasses read the columns by name.
 */
public abstract class CursorDelegate<T> {

    private final Cursor cursor;

    public CursorDelegate(Cursor cursor) {
        this.cursor = cursor;
    }

    public abstract T getObject();

    public Cursor getCursor() {
        return cursor;
    }

    /**
     * Emits one object per row, then completes.
     */
    public Observable<T> getObjectList() {
        final IterateCursorAction<T> iterateCursorAction = new IterateCursorAction<>(this);
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                iterateCursorAction.call(subscriber);
            }
        });
    }

    protected String getString(String columnName) {
        return cursor.getString(cursor.getColumnIndexOrThrow(columnName));
    }

    protected int getInteger(String columnName) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
    }

    protected long getLong(String columnName) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(columnName));
    }

    protected double getDouble(String columnName) {
        return cursor.getDouble(cursor.getColumnIndexOrThrow(columnName));
    }

    /**
     * Booleans are stored as 1 and 0.
     */
    protected boolean getBoolean(String columnName) {
        return getInteger(columnName) == 1;
    }

    /**
     * As getBoolean, with the given default when the value is NULL (an unmatched LEFT JOIN).
     */
    protected boolean getBoolean(String columnName, boolean defaultValue) {
        int index = cursor.getColumnIndexOrThrow(columnName);
        return cursor.isNull(index) ? defaultValue : cursor.getInt(index) == 1;
    }
}
