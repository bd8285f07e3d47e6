/*
 * Robolectric tests for GetDatabase and BaseDao. setUp registers one NotesTable in a version-1
 * database named notes_db and gives GetDatabase an empty migration list. One test checks that
 * repeated execute() calls return the same open database, that the table is created once, and that
 * stored strings come back upper-cased; the other checks how a row that fails to map ends the
 * query's Observable.
 */
package com.cyvano.db.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class GetDatabaseTest {

    private NotesTable table;
    private GetDatabase getDatabase;
    private final NotesDao dao = new NotesDao();

    @Before
    public void setUp() {
        table = new NotesTable();
        DatabaseImpl database = new DatabaseImpl("notes_db", 1);
        database.addTable(table);
        getDatabase = new GetDatabase(RuntimeEnvironment.getApplication(), database,
                new MigrationManager(new ArrayList<IMigrationEvent>()));
    }

    @Test
    public void storesAndReadsBackThroughOneOpenDatabase() {
        ISQLiteDatabase db = getDatabase.execute().toBlocking().single();
        // The second execute() must return the very same object, not just an equal one, and
        // initTable must not have run again.
        assertSame(db, getDatabase.execute().toBlocking().single());
        assertEquals(1, table.created);

        dao.storeItems(db, "first", "second");
        // LIKE '%' matches every non-null text and ORDER BY text sorts the stored values, so the
        // result is FIRST then SECOND.
        assertEquals(Arrays.asList("FIRST", "SECOND"),
                dao.performQuery(db, "SELECT text FROM notes WHERE text LIKE ? ORDER BY text", "%")
                        .toList().toBlocking().single());
    }

    @Test
    public void failingRowEndsTheQueryWithOneError() {
        ISQLiteDatabase db = getDatabase.execute().toBlocking().single();
        // The null middle row is the one getObject cannot map; ordering by rowid relies on
        // storeItems inserting in argument order, so A comes before the failure.
        dao.storeItems(db, "a", null, "c");

        TestSubscriber<String> subscriber = new TestSubscriber<>();
        Cursor cursor = db.rawQuery("SELECT text FROM notes ORDER BY rowid", null);
        // unsafeSubscribe hands events straight to the TestSubscriber, without the SafeSubscriber
        // wrapper that subscribe() adds.
        dao.buildResult(cursor).unsafeSubscribe(subscriber);

        subscriber.assertValue("A");
        assertEquals(1, subscriber.getOnErrorEvents().size());
        assertTrue(subscriber.getOnErrorEvents().get(0) instanceof NullPointerException);
        // Mapping stops at the failing row: one value, one NullPointerException, no completion,
        // and row c is never emitted.
        subscriber.assertNotCompleted();
    }

    private static class NotesTable extends DatabaseTable {
        /**
         * Counts initTable calls so the first test can check that the table is made only once.
         */
        int created;

        @Override
        public String getTableName() {
            return "notes";
        }

        @Override
        public void initTable(ISQLiteDatabase db) {
            created++;
            createTable(db, "notes", "text TEXT");
        }

        @Override
        public void dropTable(ISQLiteDatabase db) {
        }

        @Override
        public void deleteTable(ISQLiteDatabase db) {
        }
    }

    private static class NotesDao extends BaseDao<String> {

        @Override
        protected Observable<String> buildResult(Cursor cursor) {
            return new CursorDelegate<String>(cursor) {
                @Override
                public String getObject() {
                    return getString("text").toUpperCase();
                }
            }.getObjectList();
        }

        @Override
        protected void bulkInsert(ISQLiteDatabase db, String[] results) {
            for (String text : results) {
                db.execSQL("INSERT INTO notes(text) VALUES (?)", text);
            }
        }

        @Override
        protected void postStore(ISQLiteDatabase db, String[] results) {
        }

        @Override
        protected long updateItem(ISQLiteDatabase db, String result) {
            return 0;
        }

        @Override
        protected void postUpdate(ISQLiteDatabase db, String result) {
        }
    }
}
