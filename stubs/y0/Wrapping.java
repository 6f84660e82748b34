package y0;

import android.database.sqlite.SQLiteDatabase;

/** Keeps one a_2 for the database that an open helper hands out. */
public final class Wrapping {
    private a_2 wrapped;

    public synchronized a_2 of(SQLiteDatabase database) {
        if (wrapped == null || !wrapped.wraps(database)) {
            wrapped = new a_2(database);
        }
        return wrapped;
    }
}
