package z0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import u0.m_2;

/**
 * Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper: an SQLiteOpenHelper that hands
 * creation and opening to the Room open callback.
 */
public final class b_2 implements y0.b_2 {
    private final SQLiteOpenHelper helper;
    private y0.a_2 wrapped;

    /**
     * useNoBackupDirectory is ignored in this stub.
     */
    public b_2(Context context, String name, final m_2 callback, boolean useNoBackupDirectory) {
        helper = new SQLiteOpenHelper(context, name, null, callback.getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Every upgrade fails here, unlike Room, which first runs any migrations the
                // configuration supplies and throws only when none covers the versions.
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    @Override
    public y0.a_2 E() {
        return wrap(helper.getWritableDatabase());
    }

    /** One a_2 for the database that the helper hands out. */
    private synchronized y0.a_2 wrap(SQLiteDatabase database) {
        if (wrapped == null || !wrapped.wraps(database)) {
            wrapped = new y0.a_2(database);
        }
        return wrapped;
    }
}
