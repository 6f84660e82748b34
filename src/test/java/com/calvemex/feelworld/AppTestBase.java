package com.calvemex.feelworld;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvemex.feelworld.room.AppDatabase;
import com.calvemex.feelworld.room.entity.TextEntity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PreferenceHolder;
import app.util.ToastHolder;
import ble.BleManager;

/**
 * Robolectric keeps static fields between tests, while each test gets a new application and data
 * folder: the app's singletons are cleared first, as on a fresh start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void freshStart() throws Exception {
        clearStatic(AppDatabase.class, "instance");
        clearStatic(BleManager.class, "instance");
        PreferenceHolder.preferences = null;
        ToastHolder.toast = null;
    }

    private static void clearStatic(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread's tasks for this long of its clock; background threads get real time to post theirs. */
    protected static void idleFor(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    protected static TextEntity store(String title, String content) {
        TextEntity text = new TextEntity(title, content, System.currentTimeMillis());
        AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).textDao().insert(text);
        return text;
    }
}
