/*
 * Inflates activity_main and looks up the list and its three buttons once, for MainActivity to
 * read as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calvemex.feelworld.R;

/** The views of activity_main: the text list and the add, settings and language buttons. */
public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView recyclerView;
    public final AppCompatTextView tvAdd;
    public final AppCompatTextView tvSetting;
    public final AppCompatTextView tvLanguage;

    private ActivityMainBinding(LinearLayout root) {
        this.root = root;
        // Any id missing from the layout leaves its field null.
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.tvAdd = root.findViewById(R.id.tvAdd);
        this.tvSetting = root.findViewById(R.id.tvSetting);
        this.tvLanguage = root.findViewById(R.id.tvLanguage);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params come from setContentView; a root
        // other than LinearLayout fails the cast.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public View getRoot() {
        // This is the view that BaseActivity hands to setContentView.
        return root;
    }
}
