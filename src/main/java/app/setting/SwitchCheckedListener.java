/*
 * Reacts to switch toggles in SettingDialog, with one instance per switch chosen by type. Each
 * case first passes the new state to the owner's record setter, then tells the owner's listener if
 * one is set. Type 0 maps to portrait and type 1 to loop script; type 2 and any other value map to
 * mirror mode.
 */
package app.setting;

import android.widget.CompoundButton;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which switch of the setting dialog this listener serves
    public final int type;
    public final SettingDialog owner;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // For example, type 2 with a setChecked call from code gives isPressed false, so nothing
        // is recorded or reported. The default branch, such as type 3, handles mirror mode
        // whatever the source of the change.
        switch (type) {
            case 0:
                {
                    SettingDialog owner = this.owner;
                    owner.setPortraitRecord(isChecked);
                    // A null listener is skipped; the record setter has already run.
                    SettingDialog.SettingListener listener = owner.listener;
                    if (listener != null) {
                        listener.onPortraitChanged(isChecked);
                    }
                    return;
                }
            case 1:
                {
                    SettingDialog owner = this.owner;
                    owner.setLoopScriptRecord(isChecked);
                    SettingDialog.SettingListener listener = owner.listener;
                    if (listener != null) {
                        listener.onLoopScriptChanged(isChecked);
                    }
                    return;
                }
            case 2:
                {
                    SettingDialog owner = this.owner;
                    // Only changes made by the user are handled
                    if (button.isPressed()) {
                        owner.setMirrorModeRecord(isChecked);
                        SettingDialog.SettingListener listener = owner.listener;
                        if (listener != null) {
                            listener.onMirrorModeChanged(isChecked);
                        }
                    }
                    return;
                }
            default:
                {
                    SettingDialog owner = this.owner;
                    owner.setMirrorModeRecord(isChecked);
                    SettingDialog.SettingListener listener = owner.listener;
                    if (listener != null) {
                        listener.onMirrorModeChanged(isChecked);
                    }
                    return;
                }
        }
    }

    /**
     * The type is fixed here; a value outside 0 to 2 falls into the default mirror-mode branch.
     */
    public SwitchCheckedListener(SettingDialog settingDialog, int type) {
        this.type = type;
        this.owner = settingDialog;
    }
}
