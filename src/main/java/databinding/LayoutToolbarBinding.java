/*
 * Wraps an already inflated toolbar view: bind looks up its back button and title by id, and the
 * private constructor leaves bind as the only way to create one.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calvemex.feelworld.R;

/** The views of layout_toolbar: a back button and a title. */
public final class LayoutToolbarBinding implements ViewBinding {
    private final View root;
    public final AppCompatTextView btnBack;
    public final AppCompatTextView tvTitle;

    private LayoutToolbarBinding(View root, AppCompatTextView btnBack, AppCompatTextView tvTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
    }

    public static LayoutToolbarBinding bind(View root) {
        // findViewById returns null when an id is absent under root, and that null is stored
        // without a check.
        return new LayoutToolbarBinding(root, root.findViewById(R.id.btnBack), root.findViewById(R.id.tvTitle));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
