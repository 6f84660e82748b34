/*
 * Chooses a Locale for a language code, saves the code in the "SpUtils" preferences shared through
 * PreferenceHolder, and applies the locale to a Context's resources. attachLanguage takes an
 * explicit code or, when given an empty one, the saved code, and falls back to "en" when there is
 * none. Each code is looked up in the static LANGUAGE_LOCALES table, which the static initializer
 * fills. The preferences are opened on first need and cached in PreferenceHolder.preferences, so
 * later calls reuse them.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageUtils {
    public static final LanguageUtils INSTANCE = new LanguageUtils();
    public static final HashMap<String, Locale> LANGUAGE_LOCALES;

    /**
     * Returns the Context to use: on API 24 and above a new configuration context, and below that
     * the same context, whose resources have been updated in place.
     */
    public final Context attachLanguage(Context context, String lang) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lang, "lang");
        // An empty code means reuse the saved one; the preferences are opened here only if no
        // earlier call has cached them.
        if (lang.length() == 0) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (PreferenceHolder.preferences == null) {
                PreferenceHolder.preferences = context.getSharedPreferences("SpUtils", 0);
            }
            SharedPreferences preferences = PreferenceHolder.preferences;
            Intrinsics.checkNotNull(preferences);
            lang = preferences.getString("language", "");
		}

        // Falls back to English when nothing is saved (the read returns the empty default) or when
        // the read gives null.
        if (lang == null || lang.length() == 0) {
            lang = "en";
        }

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNull(lang);
        Locale locale;
        // An unknown code, such as "pt", resolves to the device default locale if some table entry
        // has the same language, and to English otherwise.
        if (!LANGUAGE_LOCALES.containsKey(lang)) {
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            Iterator iterator = LANGUAGE_LOCALES.keySet().iterator();

            do {
                if (!iterator.hasNext()) {
                    locale = Locale.ENGLISH;
                    Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                    break;
                }

                String key = (String)iterator.next();
                Locale candidate = LANGUAGE_LOCALES.get(key);
                // Only the language parts are compared, so a zh-TW default matches the "zh" entry
                // and zh-TW itself is kept.
                if (Intrinsics.areEqual(candidate != null ? candidate.getLanguage() : null, locale.getLanguage())) {
                    break;
                }
            } while(true);
        } else {
            Object value = LANGUAGE_LOCALES.get(lang);
            Intrinsics.checkNotNull(value);
            locale = (Locale)value;
        }

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Intrinsics.checkNotNullParameter(context, "context");
        if (PreferenceHolder.preferences == null) {
            PreferenceHolder.preferences = context.getSharedPreferences("SpUtils", 0);
        }
        SharedPreferences preferences = PreferenceHolder.preferences;
        Intrinsics.checkNotNull(preferences);
        SharedPreferences.Editor editor = preferences.edit();
        // The code is saved as passed, so an unknown code stays saved and is resolved again on the
        // next call with an empty code; commit writes it before returning.
        editor.putString("language", lang);
        editor.commit();
        // API 24 and above use setLocale plus createConfigurationContext; older levels set the
        // public locale field instead.
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, displayMetrics);
            context = context.createConfigurationContext(configuration);
            Intrinsics.checkNotNullExpressionValue(context, "{\n            configurat…(configuration)\n        }");
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, displayMetrics);
        }

        return context;
    }

    static {
        // Holds nine codes; Spanish and Russian have no Locale constant, so they are built from
        // their language codes.
        HashMap map = new HashMap(9);
        HashMap locales = map;
        locales.put("zh", Locale.CHINESE);
        locales.put("en", Locale.ENGLISH);
        locales.put("de", Locale.GERMAN);
        locales.put("es", new Locale("es"));
        locales.put("fr", Locale.FRENCH);
        locales.put("it", Locale.ITALIAN);
        locales.put("ja", Locale.JAPANESE);
        locales.put("ko", Locale.KOREAN);
        locales.put("ru", new Locale("ru"));
        LANGUAGE_LOCALES = map;
    }
}
