/*
 * Drives the remote-control paths of both screens by feeding packets into BleManager.receive. It
 * checks permission handling, scanning, connecting, the replies to a handshake packet and the key
 * mappings. press builds a 20-byte report with two axis bytes and two key bytes and hands it to
 * every registered receive handler. key6 and key7 set just one key byte with both axes at 128.
 * What the app did is read back from two places: scans are counted from log entries under the
 * Prompter tag, and BleManager.sent lists each packet written. getInstance returns one shared
 * manager, so tests read the same object the activities registered with.
 */
package com.calvemex.feelworld;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calvemex.feelworld.activity.MainActivity;
import com.calvemex.feelworld.activity.PlayTextActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ble.callback.BleCommandHandler;
import app.ble.callback.PermissionResultHandler;
import app.setting.SettingDialog;
import ble.BleManager;

public class RemoteTest extends AppTestBase {
    /**
     * The tests feed this packet through receive, and each screen answers it with the two commands
     * checked in the handshake test.
     */
    private static final byte[] HANDSHAKE = {(byte) 0xC1, (byte) 0xAA, 0, 0, 0, 0, 0};
    private final Application application = RuntimeEnvironment.getApplication();

    /**
     * Byte 0 and byte 1 are fixed, bytes 2 and 3 carry the two axes, and bytes 6 and 7 carry the
     * key bits; every other byte stays zero. receive delivers synchronously to a copy of the
     * handler map's values, so a handler that changes registrations does not disturb the loop.
     * idle then runs what the handlers posted.
     */
    private static void press(int axis1, int axis2, int keys6, int keys7) {
        byte[] report = new byte[20];
        report[0] = (byte) 0xA1;
        report[1] = 6;
        report[2] = (byte) axis1;
        report[3] = (byte) axis2;
        report[6] = (byte) keys6;
        report[7] = (byte) keys7;
        BleManager.getInstance().receive(report);
        idle();
    }

    private static void key6(int keys) {
        // Both axes sit at 128, the value these tests use whenever no axis is pushed.
        press(128, 128, keys, 0);
    }

    private static void key7(int keys) {
        press(128, 128, 0, keys);
    }

    private MainActivity startGranted() {
        // Grants every permission in CoroutinesTest.PERMISSIONS before creation, so MainActivity
        // takes its granted path at startup.
        shadowOf(application).grantPermissions(CoroutinesTest.PERMISSIONS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static long scans() {
        // Counts log entries under the Prompter tag whose message is exactly this string. The
        // tests treat each entry as one scan.
        return ShadowLog.getLogsForTag("Prompter").stream().filter(log -> log.msg.equals("扫描中")).count();
    }

    @Test
    public void aFullGrantSetsUpTheRemoteOnceAndScans() {
        MainActivity activity = startGranted();
        BleManager manager = BleManager.getInstance();
        // A granted start initialises the manager and gives it the activity's own setting values
        // and scan callback, checked as the same instances.
        assertTrue(manager.initialized);
        assertSame(activity.primaryBleSetting, manager.primarySetting);
        assertSame(activity.secondaryBleSetting, manager.secondarySetting);
        assertSame(activity.scanCallback, manager.scanCallback);
        assertEquals(1, scans());
        assertTrue(manager.receivers.listeners.get("BleReceive") instanceof BleCommandHandler);
        // Reporting the full grant again must not add a second handler to the map keyed by name.
        new PermissionResultHandler(activity).onPermissionsGranted(Arrays.asList(CoroutinesTest.PERMISSIONS), true);
        assertEquals(Collections.singleton("BleReceive"), manager.receivers.listeners.keySet());
        // A call with one permission and the flag false still starts another scan, bringing the
        // count to two.
        new PermissionResultHandler(activity).onPermissionsGranted(Collections.singletonList(CoroutinesTest.PERMISSIONS[0]), false);
        assertEquals(2, scans());
    }

    @Test
    public void aDenialForGoodLeadsToTheAppSettingsOrCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nothing granted, startup requests the permissions with request code 1024.
        assertEquals(1024, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Denying all three shows a dialog with the need_position_authority_real text. Its
        // positive button dismisses it and opens the app details settings for a result with code
        // 1025.
        activity.onRequestPermissionsResult(1024, CoroutinesTest.PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.need_position_authority_real),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(1025, settings.requestCode);

        // A denial of one permission with the flag true shows another dialog, and its negative
        // button also dismisses it.
        new PermissionResultHandler(activity).onPermissionsDenied(Collections.singletonList(CoroutinesTest.PERMISSIONS[0]), true);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(again.isShowing());
    }

    @Test
    public void theMainScreenConnectsToTheFirstMatchingDeviceAndStopsScanning() {
        // Both devices are added as known to the adapter. Only the one named FeelWorld-R is
        // expected to be chosen, and the toast must name it.
        CoroutinesTest.addKnownDevice("Other", "00:00:00:00:00:01");
        CoroutinesTest.addKnownDevice("FeelWorld-R", "00:00:00:00:00:02");
        MainActivity activity = startGranted();
        assertTrue(BleManager.getInstance().isConnected);
        assertEquals(activity.getString(R.string.device_connect_success, "FeelWorld-R"), ShadowToast.getTextOfLatestToast());
        // Running the granted path again once connected must not start a second scan.
        MainActivity.afterPermissionsGranted(activity);
        idle();
        assertEquals(1, scans());
    }

    @Test
    public void thePlayerScansAgainAfterAFailedConnect() {
        // Granting before opening the player makes it scan at startup, which gives the count of
        // one.
        shadowOf(application).grantPermissions(CoroutinesTest.PERMISSIONS);
        PlayTextActivity activity = PlayerTest.play(store("T", "t").getId());
        assertEquals(1, scans());
        BluetoothAdapter adapter = ((BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // This address is never added to the bonded devices, so BleManager.connect reports failure
        // for it.
        BluetoothDevice gone = adapter.getRemoteDevice("00:00:00:00:00:03");
        shadowOf(gone).setName("FeelWorld-Gone");
        // Reporting it as found leads to a connect that fails and then to a new scan, giving two.
        activity.scanCallback.onDeviceFound(gone, -40, new byte[0]);
        idle();
        assertFalse(BleManager.getInstance().isConnected);
        assertEquals(2, scans());
    }

    @Test
    public void theHandshakeMakesBothScreensSendTheirTwoCommands() throws Exception {
        startGranted();
        BleManager.getInstance().receive(HANDSHAKE);
        // The replies are checked after 600 ms of idling. Exactly two packets must have been sent,
        // in this order.
        idleFor(600);
        assertEquals(2, BleManager.getInstance().sent.size());
        assertArrayEquals(new byte[]{-75, -88}, BleManager.getInstance().sent.get(0));
        assertArrayEquals(new byte[]{-75, -95}, BleManager.getInstance().sent.get(1));

        // Clearing the record lets the player's answer be counted on its own. The count must again
        // be two, so only one of the two open screens replies.
        BleManager.getInstance().sent.clear();
        PlayerTest.play(store("T", "t").getId());
        BleManager.getInstance().receive(HANDSHAKE);
        idleFor(600);
        assertEquals(2, BleManager.getInstance().sent.size());
        assertArrayEquals(new byte[]{-75, -88}, BleManager.getInstance().sent.get(0));
        assertArrayEquals(new byte[]{-75, -95}, BleManager.getInstance().sent.get(1));
    }

    @Test
    public void mainScreenKeysMoveTheListAndDriveTheSettings() throws Exception {
        // Three texts are stored; later presses move the selection and finally open the second
        // one.
        store("A", "a");
        long second = store("B", "b").getId();
        store("C", "c");
        MainActivity activity = startGranted();
        SettingDialog settings = activity.getSettingDialog();
        // Font record at startup. An axis-1 press made before the 550 ms wait further down must
        // leave it unchanged.
        int font = settings.getFontRecord();
        press(30, 100, 0, 0);
        assertEquals(font, settings.getFontRecord());
        // Axis 2 at 200 moves the selection to position 1, and axis 2 at 30 in the next press
        // moves it back to 0.
        press(100, 200, 0, 0);
        assertEquals(1, activity.getTextAdapter().selectedPosition);
        press(200, 30, 0, 0);
        assertEquals(0, activity.getTextAdapter().selectedPosition);
        // Two presses of byte 7 bit 2 followed by byte 6 bit 64 must end on position 1.
        key7(2);
        key7(2);
        key6(64);
        assertEquals(1, activity.getTextAdapter().selectedPosition);

        Thread.sleep(550);
        // After the wait, axis 1 at 200 raises the font by one and axis 1 at 30 lowers it back.
        press(200, 100, 0, 0);
        assertEquals(font + 1, settings.getFontRecord());
        press(30, 100, 0, 0);
        assertEquals(font, settings.getFontRecord());
        // Byte 6 bit 0x80 sets the portrait record, and byte 7 bit 8 sets the loop record.
        key6(0x80);
        assertTrue(settings.getPortraitRecord());
        key7(8);
        assertTrue(settings.getLoopScriptRecord());

        // Byte 7 bit 4 opens the settings dialog. While it shows, the same axes and keys change
        // speed, background colour and mirror mode instead of the list and font. For example, axis
        // 2 at 200 lowers speed to 14 and axis 2 at 30 raises it back to 15.
        key7(4);
        assertTrue(settings.isShowing());
        press(100, 200, 0, 0);
        assertEquals(14, settings.getSpeedRecord());
        press(200, 30, 0, 0);
        assertEquals(15, settings.getSpeedRecord());
        key6(64);
        assertEquals(2, settings.getBgColorRecord());
        key7(2);
        assertTrue(settings.getMirrorModeRecord());
        // Byte 6 bit 16 together with byte 7 bit 0x80 closes the dialog.
        press(128, 128, 16, 0x80);
        assertFalse(settings.isShowing());
        // Bit 4 pressed twice leaves the dialog closed, so it toggles. Bit 4 followed by byte 6
        // bit 32 also ends closed, so bit 32 closes it.
        key7(4);
        key7(4);
        assertFalse(settings.isShowing());
        key7(4);
        key6(32);
        assertFalse(settings.isShowing());

        // With the dialog closed, byte 6 bit 32 opens the player on the selected text, the second
        // stored one.
        key6(32);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayTextActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(second, play.getLongExtra("id", 0));
    }

    @Test
    public void playerKeysDriveSpeedFontScrollingPlaybackAndSettings() throws Exception {
        PlayTextActivity activity = PlayerTest.play(store("T", "a text\nwith lines").getId());
        VerticalScrollTextView text = activity.getBinding().tvContent;
        // Before the 550 ms wait these axis presses leave speed at 15 and font at 40.
        press(200, 30, 0, 0);
        press(200, 100, 0, 0);
        assertEquals(15, activity.settings.getSpeedRecord());
        assertEquals(40, activity.settings.getFontRecord());

        Thread.sleep(550);
        // After the wait, axes 200 and 30 raise speed and axes 100 and 200 lower it. Axis 1 at 200
        // or 30 with axis 2 at 100 moves the font by one.
        press(200, 30, 0, 0);
        assertEquals(16, activity.settings.getSpeedRecord());
        press(100, 200, 0, 0);
        assertEquals(15, activity.settings.getSpeedRecord());
        press(200, 100, 0, 0);
        assertEquals(41, activity.settings.getFontRecord());
        press(30, 100, 0, 0);
        assertEquals(40, activity.settings.getFontRecord());

        // The combined key that closed the dialog on the main screen toggles playback here.
        press(128, 128, 16, 0x80);
        assertTrue(text.getPlaying());
        press(128, 128, 16, 0x80);
        assertFalse(text.getPlaying());
        // Byte 7 bit 2 scrolls forward by half the view height, and byte 6 bit 64 returns the text
        // to the top.
        key7(2);
        assertEquals(text.getHeight() / 2, text.scrollOffset, 0f);
        key6(64);
        assertEquals(0f, text.scrollOffset, 0f);
        key7(8);
        assertTrue(text.getLoop());
        // Byte 6 bit 0x80 sets the requested orientation to portrait.
        key6(0x80);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // With settings open, bit 64 and bit 2 change the background and mirror mode. Byte 6 bit
        // 32 first only closes the dialog, and a second press finishes the activity.
        key7(4);
        assertTrue(activity.settings.isShowing());
        key6(64);
        assertEquals(2, activity.settings.getBgColorRecord());
        key7(2);
        assertTrue(text.getMirror());
        key6(32);
        assertFalse(activity.settings.isShowing());
        assertFalse(activity.isFinishing());
        key6(32);
        assertTrue(activity.isFinishing());
        activity.scrollTimer.cancel();
    }
}
