/*
 * Base for mock data sources that answer from JSON text read through FileUtil, choosing the file
 * by the app's current language.
 */
package com.sysabex.bizce.data.repository.mock

import com.fasterxml.jackson.databind.ObjectMapper
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.data.repository.data.source.BaseDataSource
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.util.FileUtil
import java.io.IOException
import java.util.Locale

abstract class BaseMockRepository(
    var app: BizceApp
) : BaseDataSource {

    companion object {
        const val RESPONSE_JSON_PATH_PREFIX = "response/"
    }

    @Throws(IOException::class)
    protected fun <T> getMockResponse(
        fileName: String,
        clazz: Class<T>,
        success: (T) -> Unit,
        fail: (Exception) -> Unit,
        completed: (() -> Unit)? = null
    ) {
        // The path joins the prefix, the file name, an underscore and the lowercased language
        // name; for example, "getDiscountList" with a language named EN gives
        // "response/getDiscountList_en".
        val currentLanguage = app.currentLanguage.name.lowercase(Locale.getDefault())
        val path = RESPONSE_JSON_PATH_PREFIX + fileName + "_" + currentLanguage
        val json = FileUtil.getAssetJsonAsString(app, path)

        // If no text is found, fail gets an ApiException. If Jackson cannot parse the text, the
        // exception propagates and no callback runs. In every case that does not throw, completed
        // runs last.
        json?.let {
            val jsonMapper = ObjectMapper()
            val response = jsonMapper.readValue(it, clazz)
            success.invoke(response)
        } ?: let {
            fail.invoke(ApiException("json error"))
        }
        completed?.invoke()
    }
}
