/*
 * Turns packets from the BLE data listener into actions on either the main text-list screen or the
 * playback screen. The constructor used sets type, and type picks the screen. Each packet is
 * matched by its exact length and first two bytes: a 7-byte packet starts a coroutine on
 * GlobalScope, a 2-byte packet is only logged, and a 20-byte report is decoded into a stick
 * direction plus button codes from bytes 6 and 7. On the main screen most keys act on the setting
 * dialog when it is showing and move the list selection otherwise. On the playback screen they act
 * on the optional settings dialog, or scroll and control the player.
 */
package app.ble.callback;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.calvemex.feelworld.VerticalScrollTextView;
import com.calvemex.feelworld.activity.MainActivity;
import com.calvemex.feelworld.activity.PlayTextActivity;
import com.calvemex.feelworld.room.entity.TextEntity;

import adapter.TextAdapter;
import databinding.ActivityPlayTextBinding;
import callback.BleDataListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import app.setting.SettingDialog;
import util.Logger;

public final class BleCommandHandler implements BleDataListener {
    /**
     * Selects the switch branch in onBleData: 0 runs the MainActivity handling, and any other
     * value runs the PlayTextActivity handling.
     */
    public final int type;
    /**
     * The screen this handler drives, cast in onBleData to MainActivity or PlayTextActivity
     * according to type.
     */
    public final Object activity;
    /**
     * Creation time in milliseconds. It never changes, so the 500 ms checks below only hold off
     * stick input during the first half-second after the handler is built, not between repeated
     * moves.
     */
    public final long startTime;

    @Override
    public final void onBleData(byte[] bArr) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                long mainStartTime = this.startTime;
                // The (byte)(x & 255) casts give back the same byte, so these tests compare the
                // signed byte values directly.
                if (bArr.length == 7 && ((byte) (bArr[0] & 255)) == -63 && ((byte) (bArr[1] & 255)) == -86) {
                    Logger.log("握手成功！");
                    // GlobalScope is not tied to the activity lifecycle, so OpenTestTask keeps
                    // running even if MainActivity goes away first.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenTestTask(mainActivity, null));
                } else if (bArr.length == 2 && ((byte) (bArr[0] & 255)) == -58 && ((byte) (bArr[1] & 255)) == -95) {
                    Logger.log("按键已开启！");
                } else if (bArr.length == 20 && ((byte) (bArr[0] & 255)) == -95 && ((byte) (bArr[1] & 255)) == 6) {
                    // 20-byte key report: bytes 2 and 3 hold the stick axes (128 = centre), bytes 6 and 7 the buttons
                    int axis1 = Byte.toUnsignedInt(bArr[2]);
                    int axis2 = Byte.toUnsignedInt(bArr[3]);
                    // The direction depends on which side of the two diagonals the point lies.
                    // Example: (128, 0) passes 128 > 0 and 0 < 127, so up; (128, 255) gives down;
                    // (255, 128) fails both and passes 255 >= 128, so right; (0, 128) fails all
                    // three tests, so left.
                    if (!(axis1 == 128 && axis2 == 128)) {
                        if (axis1 > axis2 && axis2 < 255 - axis1) {
                            if (mainActivity.getSettingDialog().isShowing()) {
                                // Returning here also skips the button bytes below, so any buttons
                                // in the same report are dropped during the first 500 ms.
                                if (System.currentTimeMillis() - mainStartTime < 500) {
                                    return;
                                }
                                mainActivity.getSettingDialog().adjustSpeed(true);
                            } else {
                                // Without the dialog, up moves the list selection back one row and
                                // is not held off by the 500 ms check.
                                TextAdapter.selectWithDefaults(mainActivity.getTextAdapter(), mainActivity.getTextAdapter().selectedPosition - 1, false, 2);
                            }
                            Logger.log("上   播放速度+");
                        } else if (axis1 <= axis2 && axis2 > 255 - axis1) {
                            if (mainActivity.getSettingDialog().isShowing()) {
                                if (System.currentTimeMillis() - mainStartTime < 500) {
                                    return;
                                }
                                mainActivity.getSettingDialog().adjustSpeed(false);
                            } else {
                                TextAdapter.selectWithDefaults(mainActivity.getTextAdapter(), mainActivity.getTextAdapter().selectedPosition + 1, false, 2);
                            }
                            Logger.log("下   播放速度-");
                        } else if (axis1 >= axis2 || axis2 >= 255 - axis1) {
                            if (System.currentTimeMillis() - mainStartTime < 500) {
                                return;
                            }
                            // Right and left always go to adjustFont, whether or not the setting
                            // dialog is showing.
                            Logger.log("右   字体大小+");
                            mainActivity.getSettingDialog().adjustFont(true);
                        } else {
                            if (System.currentTimeMillis() - mainStartTime < 500) {
                                return;
                            }
                            Logger.log("左   字体大小-");
                            mainActivity.getSettingDialog().adjustFont(false);
                        }
                    }
                    // Buttons are matched as whole byte values, so a byte with two buttons set
                    // (for example 32 | 64 = 96) matches none of these branches. Bytes 6 and 7 are
                    // checked separately, so one report can trigger one action from each.
                    byte keys6 = (byte) (bArr[6] & 255);
                    if (keys6 == 32) {
                        Logger.log("P");
                        if (mainActivity.getSettingDialog().isShowing()) {
                            mainActivity.getSettingDialog().dismissDialog();
                        } else if (mainActivity.getTextAdapter().getCount() > 0) {
                            // The player opens only for a non-empty list and an in-range selection
                            // whose item and id are non-null; otherwise P does nothing.
                            int count = mainActivity.getTextAdapter().getCount();
                            int position = mainActivity.getTextAdapter().selectedPosition;
                            if (position >= 0 && position < count) {
                                TextAdapter textAdapter = mainActivity.getTextAdapter();
                                TextEntity textEntity = (TextEntity) textAdapter.getItemOrNull(textAdapter.selectedPosition);
                                Number id = textEntity != null ? textEntity.getId() : null;
                                if (id != null) {
                                    long idValue = id.longValue();
                                    Intent intent = new Intent(mainActivity, PlayTextActivity.class);
                                    // PlayTextActivity receives the entity id as a long extra
                                    // under the key id.
                                    intent.putExtra("id", idValue);
                                    mainActivity.startActivity(intent);
                                }
                            }
                        }
                    } else if (keys6 == 64) {
                        Logger.log("X   设置背景色");
                        if (mainActivity.getSettingDialog().isShowing()) {
                            SettingDialog settingDialog = mainActivity.getSettingDialog();
                            int colorIndex = settingDialog.bgColorIndex;
                            // Cycles the colour index up to 5 and wraps to 1: 3 becomes 4, 5
                            // becomes 1, and any value below 5, including 0, just increments.
                            if (colorIndex < 5) {
                                settingDialog.setBgColor(colorIndex + 1, false);
                            } else {
                                settingDialog.setBgColor(1, false);
                            }
                        } else {
                            TextAdapter textAdapter = mainActivity.getTextAdapter();
                            // Without the dialog, X moves the selection up one row, calling select
                            // directly rather than selectWithDefaults.
                            textAdapter.select(textAdapter.selectedPosition - 1, false);
                        }
                    } else if (keys6 == -128) {
                        Logger.log("Y   竖屏显示");
                        mainActivity.getSettingDialog().togglePortrait();
                    } else if (keys6 == 16 && ((byte) (bArr[7] & 255)) == -128) {
                        // OK needs 16 in byte 6 and -128 in byte 7. A byte 7 of -128 matches none
                        // of the byte-7 branches below, so this report fires nothing else.
                        Logger.log("OK");
                        mainActivity.getSettingDialog().dismissDialog();
                    }
                    byte keys7 = (byte) (bArr[7] & 255);
                    // A toggles looping through the dialog even when the dialog is not showing.
                    if (keys7 == 8) {
                        Logger.log("A   循环播放");
                        mainActivity.getSettingDialog().toggleLoopScript();
                    } else if (keys7 == 2) {
                        Logger.log("B   文本镜像");
                        if (mainActivity.getSettingDialog().isShowing()) {
                            mainActivity.getSettingDialog().toggleMirrorMode();
                        } else {
                            TextAdapter textAdapter2 = mainActivity.getTextAdapter();
                            // Without the dialog, B moves the selection down one row.
                            textAdapter2.select(textAdapter2.selectedPosition + 1, false);
                        }
                    } else if (keys7 == 4) {
                        Logger.log("MENU");
                        // MENU toggles the setting dialog: it dismisses the dialog if it is
                        // showing, and otherwise shows it under SettingDialog.TAG through the
                        // activity's fragment manager.
                        if (mainActivity.getSettingDialog().isShowing()) {
                            mainActivity.getSettingDialog().dismissDialog();
                        } else {
                            SettingDialog settingDialog2 = mainActivity.getSettingDialog();
                            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                            settingDialog2.showDialog(fragmentManager, SettingDialog.TAG);
                        }
                    }
                }
                return;
            default:
                // On the playback screen, settings may be null, so every use below is null-checked
                // and a missing dialog counts as not showing.
                PlayTextActivity playTextActivity = (PlayTextActivity) this.activity;
                long playStartTime = this.startTime;
                if (bArr.length == 7 && ((byte) (bArr[0] & 255)) == -63 && ((byte) (bArr[1] & 255)) == -86) {
                    Logger.log("握手成功！");
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayTextOpenTestTask(playTextActivity, null));
                } else if (bArr.length == 2 && ((byte) (bArr[0] & 255)) == -58 && ((byte) (bArr[1] & 255)) == -95) {
                    Logger.log("按键已开启！");
                } else if (bArr.length == 20 && ((byte) (bArr[0] & 255)) == -95 && ((byte) (bArr[1] & 255)) == 6) {
                    int playAxis1 = Byte.toUnsignedInt(bArr[2]);
                    int playAxis2 = Byte.toUnsignedInt(bArr[3]);
                    if (!(playAxis1 == 128 && playAxis2 == 128)) {
                        // Same direction test as on the main screen, but here all four directions,
                        // up and down included, wait out the 500 ms window and return early within
                        // it.
                        if (playAxis1 > playAxis2 && playAxis2 < 255 - playAxis1) {
                            if (System.currentTimeMillis() - playStartTime < 500) {
                                return;
                            }
                            Logger.log("上   播放速度+");
                            SettingDialog settingDialog = playTextActivity.settings;
                            if (settingDialog != null) {
                                settingDialog.adjustSpeed(true);
                            }
                        } else if (playAxis1 <= playAxis2 && playAxis2 > 255 - playAxis1) {
                            if (System.currentTimeMillis() - playStartTime < 500) {
                                return;
                            }
                            Logger.log("下   播放速度-");
                            SettingDialog settingDialog2 = playTextActivity.settings;
                            if (settingDialog2 != null) {
                                settingDialog2.adjustSpeed(false);
                            }
                        } else if (playAxis1 >= playAxis2 || playAxis2 >= 255 - playAxis1) {
                            if (System.currentTimeMillis() - playStartTime < 500) {
                                return;
                            }
                            Logger.log("右   字体大小+");
                            SettingDialog settingDialog3 = playTextActivity.settings;
                            if (settingDialog3 != null) {
                                settingDialog3.adjustFont(true);
                            }
                        } else {
                            if (System.currentTimeMillis() - playStartTime < 500) {
                                return;
                            }
                            Logger.log("左   字体大小-");
                            SettingDialog settingDialog4 = playTextActivity.settings;
                            if (settingDialog4 != null) {
                                settingDialog4.adjustFont(false);
                            }
                        }
                    }
                    byte playKeys6 = (byte) (bArr[6] & 255);
                    if (playKeys6 == 32) {
                        Logger.log("P");
                        SettingDialog settingDialog5 = playTextActivity.settings;
                        if (settingDialog5 != null && settingDialog5.isShowing()) {
                            SettingDialog settingDialog6 = playTextActivity.settings;
                            if (settingDialog6 != null) {
                                settingDialog6.dismissDialog();
                            }
                        } else {
                            // Outside isShowing(), P closes the player.
                            playTextActivity.finish();
                        }
                    } else if (playKeys6 == 64) {
                        Logger.log("X   设置背景色");
                        SettingDialog settingDialog7 = playTextActivity.settings;
                        if (settingDialog7 != null && settingDialog7.isShowing()) {
                            SettingDialog settingDialog8 = playTextActivity.settings;
                            if (settingDialog8 != null) {
                                int colorIndex = settingDialog8.bgColorIndex;
                                if (colorIndex < 5) {
                                    settingDialog8.setBgColor(colorIndex + 1, false);
                                } else {
                                    settingDialog8.setBgColor(1, false);
                                }
                            }
                        } else {
                            VerticalScrollTextView verticalScrollTextView = ((ActivityPlayTextBinding) playTextActivity.getBinding()).tvContent;
                            // Scrolls back by half the view height and clamps at 0, so the text
                            // cannot scroll above its start. The division is integer, so a height
                            // of 801 moves 400. postInvalidate requests a redraw and may be called
                            // off the UI thread.
                            verticalScrollTextView.scrollOffset -= verticalScrollTextView.getHeight() / 2;
                            if (verticalScrollTextView.scrollOffset < 0.0f) {
                                verticalScrollTextView.scrollOffset = 0.0f;
                            }
                            verticalScrollTextView.postInvalidate();
                        }
                    } else if (playKeys6 == -128) {
                        // Y toggles portrait through the dialog whether or not it is showing, and
                        // does nothing when there is no settings instance.
                        Logger.log("Y   竖屏显示");
                        SettingDialog settingDialog9 = playTextActivity.settings;
                        if (settingDialog9 != null) {
                            settingDialog9.togglePortrait();
                        }
                    } else if (playKeys6 == 16 && ((byte) (bArr[7] & 255)) == -128) {
                        Logger.log("OK");
                        SettingDialog settingDialog10 = playTextActivity.settings;
                        // Outside isShowing(), OK clicks playButton so the button's own handler toggles
                        // playback.
                        if (settingDialog10 != null && settingDialog10.isShowing()) {
                            SettingDialog settingDialog11 = playTextActivity.settings;
                            if (settingDialog11 != null) {
                                settingDialog11.dismissDialog();
                            }
                        } else {
                            ((ActivityPlayTextBinding) playTextActivity.getBinding()).ivPlay.performClick();
                        }
                    }
                    byte playKeys7 = (byte) (bArr[7] & 255);
                    if (playKeys7 == 8) {
                        Logger.log("A   循环播放");
                        SettingDialog settingDialog12 = playTextActivity.settings;
                        if (settingDialog12 != null) {
                            settingDialog12.toggleLoopScript();
                        }
                    } else if (playKeys7 == 2) {
                        Logger.log("B   文本镜像");
                        SettingDialog settingDialog13 = playTextActivity.settings;
                        if (settingDialog13 != null && settingDialog13.isShowing()) {
                            SettingDialog settingDialog14 = playTextActivity.settings;
                            if (settingDialog14 != null) {
                                settingDialog14.toggleMirrorMode();
                            }
                        } else {
                            VerticalScrollTextView verticalScrollTextView2 = ((ActivityPlayTextBinding) playTextActivity.getBinding()).tvContent;
                            // Scrolls forward by half the view height; unlike X, this step has no
                            // upper clamp.
                            verticalScrollTextView2.scrollOffset += verticalScrollTextView2.getHeight() / 2;
                            verticalScrollTextView2.postInvalidate();
                        }
                    } else if (playKeys7 == 4) {
                        Logger.log("MENU");
                        SettingDialog settingDialog15 = playTextActivity.settings;
                        if (settingDialog15 != null && settingDialog15.isShowing()) {
                            SettingDialog settingDialog16 = playTextActivity.settings;
                            if (settingDialog16 != null) {
                                settingDialog16.dismissDialog();
                            }
                        } else {
                            // initSettings runs first and settings is read again after it, so the
                            // dialog is shown only if settings is non-null after that call.
                            playTextActivity.initSettings();
                            SettingDialog settingDialog17 = playTextActivity.settings;
                            if (settingDialog17 != null) {
                                FragmentManager fragmentManager2 = playTextActivity.getSupportFragmentManager();
                                settingDialog17.showDialog(fragmentManager2, SettingDialog.TAG);
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Builds the handler for the main screen. The time passed in starts the 500 ms stick hold-off.
     */
    public BleCommandHandler(MainActivity mainActivity, long startTime) {
        this.type = 0;
        this.activity = mainActivity;
        this.startTime = startTime;
    }

    /**
     * Builds the handler for the playback screen, which onBleData reaches through its default
     * branch.
     */
    public BleCommandHandler(PlayTextActivity playTextActivity, long startTime) {
        this.type = 1;
        this.activity = playTextActivity;
        this.startTime = startTime;
    }

}
