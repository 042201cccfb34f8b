/*
 * Reads and hands out one shared-preferences file named after the package, which is the name
 * default preferences use, and resolves string settings with fallbacks.
 */
package app.xmlviewer.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes
import edy.app.xmlviewer.R

/**
 * The app's one preferences file, shared by every screen. String settings are read by the
 * resource id of their key, with the app's default when nothing is stored.
 */
class PreferencesStore private constructor(private val context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun get(): SharedPreferences = sharedPreferences

    fun getString(@StringRes key: Int): String =
        sharedPreferences.getString(context.getString(key), null) ?: when (key) {
            // A missing preview setting becomes this text; any other key falls back to the first
            // app_theme entry.
            R.string.key_pref_preview -> "xml-refactor"
            else -> context.resources.getStringArray(R.array.app_theme)[0]
        }

    companion object {
        /**
         * Builds a new store on each call over the application context, so no activity context is
         * kept.
         */
        fun getInstance(context: Context) = PreferencesStore(context.applicationContext)
    }
}
