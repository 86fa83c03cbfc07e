// Stands in for the app's SharedPreferences helpers (package prefs): strings in the app's default preferences file.
package prefs

import android.content.Context
import android.content.SharedPreferences

private fun Context.prefs(): SharedPreferences =
    getSharedPreferences("${packageName}_preferences", Context.MODE_PRIVATE)

/** The caller applies the returned editor. */
fun Context.putPrefString(key: String, value: String?): SharedPreferences.Editor =
    prefs().edit().putString(key, value)

fun Context.getPrefString(key: String): String? = prefs().getString(key, null)
