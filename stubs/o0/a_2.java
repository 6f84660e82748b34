package o0;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Stand-in for androidx.viewbinding.ViewBindings. */
public final class a_2 {
    private a_2() {
    }

    /** ViewBindings.findChildViewById */
    public static View d(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
