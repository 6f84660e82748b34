/*
 * Checks the Room database that holds the texts. Repeated getInstance calls must return one
 * object, and rows must still be there after freshStart. Each DAO write must reach an invalidation
 * observer. A pre-existing table of a different layout must fail the first query with a message
 * showing the expected and found tables. clearAllTables must refuse the main thread. The last test
 * builds d_2 and d_2.a_2 values directly and checks which constructor arguments take part in
 * equals.
 */
package com.calvemex.feelworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calvemex.feelworld.room.AppDatabase;
import com.calvemex.feelworld.room.dao.TextDao;
import com.calvemex.feelworld.room.entity.TextEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import u0.i_2;
import x0.d_2;

public class StorageTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void oneDatabaseWhoseSchemaIsCreatedOnceAndKeepsItsTexts() throws Exception {
        AppDatabase database = AppDatabase.Companion.getInstance(context);
        // Two calls in a row must give the same object.
        assertSame(database, AppDatabase.Companion.getInstance(context));
        database.textDao().insert(new TextEntity("Kept", "across opens", 5L));
        // Reads the identity hash Room keeps in row 42 of its master table and compares it with a
        // fixed value. Any change to the entities' schema changes this hash.
        try (Cursor master = database.getOpenHelper().E().I("SELECT identity_hash FROM room_master_table WHERE id = 42")) {
            master.moveToFirst();
            assertEquals("5238ceb0df83148184cca6342bcf8fb7", master.getString(0));
        }
        // The file is feelworld.db under the app's database directory.
        assertTrue(context.getDatabasePath("feelworld.db").exists());

        // freshStart runs before the second getInstance. The reopened database must still hold the
        // one row with its title, content and time intact.
        freshStart();
        List<TextEntity> reopened = AppDatabase.Companion.getInstance(context).textDao().getAll();
        assertEquals(1, reopened.size());
        assertEquals("Kept", reopened.get(0).getTitle());
        assertEquals("across opens", reopened.get(0).getContent());
        assertEquals(5L, reopened.get(0).getTime());
    }

    @Test
    public void textsAreStoredReadUpdatedAndDeletedAndEachWriteIsReported() {
        AppDatabase database = AppDatabase.Companion.getInstance(context);
        List<Set<String>> reports = new ArrayList<>();
        // The observer on TextEntity collects every set of tables it is told changed.
        database.getInvalidationTracker().addObserver(new i_2.Observer("TextEntity") {
            @Override
            public void onInvalidated(Set<String> tables) {
                reports.add(tables);
            }
        });
        TextDao dao = database.textDao();
        long first = dao.insert(new TextEntity("A", "alpha", 1L));
        long second = dao.insert(new TextEntity("B", "beta", 2L));
        // Each insert returns its new row id, so the two ids differ.
        assertNotEquals(first, second);
        assertEquals("alpha", dao.getById(first).getContent());
        assertEquals(2, dao.getAll().size());

        TextEntity changed = dao.getById(second);
        changed.setTitle("B'");
        dao.update(changed);
        assertEquals("B'", dao.getById(second).getTitle());
        // Updating through the entity changes only that row; the other keeps its title.
        assertEquals("A", dao.getById(first).getTitle());

        dao.delete(dao.getById(first));
        assertNull(dao.getById(first));
        assertEquals(1, dao.getAll().size());
        // Two inserts, one update and one delete give four reports, the last naming only
        // TextEntity.
        assertEquals(4, reports.size());
        assertEquals(Collections.singleton("TextEntity"), reports.get(3));
    }

    @Test
    public void aTextTableUnlikeTheSchemaFailsTheOpen() {
        // Creates the database file by hand before Room opens it, with a TextEntity table whose
        // columns differ from the entity.
        SQLiteDatabase existing = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("feelworld.db"), null);
        existing.execSQL("CREATE TABLE TextEntity (title TEXT, id INTEGER PRIMARY KEY)");
        existing.close();
        // Room opens the file lazily, so the check fails at the first query.
        IllegalStateException failure = assertThrows(IllegalStateException.class,
                () -> AppDatabase.Companion.getInstance(context).textDao().getAll());
        // The message must include the expected table description followed by the found one.
        assertTrue(failure.getMessage(), failure.getMessage().contains("TextEntity(com.calvemex.feelworld.room.entity.TextEntity).\n Expected:\nTableInfo{name='TextEntity'"));
        assertTrue(failure.getMessage(), failure.getMessage().contains(" Found:\nTableInfo{name='TextEntity', columns={"));
    }

    @Test
    public void clearAllTablesEmptiesTheTableButNotOnTheMainThread() throws Exception {
        AppDatabase database = AppDatabase.Companion.getInstance(context);
        database.textDao().insert(new TextEntity("A", "alpha", 1L));
        // On the test's main thread clearAllTables throws and the row stays in place.
        assertThrows(IllegalStateException.class, database::clearAllTables);
        assertEquals(1, database.textDao().getAll().size());

        AtomicReference<Throwable> failure = new AtomicReference<>();
        // On a plain worker thread the same call succeeds. Any throwable is stored and checked
        // after join, which leaves the table empty.
        Thread worker = new Thread(() -> {
            try {
                database.clearAllTables();
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        worker.start();
        worker.join();
        assertNull(failure.get());
        assertEquals(0, database.textDao().getAll().size());
    }

    @Test
    public void columnsCompareByAffinityAndDeclaredDefaultsAndIndicesOnlyWhenRead() {
        d_2.a_2 entityText = new d_2.a_2("title", "TEXT", true, 0, null, 1);
        // Changing only the type string from TEXT to VARCHAR(20), the fifth argument from null to
        // a value, or the last int still compares equal. Changing the type to INTEGER, flipping
        // the boolean, or changing the fourth int does not.
        assertEquals(entityText, new d_2.a_2("title", "VARCHAR(20)", true, 0, "'x'", 2));
        assertNotEquals(entityText, new d_2.a_2("title", "INTEGER", true, 0, null, 2));
        assertNotEquals(entityText, new d_2.a_2("title", "TEXT", false, 0, null, 2));
        assertNotEquals(entityText, new d_2.a_2("title", "TEXT", true, 1, null, 2));
        // With a non-null fifth argument, a different value breaks equality, while the same value
        // keeps it even with a different last int.
        d_2.a_2 withDefault = new d_2.a_2("title", "TEXT", true, 0, "'a'", 1);
        assertNotEquals(withDefault, new d_2.a_2("title", "TEXT", true, 0, "'b'", 2));
        assertEquals(withDefault, new d_2.a_2("title", "TEXT", true, 0, "'a'", 2));

        Map<String, d_2.a_2> columns = new HashMap<>();
        columns.put("title", entityText);
        Set<d_2.d_3> index = new HashSet<>(Collections.singleton(new d_2.d_3("i", false, Collections.singletonList("title"))));
        d_2 declared = new d_2("T", columns, new HashSet<>(), new HashSet<>());
        // A null last set compares equal to an empty one, but a set holding one d_3 does not.
        assertEquals(declared, new d_2("T", columns, new HashSet<>(), null));
        assertNotEquals(declared, new d_2("T", columns, new HashSet<>(), index));
    }
}
