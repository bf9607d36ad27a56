/*
 * Prepares a WebView with JavaScript, DOM storage, pinch zoom and the app's user agent. Every link
 * the user taps is handed to an external app.
 */
package com.sysabex.bizce.extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.sysabex.bizce.R
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.module.ApiModuleProvider

fun WebView.manageSettings() {
    setBackgroundResource(R.drawable.bg_extra_package_desc)
    setBackgroundColor(0x00000000)
    settings.loadWithOverviewMode = true
    // With overview mode on, the page is laid out at its wide viewport and zoomed out to fit the
    // screen width.
    settings.useWideViewPort = true
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.setSupportMultipleWindows(true)
    settings.builtInZoomControls = true
    // Pinch zoom stays on while the on-screen zoom buttons are hidden.
    settings.displayZoomControls = false

    settings.userAgentString = ApiModuleProvider.getUserAgent(BizceApp.instance.applicationContext)

    webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this link; ignore it.
            }
            // Returning true stops the WebView from loading the link itself, even when no app
            // could open it.
            return true
        }
    }
    webChromeClient = WebChromeClient()
}
