/*
 * Inflates activity_add_text and finds the title field, content field and save button once, so the
 * screen reads them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calvemex.feelworld.R;

/** The views of activity_add_text: title and content fields and the save button. */
public final class ActivityAddTextBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatEditText etTitle;
    public final AppCompatEditText etContent;
    public final AppCompatTextView tvSave;

    /**
     * A view whose id is missing from the layout leaves its field null.
     */
    private ActivityAddTextBinding(LinearLayout root) {
        this.root = root;
        this.etTitle = root.findViewById(R.id.etTitle);
        this.etContent = root.findViewById(R.id.etContent);
        this.tvSave = root.findViewById(R.id.tvSave);
    }

    public static ActivityAddTextBinding inflate(LayoutInflater inflater) {
        // No parent is given, so setContentView supplies the root's layout params; the layout's
        // root must be a LinearLayout or the cast throws.
        return new ActivityAddTextBinding((LinearLayout) inflater.inflate(R.layout.activity_add_text, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
