/*
 * Robolectric tests of the player's settings dialog. Bars and colour choices must act on the
 * playing text at once and carry over to the next player. Switches must act and stay stored until
 * reset brings back the defaults. Dialogs closed right after opening must leave no uncaught
 * exception on any thread. openSettings clicks the player's settings icon and returns the dialog's
 * binding; step measures one frame of scrolling.
 */
package com.calvemex.feelworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calvemex.feelworld.activity.PlayTextActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.setting.SettingDialog;
import databinding.ActivityPlayTextBinding;
import databinding.DialogSettingBinding;

public class PlayerSettingsTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    private static DialogSettingBinding openSettings(PlayTextActivity activity) {
        activity.getBinding().ivSetting.performClick();
        idle();
        assertTrue(activity.settings.isShowing());
        return activity.settings.binding;
    }

    /** How far the text moves in one frame while playing. */
    private static float step(VerticalScrollTextView text) {
        // The offset is read before and after a single draw on an empty Canvas, with idle cleared
        // and playing on. Playing is switched off again so the view is left stopped.
        float before = text.scrollOffset;
        text.idle = false;
        text.setPlaying(true);
        text.draw(new Canvas());
        text.setPlaying(false);
        return text.scrollOffset - before;
    }

    @Test
    public void barsAndColoursApplyAtOnceAndAreKeptForNextTime() {
        long id = store("T", "some text to scroll").getId();
        PlayTextActivity activity = PlayerTest.play(id);
        ActivityPlayTextBinding player = activity.getBinding();
        DialogSettingBinding dialog = openSettings(activity);
        assertEquals(Gravity.RIGHT, activity.settings.getDialog().getWindow().getAttributes().gravity);
        // 15 is the speed shown on a fresh start, and the one reset is expected to restore.
        assertEquals(15, dialog.seekBarSpeed.getProgress());

        float size = player.tvContent.getPaint().getTextSize();
        int margin = player.tvContent.getPaddingLeft();
        // With speed 30, one frame moves scrollOffset by 3, as the assertion below expects; the
        // font and margin bars are only checked for growing the text size and padding.
        dialog.seekBarSpeed.setProgress(30);
        dialog.seekBarFont.setProgress(70);
        dialog.seekBarMargins.setProgress(12);
        dialog.bgPink.performClick();
        assertEquals(3f, step(player.tvContent), 0.001f);
        assertTrue(player.tvContent.getPaint().getTextSize() > size);
        assertTrue(player.tvContent.getPaddingLeft() > margin);
        // The background is read as a ColorDrawable, so the colour choice must set a plain colour
        // on rootLayout.
        assertEquals(ContextCompat.getColor(context, R.color.colorPinkBg), ((ColorDrawable) player.rootLayout.getBackground()).getColor());
        assertTrue(dialog.bgPink.isSelected());
        assertFalse(dialog.bgBlack.isSelected());

        // Closing and reopening must show the bars and the pink choice as they were set.
        dialog.layoutClose.performClick();
        idle();
        assertFalse(activity.settings.isShowing());
        dialog = openSettings(activity);
        assertEquals(30, dialog.seekBarSpeed.getProgress());
        assertEquals(70, dialog.seekBarFont.getProgress());
        assertEquals(12, dialog.seekBarMargins.getProgress());
        assertTrue(dialog.bgPink.isSelected());

        // A second player started on the same text picks up the stored colour and font size.
        ActivityPlayTextBinding next = PlayerTest.play(id).getBinding();
        assertEquals(ContextCompat.getColor(context, R.color.colorPinkBg), ((ColorDrawable) next.rootLayout.getBackground()).getColor());
        assertEquals(player.tvContent.getPaint().getTextSize(), next.tvContent.getPaint().getTextSize(), 0f);
    }

    @Test
    public void closingTheSettingsAtOnceLeavesNoFailureBehind() throws Exception {
        List<Throwable> failures = new CopyOnWriteArrayList<>();
        // The default handler is swapped so that failures on any thread are collected rather than
        // ending the run. It is restored in finally, so later tests keep the usual handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, failure) -> failures.add(failure));
        try {
            PlayTextActivity activity = PlayerTest.play(store("T", "text").getId());
            // each dialog closes as soon as its views are wired, as a quick second MENU press does
            activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(FragmentManager manager, Fragment dialog, View view, Bundle state) {
                    ((DialogFragment) dialog).dismiss();
                }
            }, false);
            // Three clicks, each followed by idle, open and at once close three dialogs in turn.
            for (int time = 0; time < 3; time++) {
                activity.getBinding().ivSetting.performClick();
                idle();
            }
            // idleFor gives background threads real time to post work that could still fail after
            // the dismissals.
            idleFor(300);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Comparing with an empty list prints any collected failures when the test fails.
        assertEquals(Collections.emptyList(), failures);
    }

    @Test
    public void switchesApplyAndAreStoredAndResetRestoresTheDefaults() throws Exception {
        long id = store("T", "text").getId();
        PlayTextActivity activity = PlayerTest.play(id);
        ActivityPlayTextBinding player = activity.getBinding();
        DialogSettingBinding dialog = openSettings(activity);
        dialog.switchMirrorMode.performClick();
        dialog.switchLoopScript.performClick();
        idleFor(300);
        dialog.switchPortrait.performClick();
        assertTrue(player.tvContent.getMirror());
        assertTrue(player.tvContent.getLoop());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // A SettingDialog built with null serves only to read the stored values through its record
        // getters.
        SettingDialog stored = new SettingDialog(null);
        assertTrue(stored.getMirrorModeRecord());
        assertTrue(stored.getLoopScriptRecord());
        assertTrue(stored.getPortraitRecord());

        PlayTextActivity next = PlayerTest.play(id);
        assertTrue(next.getBinding().tvContent.getMirror());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, next.getRequestedOrientation());

        // Reset on the first player's dialog must restore that player's mirror, loop and
        // orientation and the stored records, including speed 15 and background choice 1.
        dialog.reset.performClick();
        assertFalse(player.tvContent.getMirror());
        assertFalse(player.tvContent.getLoop());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(15, stored.getSpeedRecord());
        assertFalse(stored.getMirrorModeRecord());
        assertFalse(stored.getPortraitRecord());
        assertEquals(1, stored.getBgColorRecord());
    }
}
