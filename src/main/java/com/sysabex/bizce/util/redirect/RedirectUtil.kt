/*
 * Turns a deep link string into a screen launch. redirect puts the link in the app scheme, reads
 * its query parameters, and uses the host first as a DeepLinkType and then, for native links, as a
 * screen name. A branch may build one Intent; if it does, the Intent is started, otherwise the
 * parameters are returned to the caller.
 */
package com.sysabex.bizce.util.redirect

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log

import com.sysabex.bizce.base.BaseActivity
import com.sysabex.bizce.extensions.safeStartActivity
import com.sysabex.bizce.ui.main.discounts.DiscountListActivity
import com.sysabex.bizce.ui.main.home.detail.PrivilegeDetailActivity
import com.sysabex.bizce.ui.main.home.detail.list.PrivilegeListDetailActivity
import com.sysabex.bizce.ui.webview.WebViewActivity
import com.sysabex.bizce.util.TUtil

import java.util.HashMap

object RedirectUtil {
    /**
     * Query keys read by the APPTOAPP branch to pick an installed app, its in-app link and the
     * fallback pages.
     */
    private val APPTOAPP_PARAM_KEY_PACKAGENAME = "packagename"
    private val APPTOAPP_PARAM_KEY_PLAYSTORE = "playstore"
    private val APPTOAPP_PARAM_KEY_MWEB = "mweb"
    private val APPTOAPP_PARAM_KEY_APPLINK = "applink"
    val DEEPLINK_URL_SCHEMA = "bizce"
    /**
     * Query key whose value is the target URL for WEB, for BROWSER, and as the last APPTOAPP
     * fallback.
     */
    private val DEEPLINK_QUERY_PARAM_DATA = "data"
    private val PRIVILEGE_PARAM_KEY_URLPOSTFIX = "urlPostfix"
    val PUSH_QUERY_PARAM_SOURCE = "source"
    /**
     * requestCode keeps Int.MIN_VALUE as the marker for a plain start; extra is only forwarded to
     * the web view screen.
     */
    fun redirect(
        activity: BaseActivity,
        deepLinkUrl: String,
        requestCode: Int = Int.MIN_VALUE,
        extra: String? = null
    ): RedirectResponse {
        val redirectResponse = RedirectResponse()
        if (!TextUtils.isEmpty(deepLinkUrl)) {
            var mDeepLinkUrl = deepLinkUrl
            if (!mDeepLinkUrl.startsWith(DEEPLINK_URL_SCHEMA)) {
                mDeepLinkUrl = "$DEEPLINK_URL_SCHEMA://$deepLinkUrl"
            }
            redirectResponse.deepLinkUrl = mDeepLinkUrl
            val redirectUri = Uri.parse(mDeepLinkUrl)
            val parameterMap = HashMap<String, String>()
            for (parameterKey in redirectUri.queryParameterNames) {
                parameterMap[parameterKey] = redirectUri.getQueryParameter(parameterKey)
            }
            val fragment = redirectUri.fragment
            val deeplinkHost = redirectUri.host
            val deeplinkScheme = redirectUri.scheme
            // Links whose parsed scheme is not the app scheme fall through with only deepLinkUrl
            // set.
            if (!TextUtils.isEmpty(deeplinkScheme) && deeplinkScheme.equals(
                    DEEPLINK_URL_SCHEMA,
                    ignoreCase = true
                )
            ) {
                val deepLinkType = DeepLinkType.getDeepLinkTypeFromString(deeplinkHost)
                var url = redirectUri.getQueryParameter(DEEPLINK_QUERY_PARAM_DATA) ?: ""
                if (!TextUtils.isEmpty(fragment)) {
                    url += "#$fragment"
                }
                var redirectIntent: Intent? = null
                when (deepLinkType) {
                    DeepLinkType.WEB -> {
                        redirectIntent = WebViewActivity.newIntent(
                            activity,
                            url,
                            extra
                        )
                        redirectResponse.isRedirected = true
                    }
                    DeepLinkType.BROWSER -> {
                        redirectIntent = TUtil.getBrowserIntent(url)
                        redirectResponse.isRedirected = true
                    }
                    DeepLinkType.APPTOAPP -> {
                        // Null when packagename is missing or empty, or when the device gives no
                        // launch intent for it.
                        val launchIntent = parameterMap[APPTOAPP_PARAM_KEY_PACKAGENAME]
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { activity.packageManager.getLaunchIntentForPackage(it) }
                        val appLink = parameterMap[APPTOAPP_PARAM_KEY_APPLINK]
                        // Fallback order is playstore, then mweb, then data; the first non-empty
                        // one wins.
                        val fallbackUrl = listOf(
                            parameterMap[APPTOAPP_PARAM_KEY_PLAYSTORE],
                            parameterMap[APPTOAPP_PARAM_KEY_MWEB],
                            url
                        ).firstOrNull { !it.isNullOrEmpty() }
                        // The applink opens only when the named app can be launched; otherwise the
                        // app itself, the fallback in a browser, or nothing.
                        redirectIntent = if (launchIntent != null && !appLink.isNullOrEmpty()) {
                            Intent(Intent.ACTION_VIEW, Uri.parse(appLink))
                        } else {
                            launchIntent ?: fallbackUrl?.let { TUtil.getBrowserIntent(it) }
                        }
                    }
                    DeepLinkType.NATIVE -> {
                        // An unknown screen name leaves redirectIntent null, so the caller gets
                        // the parameter map.
                        val targetScreen = deeplinkHost?.let { DeepLinkNativeScreenEnum.getFromString(it) }
                        if (targetScreen != null) {
                            when (targetScreen) {
                                // LOGOUT, HOME and PROFILE build no Intent, so they end with
                                // isRedirected false and the parameter map returned.
                                DeepLinkNativeScreenEnum.LOGOUT -> TUtil.hardRestartApp(activity, false)
                                DeepLinkNativeScreenEnum.HOME -> Log.d(
                                    RedirectUtil::class.java.name,
                                    "HOME"
                                )
                                DeepLinkNativeScreenEnum.PROFILE -> {
                                    Log.d(RedirectUtil::class.java.name, "PROFILE")
                                }
                                // Both detail variants open the same screen and need urlPostfix;
                                // without it nothing launches.
                                DeepLinkNativeScreenEnum.PRIVILEGE_DETAIL,DeepLinkNativeScreenEnum.PRIVILEGE_DETAIL_VIDEO -> {
                                    val urlPostfix: String? = parameterMap[PRIVILEGE_PARAM_KEY_URLPOSTFIX]
                                    if (urlPostfix != null) {
                                        redirectIntent = PrivilegeDetailActivity.newIntent(activity, urlPostfix)
                                    }
                                }
                                DeepLinkNativeScreenEnum.PRIVILEGE_DETAIL_LIST -> {
                                     parameterMap[PRIVILEGE_PARAM_KEY_URLPOSTFIX]?.let {  redirectIntent = PrivilegeListDetailActivity.newIntent(activity, it) }
                                }
                                DeepLinkNativeScreenEnum.DISCOUNT_LIST -> redirectIntent = DiscountListActivity.newIntent(activity)
                            }
                        }
                    }
                    DeepLinkType.EXTERNALAPP -> {
                        Log.d(
                            RedirectUtil::class.java.name,
                            "EXTERNALAPP"
                        )
                    }
                    else -> {
                    }
                }
                if (redirectIntent != null) {
                    // Any request code other than the marker, negative ones included, starts the
                    // screen for a result.
                    if (requestCode > Int.MIN_VALUE) {
                        activity.startActivityForResult(redirectIntent, requestCode)
                    } else {
                        activity.safeStartActivity(redirectIntent)
                    }
                    redirectResponse.isRedirected = true
                } else {
                    redirectResponse.parameterMap = parameterMap
                }
            }
        }
        return redirectResponse
    }

}
