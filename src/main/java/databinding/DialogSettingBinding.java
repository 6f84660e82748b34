/*
 * Gathers the views of one inflated settings dialog into final fields: five bg colour choices,
 * three seek bars for font, margins and speed, three switches for loop, mirror and portrait, a
 * reset button and a close area. The constructor only stores what it is given. getRoot returns the
 * outer LinearLayout, which is a different field from rootLayout. PlayerSettingsTest drives the
 * player's settings through these fields.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calvemex.feelworld.SeekBarWithText;
import com.calvemex.feelworld.SeekBarWithText2;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** The views of dialog_setting; SettingDialogInflater builds it. */
public final class DialogSettingBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * One of the five colour choices; the tests expect the picked one to be selected and bgBlack
     * not.
     */
    public final AppCompatTextView bgBlack;
    public final AppCompatTextView bgBlue;
    public final AppCompatTextView bgGreen;
    public final AppCompatTextView bgPink;
    public final AppCompatTextView bgWhite;
    /**
     * Clicking this layout closes the dialog, as PlayerSettingsTest does before reopening it.
     */
    public final LinearLayout layoutClose;
    public final LinearLayout rootLayout;
    public final AppCompatTextView reset;
    /**
     * The font bar is a SeekBarWithText2 while margins and speed use SeekBarWithText, so the two
     * kinds are not interchangeable here.
     */
    public final SeekBarWithText2 seekBarFont;
    public final SeekBarWithText seekBarMargins;
    public final SeekBarWithText seekBarSpeed;
    public final SwitchMaterial switchLoopScript;
    public final SwitchMaterial switchMirrorMode;
    public final SwitchMaterial switchPortrait;
    public final AppCompatTextView tvBgColor;

    public DialogSettingBinding(LinearLayout root, AppCompatTextView bgBlack, AppCompatTextView bgBlue, AppCompatTextView bgGreen,
                                AppCompatTextView bgPink, AppCompatTextView bgWhite, LinearLayout layoutClose, LinearLayout rootLayout,
                                AppCompatTextView reset, SeekBarWithText2 seekBarFont, SeekBarWithText seekBarMargins,
                                SeekBarWithText seekBarSpeed, SwitchMaterial switchLoopScript, SwitchMaterial switchMirrorMode,
                                SwitchMaterial switchPortrait, AppCompatTextView tvBgColor) {
        this.root = root;
        this.bgBlack = bgBlack;
        this.bgBlue = bgBlue;
        this.bgGreen = bgGreen;
        this.bgPink = bgPink;
        this.bgWhite = bgWhite;
        this.layoutClose = layoutClose;
        this.rootLayout = rootLayout;
        this.reset = reset;
        this.seekBarFont = seekBarFont;
        this.seekBarMargins = seekBarMargins;
        this.seekBarSpeed = seekBarSpeed;
        this.switchLoopScript = switchLoopScript;
        this.switchMirrorMode = switchMirrorMode;
        this.switchPortrait = switchPortrait;
        this.tvBgColor = tvBgColor;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
