/*
 * Keeps one database object per process and builds it lazily. getInstance uses double-checked
 * locking on the volatile instance field, and only the first call reaches buildDatabase.
 * buildDatabase assembles a configuration from the context, the IO thread executor and a journal
 * mode chosen from the device's RAM class. It then loads the class named by appending _Impl to
 * this class's name, creates it by reflection and calls init with that configuration. Later calls
 * return the cached object, so only the context passed on the first call is used.
 */
package com.calvemex.feelworld.room;

import android.app.ActivityManager;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.calvemex.feelworld.room.dao.TextDao;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import u0.d_2;
import u0.l_2;

import z0.c_2;

public abstract class AppDatabase extends l_2 {
    private static final String databaseName = "feelworld.db";
    /**
     * Volatile so that the unlocked read in getInstance sees a fully published object; it is
     * written only inside the synchronized block.
     */
    private static volatile AppDatabase instance;
    public static final Companion Companion = new Companion(null);

    public abstract TextDao textDao();

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AppDatabase getInstance(Context context) {
            AppDatabase appDatabase = AppDatabase.instance;
            if (appDatabase == null) {
                synchronized (this) {
                    // Read again under the lock because another thread may have built and stored
                    // the database after the first check; without this second check, two databases
                    // could be built.
                    appDatabase = AppDatabase.instance;
                    if (appDatabase == null) {
                        appDatabase = AppDatabase.Companion.buildDatabase(context);
                        AppDatabase.instance = appDatabase;
                    }
                }
            }
            return appDatabase;
        }

        private final AppDatabase buildDatabase(Context context) {
            l_2.b_2 migrationContainer = new l_2.b_2();
            // Rejecting a null context here means it fails with IllegalArgumentException before
            // getSystemService or the configuration touch it.
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            c_2 openHelperFactory = new c_2();
            // Write-ahead logging (3) unless the device is low on RAM, then truncate (2)
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // A null ActivityManager also falls through to mode 2.
            int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
            // The same IO executor is passed in both executor positions.
            d_2 configuration = new d_2(context, databaseName, openHelperFactory, migrationContainer, null, true,
                    journalMode, ioExecutor, ioExecutor, false, true, false, null, null, null, null, null);

            // Locate the generated implementation class by name
            String packageName = AppDatabase.class.getPackage().getName();
            String canonicalName = AppDatabase.class.getCanonicalName();
            // Example: the package "com.calvemex.feelworld.room" and canonical name
            // "com.calvemex.feelworld.room.AppDatabase" give "AppDatabase", then "AppDatabase_Impl".
            // Dots left over from nesting become underscores, so renaming or moving this class
            // must keep a matching _Impl class.
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object implInstance;
            try {
                // Passing true runs the loaded class's static initializers; newInstance needs an
                // accessible no-argument constructor. Each failure is rethrown as a
                // RuntimeException built only from a message naming this class.
                implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                        AppDatabase.class.getClassLoader()).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(new StringBuilder("cannot find implementation for ")
                        .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName)
                        .append(" does not exist").toString());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(new StringBuilder("Cannot access the constructor")
                        .append(AppDatabase.class.getCanonicalName()).toString());
            } catch (InstantiationException e) {
                throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
                        .append(AppDatabase.class.getCanonicalName()).toString());
            }
            l_2 database = (l_2) implInstance;
            // init must receive the configuration before the object is handed back; this same
            // object is the one getInstance caches.
            database.init(configuration);
            return (AppDatabase) database;
        }
    }
}
