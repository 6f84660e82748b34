/*
 * Static slot for the one Toast that ToastShowCoroutine creates once and then reuses.
 */
package app.util;

import android.widget.Toast;

public final class ToastHolder {
	public static Toast toast;
	
}
