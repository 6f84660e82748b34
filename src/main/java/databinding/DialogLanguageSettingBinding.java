/*
 * Holds one inflated language dialog: its root layout, the nested toolbar binding, and the
 * RecyclerView whose rows are the languages to choose from.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of dialog_language_setting; LanguageDialogInflater builds it. */
public final class DialogLanguageSettingBinding implements ViewBinding {
    private final LinearLayout root;
    /**
     * A binding of its own, so the back button and the title are reached through it rather than
     * through this class.
     */
    public final LayoutToolbarBinding layoutToolbar;
    public final RecyclerView recyclerView;

    public DialogLanguageSettingBinding(LinearLayout root, LayoutToolbarBinding layoutToolbar, RecyclerView recyclerView) {
        this.root = root;
        this.layoutToolbar = layoutToolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
