package app.settings

import android.content.Context
import android.content.SharedPreferences

class SettingsStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("nmfcm", Context.MODE_PRIVATE)

    /**
     * Stores true under a1, while false removes the key, so readers must treat a missing a1 as
     * false.
     */
    fun setFlag(flag: Boolean) {
        if (flag) {
            val b1: Any = true
            prefs.edit().apply {
                when (b1) {
                    is String -> putString("a1", b1)
                    is Boolean -> putBoolean("a1", true)
                    is Int -> putInt("a1", b1)
                    is Long -> putLong("a1", b1)
                    is Float -> putFloat("a1", b1)
                }
            }.apply()
        } else {
            prefs.edit().remove("a1").apply()
        }
    }
}
