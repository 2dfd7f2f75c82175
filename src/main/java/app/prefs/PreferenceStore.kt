/*
 * Wraps one SharedPreferences file. Getters pass the caller's default through unchanged, and each
 * put commits one value with apply(). Each remove checks that the key exists and reads its value
 * before deleting it.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Small key-value settings of the app (last delta-fetch times, worker parameters), kept in the app's shared
 * preferences. Each remove returns the value it removed.
 */
class PreferenceStore(context: Context) {
    /**
     * A fixed file name in private mode, so instances built from any Context of the app share the
     * same values.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun getString(key: String, default: String?): String? = preferences.getString(key, default)

    fun getStringSet(key: String, default: Set<String>?): Set<String>? = preferences.getStringSet(key, default)

    /**
     * apply() updates memory at once and writes to disk in the background, reporting no write
     * failure.
     */
    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun putFloat(key: String, value: Float) = preferences.edit().putFloat(key, value).apply()

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun putStringSet(key: String, value: Set<String>) = preferences.edit().putStringSet(key, value).apply()

    fun removeInt(key: String): Int? = remove(key) { preferences.getInt(key, 0) }

    fun removeFloat(key: String): Float? = remove(key) { preferences.getFloat(key, 0f) }

    fun removeLong(key: String): Long? = remove(key) { preferences.getLong(key, 0L) }

    fun removeBoolean(key: String): Boolean? = remove(key) { preferences.getBoolean(key, false) }

    fun removeString(key: String): String? = remove(key) { preferences.getString(key, null) }

    fun removeStringSet(key: String): Set<String>? = remove(key) { preferences.getStringSet(key, null) }

    /**
     * Returns null without an edit when the key is absent, so null means "not stored" and never
     * the 0 or false fallback read() uses. A key holding another type makes read() throw before
     * anything is removed.
     */
    private fun <T> remove(key: String, read: () -> T): T? {
        if (!preferences.contains(key)) return null
        val value = read()
        preferences.edit().remove(key).apply()
        return value
    }
}
