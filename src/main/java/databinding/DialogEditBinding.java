/*
 * Holds the root layout and the cancel, delete and edit text views of one inflated edit dialog, so
 * callers use these fields instead of finding each view by id.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** The views of dialog_edit; TextActionDialogInflater builds it. */
public final class DialogEditBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvDelete;
    public final AppCompatTextView tvEdit;

    /**
     * Stores the views exactly as passed; none is checked for null.
     */
    public DialogEditBinding(LinearLayout root, AppCompatTextView tvCancel, AppCompatTextView tvDelete, AppCompatTextView tvEdit) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
