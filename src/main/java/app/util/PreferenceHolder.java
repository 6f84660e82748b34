package app.util;

import android.content.SharedPreferences;

/**
 * Stays null until first assigned, as in LanguageUtils.attachLanguage.
 */
public final class PreferenceHolder {
	// 名为 "SpUtils" 的 SharedPreferences，首次使用时创建
	public static SharedPreferences preferences;
}
