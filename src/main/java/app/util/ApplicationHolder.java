/*
 * Static slot for the Application, read when ToastShowCoroutine first builds its Toast.
 */
package app.util;

import android.app.Application;

public final class ApplicationHolder {
	//外部持有Application不会内存泄露，因为整个应用程序只是一个。
	public static Application application;
}
