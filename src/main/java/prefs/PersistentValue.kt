/*
 * A Kotlin property delegate for one SharedPreferences entry. On read, the runtime type of the
 * default picks the getter; on write, the type of the value picks the putter. Both directions
 * share one preferences object cached in PreferenceHolder and created from ApplicationHolder's
 * application on first use.
 */
package prefs

import android.content.SharedPreferences
import app.util.ApplicationHolder
import app.util.PreferenceHolder
import kotlin.reflect.KProperty

/**
 * A property stored under key in the "SpUtils" preferences, read back as default until it is set.
 * Int, Long, Float, Boolean and String values are supported.
 */
class PersistentValue<T>(private val key: String, private val default: T) {

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val preferences = preferences()
        // A null default falls to the String branch, so a nullable String property reads null
        // while unset.
        return when (default) {
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            is Boolean -> preferences.getBoolean(key, default)
            else -> preferences.getString(key, default as String?)
        } as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = preferences().edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value as String?)
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read that follows in the same process already sees the new value.
        editor.apply()
    }

    private fun preferences(): SharedPreferences {
        if (PreferenceHolder.preferences == null) {
            // Without an application in ApplicationHolder there is no context to open preferences
            // from, so the call fails with a RuntimeException.
            val application = ApplicationHolder.application ?: throw RuntimeException("\u8bf7\u5148\u8c03\u7528Utils.init")
            PreferenceHolder.preferences = application.getSharedPreferences("SpUtils", 0)
        }
        return PreferenceHolder.preferences!!
    }
}
