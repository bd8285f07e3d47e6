package com.cyvano.db.sqlite;

import android.database.Cursor;

import rx.functions.Action0;

/**
 * Closes the cursor it was given, if it is still open.
 */
class CloseAction implements Action0 {

    private final Cursor cursor;

    CloseAction(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public void call() {
        if (!cursor.isClosed()) {
            cursor.close();
        }
    }
}
