/*
 * Wraps one SQLiteDatabase and passes each call straight through to it, covering statements, raw
 * queries, compiled statements and transaction control.
 */
package y0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for androidx.sqlite.db.SupportSQLiteDatabase over an android.database.sqlite database:
 * o runs a statement, I runs a query, K tells whether a transaction is open.
 */
public class a_2 {
    private final SQLiteDatabase database;

    public a_2(SQLiteDatabase database) {
        this.database = database;
    }

    public void o(String sql) {
        database.execSQL(sql);
    }

    public Cursor I(String sql) {
        return database.rawQuery(sql, null);
    }

    public Cursor I(String sql, String[] args) {
        return database.rawQuery(sql, args);
    }

    public SQLiteStatement compileStatement(String sql) {
        return database.compileStatement(sql);
    }

    public boolean K() {
        return database.inTransaction();
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public boolean wraps(SQLiteDatabase other) {
        return database == other;
    }
}
