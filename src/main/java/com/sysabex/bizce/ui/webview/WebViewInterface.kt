/*
 * Is the JavaScript bridge exposed to pages as "Android". Both methods clear the shared
 * btkPermissionWebURL and finish the host activity, and they differ only in name.
 */
package com.sysabex.bizce.ui.webview

import android.app.Activity
import android.webkit.JavascriptInterface

class WebViewInterface(
    val activity: Activity
) {

    companion object {
        const val NAME = "Android"

        var btkPermissionWebURL: String? = null
    }

    @JavascriptInterface
    fun btkPermissionCancel() {
        btkPermissionWebURL = null

        activity.finish()
    }

    @JavascriptInterface
    fun btkPermissionSave() {
        btkPermissionWebURL = null

        activity.finish()
    }

}
