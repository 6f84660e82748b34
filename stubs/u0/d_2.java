package u0;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Stand-in for androidx.room.DatabaseConfiguration, with the generated code's argument order. a is
 * the open helper factory, b the context, c the file name; the other settings are not read here.
 */
public class d_2 {
    public final Object a;
    public final Context b;
    public final String c;
    public final List<Object> callbacks;

    public d_2(Context context, String name, Object openHelperFactory, l_2.b_2 migrationContainer, List<Object> callbacks,
               boolean allowMainThreadQueries, int journalMode, Executor queryExecutor, Executor transactionExecutor,
               boolean multiInstanceInvalidation, boolean requireMigration, boolean allowDestructiveMigrationOnDowngrade,
               Set<Integer> migrationNotRequiredFrom, String copyFromAssetPath, File copyFromFile,
               Callable<?> copyFromInputStream, Object prepackagedDatabaseCallback) {
        this.a = openHelperFactory;
        this.b = context;
        this.c = name;
        this.callbacks = callbacks;
    }
}
