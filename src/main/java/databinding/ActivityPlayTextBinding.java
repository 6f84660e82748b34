/*
 * Holds the play screen's views, each found by the caller and passed in, unlike the other
 * bindings, which look them up from a layout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calvemex.feelworld.VerticalScrollTextView;

/** The views of activity_play_text; PlayTextBindingInflater builds it. */
public final class ActivityPlayTextBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivPlay;
    public final AppCompatImageView ivSetting;
    /**
     * rootLayout is a separate field from root, which getRoot returns.
     */
    public final LinearLayout rootLayout;
    /**
     * tvContent is the project's VerticalScrollTextView, not a plain TextView.
     */
    public final VerticalScrollTextView tvContent;
    public final AppCompatTextView tvTime;

    public ActivityPlayTextBinding(LinearLayout root, AppCompatImageView ivBack, AppCompatImageView ivPlay,
                                   AppCompatImageView ivSetting, LinearLayout rootLayout,
                                   VerticalScrollTextView tvContent, AppCompatTextView tvTime) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.ivSetting = ivSetting;
        this.rootLayout = rootLayout;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    public View getRoot() {
        // Returns the outer layout, for the activity to set as its content.
        return root;
    }
}
