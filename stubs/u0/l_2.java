package u0;

import android.os.Looper;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for androidx.room.RoomDatabase: a small runtime over android.database.sqlite. init builds
 * the open helper from the configuration; a transaction that ends tells the invalidation tracker.
 */
public abstract class l_2 {
    public volatile y0.a_2 mDatabase;
    public List<Object> mCallbacks;
    private final i_2 invalidationTracker;
    private y0.b_2 openHelper;

    public l_2() {
        invalidationTracker = createInvalidationTracker();
    }

    public void init(d_2 configuration) {
        mCallbacks = configuration.callbacks;
        openHelper = createOpenHelper(configuration);
    }

    public abstract y0.b_2 createOpenHelper(d_2 configuration);

    public abstract i_2 createInvalidationTracker();

    public abstract void clearAllTables();

    public abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    public y0.b_2 getOpenHelper() {
        return openHelper;
    }

    public i_2 getInvalidationTracker() {
        return invalidationTracker;
    }

    /** The tracker is told by endTransaction, so an open database needs nothing more here. */
    public void internalInitInvalidationTracker(y0.a_2 database) {
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public void beginTransaction() {
        openHelper.E().beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.E().setTransactionSuccessful();
    }

    public void endTransaction() {
        y0.a_2 database = openHelper.E();
        database.endTransaction();
        if (!database.K()) {
            invalidationTracker.notifyObservers();
        }
    }

    /** Stand-in for RoomDatabase.MigrationContainer: this database has no migrations. */
    public static class b_2 {
    }
}
