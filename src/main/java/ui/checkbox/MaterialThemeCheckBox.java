/*
 * Checkbox that wraps its context in a Material theme overlay and reads MaterialCheckBox
 * attributes. An explicit color state list at index 0 becomes the button tint, and the boolean at
 * index 1 asks for theme colors. When that flag is set and no tint exists at attach time, it
 * builds a tint over four combinations of the enabled and checked states from theme colors,
 * caching it in materialTintList.
 */
package ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.internal.ThemeEnforcement;
import com.calvemex.feelworld.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialThemeCheckBox extends AppCompatCheckBox {
    /**
     * Rows line up with the colors array by index; a negative attribute means that state must be
     * absent.
     */
    public static final int[][] CHECKED_STATES;

    /**
     * Built once on first use and kept, so later theme changes do not rebuild it.
     */
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public MaterialThemeCheckBox(Context context, AttributeSet attributeSet) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attributeSet, R.attr.checkboxStyle);
        // Attributes are read from getContext rather than the parameter so they resolve against
        // the wrapped overlay context.
        Context context2 = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context2, attributeSet, R.styleable.MaterialCheckBox, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // A tint set here makes onAttachedToWindow skip the theme colors.
        if (attributes.hasValue(0)) {
            setButtonTintList(MaterialResources.getColorStateList(context2, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            int[][] states = CHECKED_STATES;
            int[] colors = new int[states.length];
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            // Colors are layered over the surface color with the given alpha per state
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            // For example, the enabled unchecked state shows colorOnSurface at 54% over
            // colorSurface. Both disabled states use 38%, so they get the same tint whether
            // checked or not.
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            this.materialTintList = new ColorStateList(states, colors);
        }
        return this.materialTintList;
    }

    static {
        int[][] checkedStateSet = new int[4][];
        checkedStateSet[0] = new int[] {android.R.attr.state_enabled, android.R.attr.state_checked};
        checkedStateSet[1] = new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked};
        checkedStateSet[2] = new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked};
        checkedStateSet[3] = new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked};
        CHECKED_STATES = checkedStateSet;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Passing false removes any button tint, including one set from attributes.
     */
    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
