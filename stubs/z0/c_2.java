package z0;

/** Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory: z0.b_2 is what it makes. */
public final class c_2 {
}
