package y;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for androidx.core.content.ContextCompat. */
public final class a_2 {
    private a_2() {
    }

    /** ContextCompat.getColor */
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
