/*
 * Wraps a private SharedPreferences file that holds one boolean flag.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences

class SettingsStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("nmfcm", Context.MODE_PRIVATE)

    fun setFlag(flag: Boolean) {
        if (flag) {
            prefs.edit().putBoolean("a1", true).apply()
        } else {
            // Clearing the flag removes the key instead of writing false, so readers get whatever
            // default they pass.
            prefs.edit().remove("a1").apply()
        }
    }
}
