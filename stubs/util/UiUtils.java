package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.color.MaterialColors;

/** Stand-in for androidx.viewbinding.ViewBindings and com.google.android.material.color.MaterialColors. */
public final class UiUtils {
    private UiUtils() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** MaterialColors.getColor(view, attr) */
    public static int getThemeColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /** MaterialColors.layer(background, overlay, alpha) */
    public static int layerColors(int background, int overlay, float alpha) {
        return MaterialColors.layer(background, overlay, alpha);
    }
}
