package z0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import u0.m_2;
import y0.Wrapping;

/**
 * Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper: an SQLiteOpenHelper that hands
 * creation and opening to the Room open callback.
 */
public final class b_2 implements y0.b_2 {
    private final Wrapping wrapping = new Wrapping();
    private final SQLiteOpenHelper helper;

    public b_2(Context context, String name, final m_2 callback, boolean useNoBackupDirectory) {
        helper = new SQLiteOpenHelper(context, name, null, callback.getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrapping.of(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrapping.of(db));
            }
        };
    }

    @Override
    public y0.a_2 E() {
        return wrapping.of(helper.getWritableDatabase());
    }
}
