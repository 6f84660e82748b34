package y0;

/** Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper: E() opens the database for writing. */
public interface b_2 {
    a_2 E();
}
