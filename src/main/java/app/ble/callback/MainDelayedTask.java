/*
 * Runnable for MainActivity whose action depends on type. Type 0 selects the first row of the text
 * list, 1 sends the two bytes {-75, -88} through BleManager, and any other value sends {-75, -95}.
 * Each send reports to a MainSendCallback, which only logs. Both constructor branches store the
 * activity, but only type 0 reads it.
 */
package app.ble.callback;

import com.calvemex.feelworld.activity.MainActivity;

import adapter.TextAdapter;
import ble.BleManager;

public final class MainDelayedTask implements Runnable {
    public final int type;
    public final MainActivity activity;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = this.activity;
                TextAdapter.selectWithDefaults(mainActivity.getTextAdapter(), 0, false, 2);
                break;
            case 1:
                // Fixed two-byte command for the connected device
                byte[] bArr = {-75, -88};
                BleManager.getInstance().send(bArr, new MainSendCallback());
                break;
            default:
                byte[] bArr2 = {-75, -95};
                BleManager.getInstance().send(bArr2, new MainSendCallback());
                break;
        }
    }

    public MainDelayedTask(MainActivity mainActivity, int type) {
        this.type = type;
        if (type != 1) {
            this.activity = mainActivity;
        } else {
            this.activity = mainActivity;
        }
    }

}
