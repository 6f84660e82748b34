/*
 * Exercises the text player screen under Robolectric. Each test stores a text, opens
 * PlayTextActivity on that id, then reads the binding's views and the activity's fields. The
 * checks cover the saved settings, the play/stop icon, the elapsed-time display, scrolling limits
 * and what happens at the end of the text. play and icon are static so RemoteTest can reuse them
 * for its player scenarios. Tests that check the seconds counter sleep in real time, because it
 * only advances as wall-clock time passes. Tests that leave the activity alive cancel scrollTimer
 * themselves before returning.
 */
package com.calvemex.feelworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calvemex.feelworld.activity.PlayTextActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.setting.SettingDialog;
import databinding.ActivityPlayTextBinding;

public class PlayerTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume with the id extra set. It then
     * idles once so callers see the state after startup.
     */
    static PlayTextActivity play(long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayTextActivity.class).putExtra("id", id);
        PlayTextActivity activity = Robolectric.buildActivity(PlayTextActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Returns the drawable resource id that Robolectric's shadow recorded for the play button's
     * current image. Tests compare it with ic_stop while playing and with ic_play otherwise.
     */
    static int icon(PlayTextActivity activity) {
        return shadowOf(activity.getBinding().ivPlay.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheTextWithTheSavedSettings() {
        long id = store("Title", "Line one\nLine two").getId();
        // The settings are written through a SettingDialog built with a null argument before the
        // activity opens, so the player must read them back when it is created.
        SettingDialog saved = new SettingDialog(null);
        saved.setFontRecord(60);
        // The assertions below expect background record 3 to give the green background and the
        // green time text.
        saved.setBgColorRecord(3);
        saved.setMirrorModeRecord(true);
        saved.setLoopScriptRecord(true);
        saved.setMarginRecord(10);
        ActivityPlayTextBinding view = play(id).getBinding();

        // The shown text is the title, a newline, then the content.
        assertEquals("Title\nLine one\nLine two", view.tvContent.getText().toString());
        assertTrue(view.tvContent.getMirror());
        assertTrue(view.tvContent.getLoop());
        assertEquals(ContextCompat.getColor(context, R.color.colorGreenBg), ((ColorDrawable) view.rootLayout.getBackground()).getColor());
        assertEquals(ContextCompat.getColor(context, R.color.colorGreenText), view.tvTime.getCurrentTextColor());
        // Baselines are taken from the saved font 60 and margin 10. Lowering them to 40 and 4 must
        // shrink both the text size and the left padding.
        int margin = view.tvContent.getPaddingLeft();
        float size = view.tvContent.getPaint().getTextSize();
        view.tvContent.setFontSize(40);
        view.tvContent.setMargins(4);
        assertTrue(view.tvContent.getPaint().getTextSize() < size);
        assertTrue(view.tvContent.getPaddingLeft() < margin);
    }

    @Test
    public void playPausesAndCountsTheSecondsPlayed() throws Exception {
        PlayTextActivity activity = play(store("T", "text").getId());
        ActivityPlayTextBinding view = activity.getBinding();
        view.ivPlay.performClick();
        assertTrue(view.tvContent.getPlaying());
        assertEquals(R.drawable.ic_stop, icon(activity));
        // Polls every 50 ms for up to 3 s until the counter leaves zero, idling each round so
        // pending updates reach the view.
        for (int waited = 0; waited < 3000 && view.tvTime.getText().toString().equals("00:00:00"); waited += 50) {
            Thread.sleep(50);
            idle();
        }
        // The display is hours:minutes:seconds, so the first tick reads one second.
        assertEquals("00:00:01", view.tvTime.getText().toString());

        view.ivPlay.performClick();
        assertFalse(view.tvContent.getPlaying());
        assertEquals(R.drawable.ic_play, icon(activity));
        // Waits over a full second while paused. The counter must still read one second, which
        // shows that pausing stops the count.
        Thread.sleep(1100);
        idle();
        assertEquals("00:00:01", view.tvTime.getText().toString());
        // The activity is never destroyed here, so its timer is cancelled directly.
        activity.scrollTimer.cancel();
    }

    @Test
    public void leavingThePlayerStopsItsTimer() throws Exception {
        Intent intent = new Intent(context, PlayTextActivity.class).putExtra("id", store("T", "text").getId());
        // The controller is kept so the activity can be taken through pause, stop and destroy
        // after playback starts.
        ActivityController<PlayTextActivity> controller = Robolectric.buildActivity(PlayTextActivity.class, intent).setup();
        controller.get().getBinding().ivPlay.performClick();
        controller.pause().stop().destroy();
        Thread.sleep(1200);
        idle();
        // After more than a second has passed since destroy, elapsedMillis must read zero, so
        // nothing counted time once the screen was left.
        assertEquals(0, controller.get().elapsedMillis);
    }

    @Test
    public void linesFollowTheTextEvenWhenTheMarginsTakeTheWholeWidth() throws Exception {
        VerticalScrollTextView text = play(store("T", "text").getId()).getBinding().tvContent;
        // emptied text leaves nothing to draw or scroll
        text.setText("");
        // An exact 600 by 400 measure gives the view a size without a layout pass.
        text.measure(exactly(600), exactly(400));
        text.setSpeed(20);
        // Clearing the view's idle flag and setting it playing makes draw take the scrolling path.
        // With empty text the offset must still stay at 0.
        text.idle = false;
        text.setPlaying(true);
        text.draw(new Canvas());
        assertEquals(0f, text.scrollOffset, 0f);

        // no room left between the widest margins: measuring still ends
        VerticalScrollTextView narrow = new VerticalScrollTextView(text.getContext(), null);
        narrow.setMargins(20);
        narrow.setText("some words");
        // The measure width below equals the left plus right padding, leaving zero pixels for the
        // text.
        int margins = narrow.getPaddingLeft() + narrow.getPaddingRight();
        // Runs the measure on its own thread with a 10 s limit, so a measure that never returns
        // fails with a TimeoutException instead of hanging the run.
        Executors.newSingleThreadExecutor().submit(() -> narrow.measure(exactly(margins), exactly(400))).get(10, TimeUnit.SECONDS);
    }

    private static int exactly(int size) {
        // Builds an EXACTLY spec so the view takes precisely the given size.
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void theEndResetsIconAndTimeAndLoopPlaysAgainAndBackCloses() {
        PlayTextActivity activity = play(store("T", "text").getId());
        ActivityPlayTextBinding view = activity.getBinding();
        view.ivPlay.performClick();
        // Seeds the elapsed time and pushes the offset far past the end of any text, so the next
        // draw reaches the end.
        activity.elapsedMillis = 5000;
        view.tvContent.scrollOffset = 100000f;
        view.tvContent.draw(new Canvas());
        // Without loop, reaching the end stops playback, restores the play icon, zeroes the
        // elapsed time and returns the offset to the top.
        assertEquals(R.drawable.ic_play, icon(activity));
        assertEquals(0, activity.elapsedMillis);
        assertFalse(view.tvContent.getPlaying());
        assertEquals(0f, view.tvContent.scrollOffset, 0f);

        // With loop turned on, the same end-of-text draw keeps playing and the stop icon stays.
        activity.settings.toggleLoopScript();
        view.ivPlay.performClick();
        view.tvContent.scrollOffset = 100000f;
        view.tvContent.draw(new Canvas());
        assertTrue(view.tvContent.getPlaying());
        assertEquals(R.drawable.ic_stop, icon(activity));

        // The back button finishes the activity.
        view.ivBack.performClick();
        assertTrue(activity.isFinishing());
        activity.scrollTimer.cancel();
    }
}
