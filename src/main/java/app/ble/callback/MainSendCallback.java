/*
 * Send callback for commands issued by MainDelayedTask; it only logs success or failure and does
 * not log the failure code.
 */
package app.ble.callback;

import callback.SendCallback;
import util.Logger;

public final class MainSendCallback implements SendCallback {
    @Override
    public void onSendSuccess() {
        Logger.log("==========发送指令成功=");
    }

    @Override
    public void onSendFailure(int code) {
        Logger.log("==========发送指令失败=");
    }

}
