/*
 * Inflates the edit dialog layout and builds its DialogEditBinding, which
 * TextActionDialog.createBinding supplies as a three-argument function. The three text views are
 * looked up in the order cancel, delete, edit. The first one absent makes it throw a
 * NullPointerException naming that id.
 */
package app.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.calvemex.feelworld.R;

import databinding.DialogEditBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TextActionDialogInflater extends FunctionReferenceImpl implements Function3 {
    public static final TextActionDialogInflater INSTANCE = new TextActionDialogInflater();

    public TextActionDialogInflater() {
        super(3, DialogEditBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calvemex/feelworld/databinding/DialogEditBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // The view is inflated unattached and added only when the flag is true, which then
        // requires a non-null parent.
        View view = layoutInflater.inflate(R.layout.dialog_edit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Holds the id of the first required child that is missing
        int missingId = R.id.tvCancel;
        AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
        if (tvCancel != null) {
            // missingId advances before each lookup. For example, with cancel and delete present
            // but no tvEdit, it ends as tvEdit and the message names it.
            missingId = R.id.tvDelete;
            AppCompatTextView tvDelete = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvDelete);
            if (tvDelete != null) {
                missingId = R.id.tvEdit;
                AppCompatTextView tvEdit = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvEdit);
                if (tvEdit != null) {
                    // The layout's root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new DialogEditBinding((LinearLayout) view, tvCancel, tvDelete, tvEdit);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
