/*
 * Resolves page texts and settings from two in-memory maps, answering with the lookup key itself
 * whenever an entry is absent. Page texts live in cmsBulkMap, grouped per page, and feed
 * getString, getInt and getBoolean. Flat settings live in propertyMap and are read through
 * getProperyValue, both by the typed property readers and by the JSON parsing behind
 * getHolidayList.
 */
package com.sysabex.bizce.data.cms

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.sysabex.bizce.network.dto.HolidayListDto

class CmsManager {

    val propertyMap: MutableMap<String, Any> = LinkedHashMap<String, Any>()

    /**
     * Keyed by page identifier; a value is used only if it is a Map from text key to String.
     */
    val cmsBulkMap: MutableMap<String, Any> = LinkedHashMap()

    fun getString(pm: PageManager, key: String, textParam: String? = null): String {
        val value = getCmsValue(pm, key)
        // A result equal to key marks a miss. For example, with key "title" absent and textParam
        // "Home" this returns "Home"; without textParam it returns "title".
        return textParam?.takeIf { value == key } ?: value as String
    }

    fun getInt(pm: PageManager, key: String, defaultValue: Int = 0): Int {
        val sareValue = getString(pm, key)
        return try {
            Integer.parseInt(sareValue)
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun getBoolean(pm: PageManager, key: String): Boolean {
        val value = getCmsValue(pm, key).toString()
        return value.equals("true", ignoreCase = true) || value.equals("1", ignoreCase = true) || value.equals("yes", ignoreCase = true)
    }

    /**
     * A missing or non-map section, or a null or empty text, all yield defaultText, so the result
     * is always a String.
     */
    private fun getCmsValue(pageManager: PageManager, defaultText: String): Any {
        var value: Any? = cmsBulkMap[pageManager.getPageManager()]
        var textValue: String? = null
        val map = value as? Map<*, *>
        if (map != null) {
            textValue = map[defaultText] as? String
            if (textValue != null && !TextUtils.isEmpty(textValue)) {
                value = textValue
            } else {
                value = defaultText
            }
        } else {
            value = defaultText
        }
        return value
    }

    fun getPropertyInteger(
        key: String,
        defaultValue: Int = 0
    ): Int {
        val sareValue = getProperyValue(key)
        return try {
            Integer.parseInt(sareValue)
        } catch (e: Exception) {
            defaultValue
        }
    }

    fun getPropertyBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return try {
            val value = getProperyValue(key)
            // Unrecognised values, such as the key returned on a miss, give defaultValue.
            if (value.equals("true", ignoreCase = true) ||
                value.equals("1", ignoreCase = true) ||
                value.equals("yes", ignoreCase = true)
            )
                true
            else if (value.equals(
                    "false",
                    ignoreCase = true
                ) || value.equals("0", ignoreCase = true) || value.equals("no", ignoreCase = true)
            )
                false
            else
                defaultValue
        } catch (ignore: Exception) {
            defaultValue
        }
    }

    fun getHolidayList(defaultText: String?): List<String> {
        var holidayDto = defaultText?.let { it.jsonValue(HolidayListDto::class.java) }
        val holidayList = ArrayList<String>()
        holidayDto?.holidayList.orEmpty().forEach {
            holidayList.add(it)
        }
        return holidayList
    }

    fun getProperyValue(key: String): String {
        val value = propertyMap[(key)]
        // Never null: an absent key comes back unchanged.
        return (value?.toString() ?: key)
    }

    fun <T : Any> String.jsonValue(clazz: Class<T>): T? {
        try {
            // The receiver is lowercased before the lookup, so keys must be stored in lower case
            // to be found.
            val jsonValue = this@CmsManager.getProperyValue(this.lowercase())
            val gson = Gson()
            val parsed = gson.fromJson(jsonValue ?: this, clazz)
            return parsed
        } catch (ex: Exception) {

            Log.e("ContentManager", "Error while parsing json", ex)
            // Requires a no-arg constructor on clazz, or this call throws outside the catch.
            return clazz.getDeclaredConstructor().newInstance()
        }
    }

}
