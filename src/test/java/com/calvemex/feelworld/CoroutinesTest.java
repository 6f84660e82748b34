/*
 * Tests in two groups. The first starts MainActivity and then PlayTextActivity under Robolectric,
 * to check that a permission-denial toast and the player's connect-success toast share one Toast
 * object. The rest build small classes from package e3 directly and assert on the results:
 * equality, hash codes, masked copies, how often handlers run, and coroutine-context lookups.
 * addKnownDevice and Recorder are the helpers. One adds a named device to the shadow adapter's
 * bonded set; the other captures what a continuation is resumed with.
 */
package com.calvemex.feelworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.widget.Toast;

import com.calvemex.feelworld.activity.MainActivity;
import com.calvemex.feelworld.activity.PlayTextActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancelHandler;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import e3.j1_2;
import e3.k_2;
import e3.v1_2;
import e3.w_2;
import e3.x0_2;
import e3.x_2;
import e3.y0_2;
import e3.z0_2;

public class CoroutinesTest extends AppTestBase {
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    /**
     * Makes a device with the given name and address appear as paired. The current bonded set is
     * copied, extended and written back, so devices added earlier stay listed. The first test
     * expects the player to announce this device by its name.
     */
    static BluetoothDevice addKnownDevice(String name, String address) {
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        // The HashSet copy keeps earlier devices. Adding the same address twice leaves one entry,
        // because BluetoothDevice equality goes by address.
        java.util.Set<BluetoothDevice> known = new java.util.HashSet<>(adapter.getBondedDevices());
        known.add(device);
        shadowOf(adapter).setBondedDevices(known);
        return device;
    }

    @Test
    public void toastsFromCoroutinesShowCentredAndReuseOneToast() {
        // Only BLUETOOTH_CONNECT is granted up front. Location stays ungranted and is marked as
        // one whose rationale may be shown, which is what makes the denial below count as one that
        // may be asked again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a denial that may be asked again: PermissionResultHandler's toast
        main.onRequestPermissionsResult(1024, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        idle();
        Toast first = ShadowToast.getLatestToast();
        assertEquals(main.getString(R.string.need_position_authority_real), ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, first.getGravity());

        // the player's connect-success toast takes over the same Toast
        addKnownDevice("FeelWorld-T1", "00:11:22:33:44:55");
        long id = store("Title", "Body").getId();
        Robolectric.buildActivity(PlayTextActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayTextActivity.class).putExtra("id", id)).setup();
        idle();
        // assertSame, not assertEquals: the second message must reuse the first Toast object
        // rather than create a new one.
        assertSame(first, ShadowToast.getLatestToast());
        assertEquals(main.getString(R.string.device_connect_success, "FeelWorld-T1"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void completedContinuationCopiesMasksAndComparesAllFiveFields() {
        // Two separate lambdas give two handler objects that compare unequal, so the test can tell
        // whether a handler came from the original or from the argument.
        CancelHandler handler = cause -> { };
        CancelHandler otherHandler = cause -> { };
        Function1<Throwable, Unit> onCancel = cause -> Unit.INSTANCE;
        Throwable cause = new IllegalStateException("x");
        w_2 full = new w_2("r", handler, onCancel, "token", cause);
        // mask 29: everything from the original except the handler, which comes from the argument
        w_2 copy = w_2.a(full, "other", otherHandler, null, null, null, 29);
        assertEquals(new w_2("r", otherHandler, onCancel, "token", cause), copy);
        // mask 0: nothing kept, every field from the arguments
        assertEquals(new w_2("other", otherHandler, onCancel, "t", null), w_2.a(full, "other", otherHandler, onCancel, "t", null, 0));
        // masked constructor: 28 keeps result and handler only
        assertEquals(new w_2("r", handler, null, null, null), new w_2("r", handler, onCancel, "token", cause, 28));
        // Equal arguments must give equal objects and equal hash codes. Changing only the cause or
        // only the token breaks equality, so both fields take part in the comparison.
        assertEquals(full, new w_2("r", handler, onCancel, "token", cause));
        assertEquals(full.hashCode(), new w_2("r", handler, onCancel, "token", cause).hashCode());
        assertNotEquals(full, new w_2("r", handler, onCancel, "token", new IllegalStateException("y")));
        assertNotEquals(full, new w_2("r", handler, onCancel, "other", cause));
        assertEquals(0, new w_2(null, null, null, null, null).hashCode());
        // Only the prefix of toString is checked, since the handler's text follows and a lambda's
        // text holds a hash that is not fixed.
        assertTrue(full.toString().startsWith("CompletedContinuation(result=r, cancelHandler="));
    }

    @Test
    public void completedExceptionallyKeepsItsHandledFlagUnlessMasked() {
        Throwable cause = new RuntimeException("boom");
        // a() is expected to give back the flag passed with the cause. The masked constructor with
        // 2 yields false despite true, while 0 keeps the true.
        assertTrue(new x_2(cause, true).a());
        assertFalse(new x_2(cause, false).a());
        assertFalse(new x_2(cause, true, 2).a());
        assertTrue(new x_2(cause, true, 0).a());
        assertEquals("x_2[java.lang.RuntimeException: boom]", new x_2(cause, false).toString());
    }

    @Test
    public void cancellingHandlerRunsOnceAndResumeHandlerCallsByKind() {
        List<Throwable> seen = new ArrayList<>();
        y0_2 once = new y0_2(cause -> {
            seen.add(cause);
            return Unit.INSTANCE;
        });
        Throwable cause = new RuntimeException();
        once.invoke(cause);
        // A second call, through N after invoke, must not reach the callback again, which the
        // single-element list then confirms.
        once.N(cause);
        assertEquals(Collections.singletonList(cause), seen);

        // kind 0: the plain callback
        new z0_2((Function1<Throwable, Unit>) c -> {
            seen.add(c);
            return Unit.INSTANCE;
        }).N(cause);
        assertEquals(2, seen.size());

        // kind 1: resumed with the job's final state, a failure for a completed-exceptionally state
        Recorder failed = new Recorder();
        z0_2 onFailure = new z0_2(failed);
        // The job field is set by hand to a j1_2 holding a completed-exceptionally state, so
        // N(null) has a final state to report. The failure must carry the very cause object.
        onFailure.job = new j1_2(new x_2(cause, false));
        onFailure.N(null);
        assertSame(cause, ((Result.Failure) failed.result).exception);
        Recorder boxed = new Recorder();
        z0_2 onValue = new z0_2(boxed);
        // An anonymous w0_2 is enough: the value path is checked by identity, so the state only
        // has to be one object that assertSame can compare.
        e3.w0_2 state = new e3.w0_2() {
            public j1_2 p() { return null; }
            public boolean b() { return true; }
        };
        onValue.job = new j1_2(new x0_2(state));
        onValue.N(null);
        assertSame(state, boxed.result);

        // kind 2: resumed with Unit
        Recorder plain = new Recorder();
        // Casting to Continuation picks a different constructor from the one chosen for a plain
        // Recorder above, and that choice is what separates kind 2 from kind 1.
        new z0_2((Continuation<Object>) plain).N(cause);
        assertSame(Unit.INSTANCE, plain.result);
    }

    @Test
    public void contextElementFindsAndDropsItselfByItsOwnKey() {
        // v1_2.f serves as both the element and its own key: get with it returns itself, and
        // removing it leaves the empty context.
        assertSame(v1_2.f, v1_2.f.get(v1_2.f));
        assertSame(v1_2.f, v1_2.f.getKey());
        assertSame(EmptyCoroutineContext.INSTANCE, v1_2.f.minusKey(v1_2.f));
        e3.w1_2 other = new e3.w1_2();
        assertNull(v1_2.f.get(e3.w1_2.g));
        assertSame(v1_2.f, v1_2.f.minusKey(e3.w1_2.g));
        // After plus, the combined context holds both elements, each found by its own key, and
        // fold visits exactly two.
        CoroutineContext both = v1_2.f.plus(other);
        assertSame(other, both.get(e3.w1_2.g));
        assertSame(v1_2.f, both.minusKey(e3.w1_2.g));
        assertEquals(Integer.valueOf(2), both.fold(0, (count, element) -> count + 1));
    }

    /** A continuation that keeps what it was resumed with. */
    static final class Recorder implements k_2<Object> {
        /**
         * Holds the last value passed to resumeWith; after a resume with an error it is a
         * Result.Failure, which the kind-1 check casts.
         */
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }
}
