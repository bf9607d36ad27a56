/*
 * Reads JSON files from the app's assets. getAssetJsonAsString loads the text, and getAssetJsonAs
 * parses it with Jackson into the given class. Both return null instead of throwing when the file
 * is missing or cannot be read.
 */
package com.sysabex.bizce.util

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException

object FileUtil {

    /**
     * Parse JSON file as given class from assets
     */
    fun <T> getAssetJsonAs(context: Context, fileName: String, clazz: Class<T>): T? {
        var asset: T? = null
        getAssetJsonAsString(context, fileName)?.let {
            try {
                // A new ObjectMapper is made on each call. Any parse or mapping exception is
                // dropped, so the method returns null.
                asset = ObjectMapper().readValue(it, clazz)
            } catch (ignore: Exception) {
            }
        }
        return asset
    }

    /**
     * Read JSON and get file as string from assets
     */
    fun getAssetJsonAsString(context: Context, filename: String): String? {
        try {
            // A missing extension is added, so "config" opens "config.json".
            val readFileName = if (!filename.endsWith(".json")) {
                "$filename.json"
            } else {
                filename
            }
            context.assets.open(readFileName).use {
                val size = it.available()
                val buffer = ByteArray(size)
                it.read(buffer)
                return String(buffer, charset("UTF-8"))
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

    }

}
