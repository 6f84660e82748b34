/*
 * Inflates the language dialog layout and builds its DialogLanguageSettingBinding, which
 * LanguageDialog.createBinding supplies as a three-argument function. It looks up the toolbar
 * child first, then the RecyclerView, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calvemex.feelworld.R;

import databinding.DialogLanguageSettingBinding;
import databinding.LayoutToolbarBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LanguageDialogInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One stateless instance serves every call.
     */
    public static final LanguageDialogInflater INSTANCE = new LanguageDialogInflater();

    public LanguageDialogInflater() {
        super(3, DialogLanguageSettingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/calvemex/feelworld/databinding/DialogLanguageSettingBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // The view is inflated with attachToRoot false and added only when the flag asks for it,
        // so a true flag with a null parent fails at addView.
        View view = layoutInflater.inflate(R.layout.dialog_language_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Holds the id of the first required child that is missing
        int missingId = R.id.layoutToolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.layoutToolbar);
        if (toolbarView != null) {
            LayoutToolbarBinding toolbarBinding = LayoutToolbarBinding.bind(toolbarView);
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                // The layout's root must be a LinearLayout, or this cast throws
                // ClassCastException.
                return new DialogLanguageSettingBinding((LinearLayout) view, toolbarBinding, recyclerView);
            }
            // Reached only when the toolbar exists but the RecyclerView does not. If the toolbar
            // is missing, the RecyclerView is never looked up and the message names layoutToolbar.
            missingId = R.id.recyclerView;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
