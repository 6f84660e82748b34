/*
 * Inflates the settings layout and builds a DialogSettingBinding from its views; SettingDialog
 * returns this object from createBinding. Inflation never attaches directly; the root is added to
 * parent only when attachToParent is true. The views are looked up one at a time in a fixed order,
 * and id holds the id of the lookup in progress. When any lookup returns null, the exception names
 * that first missing view. A binding is returned only once every view has been found.
 */
package app.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.calvemex.feelworld.R
import com.calvemex.feelworld.SeekBarWithText
import com.calvemex.feelworld.SeekBarWithText2
import databinding.DialogSettingBinding

/**
 * 加载设置对话框的布局并绑定其中的控件，缺少控件时抛出异常
 */
object SettingDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogSettingBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogSettingBinding {
        // With attachToRoot false, inflate returns the layout's own root rather than parent; the
        // addView below then attaches it only when requested.
        val root = inflater.inflate(R.layout.dialog_setting, parent, false)
        if (attachToParent) {
            // parent!! throws NullPointerException if attachment is requested with no parent.
            parent!!.addView(root)
        }
        // id is advanced before each lookup; after any failed check, control skips the remaining
        // nesting straight to the throw, with id still naming the missing view.
        var id = R.id.bgBlack
        val bgBlack = root.findViewById<AppCompatTextView>(R.id.bgBlack)
        if (bgBlack != null) {
            id = R.id.bgBlue
            val bgBlue = root.findViewById<AppCompatTextView>(R.id.bgBlue)
            if (bgBlue != null) {
                id = R.id.bgGreen
                val bgGreen = root.findViewById<AppCompatTextView>(R.id.bgGreen)
                if (bgGreen != null) {
                    id = R.id.bgPink
                    val bgPink = root.findViewById<AppCompatTextView>(R.id.bgPink)
                    if (bgPink != null) {
                        id = R.id.bgWhite
                        val bgWhite = root.findViewById<AppCompatTextView>(R.id.bgWhite)
                        if (bgWhite != null) {
                            id = R.id.layoutClose
                            val layoutClose = root.findViewById<LinearLayout>(R.id.layoutClose)
                            if (layoutClose != null) {
                                // The root is cast only after layoutClose is found; a root that is
                                // not a LinearLayout throws ClassCastException here rather than
                                // the NullPointerException below.
                                val rootLayout = root as LinearLayout
                                id = R.id.reset
                                val reset = root.findViewById<AppCompatTextView>(R.id.reset)
                                if (reset != null) {
                                    id = R.id.seekBarFont
                                    // The font bar is looked up as SeekBarWithText2, while the
                                    // margin and speed bars are looked up as SeekBarWithText, so
                                    // the layout must use those types for these ids.
                                    val seekBarFont =
                                        root.findViewById<SeekBarWithText2>(R.id.seekBarFont)
                                    if (seekBarFont != null) {
                                        id = R.id.seekBarMargins
                                        val seekBarMargins =
                                            root.findViewById<SeekBarWithText>(R.id.seekBarMargins)
                                        if (seekBarMargins != null) {
                                            id = R.id.seekBarSpeed
                                            val seekBarSpeed =
                                                root.findViewById<SeekBarWithText>(R.id.seekBarSpeed)
                                            if (seekBarSpeed != null) {
                                                id = R.id.switchLoopScript
                                                val switchLoopScript =
                                                    root.findViewById<SwitchMaterial>(R.id.switchLoopScript)
                                                if (switchLoopScript != null) {
                                                    id = R.id.switchMirrorMode
                                                    val switchMirrorMode =
                                                        root.findViewById<SwitchMaterial>(R.id.switchMirrorMode)
                                                    if (switchMirrorMode != null) {
                                                        id = R.id.switchPortrait
                                                        val switchPortrait =
                                                            root.findViewById<SwitchMaterial>(R.id.switchPortrait)
                                                        if (switchPortrait != null) {
                                                            id = R.id.tvBgColor
                                                            val tvBgColor =
                                                                root.findViewById<AppCompatTextView>(
                                                                    R.id.tvBgColor
                                                                )
                                                            if (tvBgColor != null) {
                                                                // Arguments are positional, so their order must
                                                                // match DialogSettingBinding's constructor;
                                                                // rootLayout is passed twice, first and again
                                                                // between layoutClose and reset.
                                                                return DialogSettingBinding(
                                                                    rootLayout,
                                                                    bgBlack,
                                                                    bgBlue,
                                                                    bgGreen,
                                                                    bgPink,
                                                                    bgWhite,
                                                                    layoutClose,
                                                                    rootLayout,
                                                                    reset,
                                                                    seekBarFont,
                                                                    seekBarMargins,
                                                                    seekBarSpeed,
                                                                    switchLoopScript,
                                                                    switchMirrorMode,
                                                                    switchPortrait,
                                                                    tvBgColor
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into its full
        // resource name for the message, e.g. a missing seekBarSpeed leaves id at
        // R.id.seekBarSpeed and names that view.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
