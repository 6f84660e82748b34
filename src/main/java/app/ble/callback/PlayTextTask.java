/*
 * Runnable for PlayTextActivity whose action depends on type: 0 sends {-75, -88}, 1 sends {-75,
 * -95}, and any other value advances the playback clock. The type-to-bytes mapping is the reverse
 * of MainDelayedTask, where 1 sends {-75, -88}.
 */
package app.ble.callback;

import android.widget.TextView;

import com.calvemex.feelworld.activity.PlayTextActivity;

import databinding.ActivityPlayTextBinding;
import ble.BleManager;

public final class PlayTextTask implements Runnable {
    public final int type;
    public final PlayTextActivity activity;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Fixed two-byte command for the connected device
                byte[] bArr = {-75, -88};
                BleManager.getInstance().send(bArr, new PlayTextSendCallback());
                break;
            case 1:
                byte[] bArr2 = {-75, -95};
                BleManager.getInstance().send(bArr2, new PlayTextSendCallback());
                break;
            default:
                PlayTextActivity playTextActivity = this.activity;
                // Advance the play timer by one second and show it as HH:mm:ss
                if (((ActivityPlayTextBinding) playTextActivity.getBinding()).tvContent.getPlaying()) {
                    // The clock counts only while tvContent reports playing, and each run adds
                    // exactly 1000 ms whatever time really passed.
                    playTextActivity.elapsedMillis += 1000;
                    TextView textView = ((ActivityPlayTextBinding) playTextActivity.getBinding()).tvTime;
                    long millisPerSecond = 1000;
                    // Example: elapsedMillis 3,725,000 is 3725 s, which gives hours 1,
                    // secondsInHour 125, seconds 5 and minutes 2, shown as 01:02:05. Hours do not
                    // wrap, so 100 hours shows as 100.
                    long hours = (playTextActivity.elapsedMillis / millisPerSecond) / 3600;
                    String hoursText = hours < 10 ? "0" + hours : String.valueOf(hours);
                    long secondsInHour = (playTextActivity.elapsedMillis / millisPerSecond) % 3600;
                    long sixty = 60;
                    long seconds = secondsInHour % sixty;
                    String secondsText = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                    long minutes = (secondsInHour / sixty) % sixty;
                    textView.setText(hoursText + ":" + (minutes < 10 ? "0" + minutes : String.valueOf(minutes)) + ":" + secondsText);
                }
                break;
        }
    }

    public PlayTextTask(PlayTextActivity playTextActivity, int type) {
        this.type = type;
        if (type != 1) {
            this.activity = playTextActivity;
        } else {
            this.activity = playTextActivity;
        }
    }

}
