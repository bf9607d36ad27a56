/*
 * Hosts a WebView that loads the URL passed in the "bundle.key.item" extra and watches for two
 * exact callback URLs from the page: one starts a rewarded ad, the other closes the screen.
 * newIntent builds the launching intent. populateUI sets up the WebView, its client, a JavaScript
 * bridge and the toolbar buttons. When the ad flow ends, either ad callback reloads the original
 * URL with AdManager.AD_URL_SHOW_AD appended, through userEarnedReward. The loading indicator is
 * shown on start and on each ad request, and hidden when a resource loads or the ad flow ends.
 */
package com.sysabex.bizce.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatImageView
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingActivity
import com.sysabex.bizce.core.ApplicationConstants
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.databinding.ActivityWebViewBinding
import com.sysabex.bizce.extensions.decodeUrl
import com.sysabex.bizce.module.ApiModuleProvider
import com.sysabex.bizce.util.adManager.AdManager

class WebViewActivity : BaseBindingActivity<ActivityWebViewBinding>() {

    override fun getContentViewLayoutResId(): Int = R.layout.activity_web_view

    private val closeCallbackUrl = ApplicationConstants.CLOSE_WEBVIEW_DEEPLINK
    private val rewardedAdCallbackUrl = AdManager.AD_URL_DEEPLINK
    private val rewardedAdCallbackUrlKey = AdManager.AD_URL_PARAMETER_KEY
    private val isRewardedAdEnabled = true

    companion object {

        /**
         * A null argument is not stored at all, so getStringExtra later returns null for it. item
         * is the URL that gets loaded. itemTwo is only passed on to the ad reward analytics event.
         */
        fun newIntent(context: Context, item: String? = null, itemTwo: String? = null): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            item?.let {
                intent.putExtra("bundle.key.item", it)
            }
            itemTwo?.let {
                intent.putExtra("bundle.key.item.two", it)
            }
            return intent
        }
    }

    override fun populateUI(savedInstanceState: Bundle?) {

        showLoading()

        mBinding?.webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.setSupportMultipleWindows(true)
            settings.userAgentString = ApiModuleProvider.getUserAgent(BizceApp.instance.applicationContext)
            webViewClient = object : WebViewClient() {
                // This runs for every resource the page loads, so hideLoading is called many
                // times. The indicator is hidden as soon as the first resource loads, not when the
                // page finishes.
                override fun onLoadResource(view: WebView, url: String) {
                    hideLoading()
                }

                // The URL must equal a callback URL exactly, so an added query string or slash
                // goes to default handling instead. Returning true keeps the WebView from
                // navigating to the deep link.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                    if (isRewardedAdEnabled) {
                        if (url == rewardedAdCallbackUrl) {
                            showRewardedAd()
                            return true
                        }
                    }

                    if (url == closeCallbackUrl) {
                        closeWebview()
                        return true
                    }

                    return super.shouldOverrideUrlLoading(view, url)
                }

            }

            // With no URL extra nothing is loaded, and the indicator stays until some resource
            // loads.
            val url = intent.getStringExtra("bundle.key.item")

            url?.let {
                loadUrl(it)
            }
        }

        // Page scripts can reach WebViewInterface under its NAME, and its methods finish this
        // activity.
        mBinding?.webView?.addJavascriptInterface(WebViewInterface(this), WebViewInterface.NAME)

        mBinding?.webView.apply {
            this?.webChromeClient = WebChromeClient()
        }

        findViewById<AppCompatImageView>(R.id.imageViewWebViewClose)?.setOnClickListener {
            finish()
        }

        findViewById<AppCompatImageView>(R.id.imageViewBack)?.setOnClickListener {
            // The back and next buttons do nothing when there is no history in that direction.
            if (mBinding?.webView?.canGoBack() == true) {
                mBinding?.webView?.goBack()
            }
        }

        findViewById<AppCompatImageView>(R.id.imageViewNext)?.setOnClickListener {
            if (mBinding?.webView?.canGoForward() == true) {
                mBinding?.webView?.goForward()
            }
        }

        findViewById<AppCompatImageView>(R.id.imageViewRefresh)?.setOnClickListener {
            mBinding?.webView?.reload()
        }
    }

    /**
     * The ad unit is picked by position. RECENT_PRIVILEGE_ID is looked up in the ";"-separated CMS
     * list, and the same index is used in the "|"-separated unit list. Example: list "a;b;c" with
     * id "b" gives index 1, and units "u0|u1" give "u1". Id "c" gives index 2, getOrNull returns
     * null, and "u0" is used. With no match the index stays 0. With duplicate ids the last match
     * wins, since the loop does not stop early.
     */
    fun showRewardedAd() {
        showLoading()
        if (isRewardedAdEnabled) {
            val currentPrivilegeId = ApplicationConstants.RECENT_PRIVILEGE_ID

            var currentPrivilegeIndex = 0
            val privilegeIdList = getCmsString("google.ads.enabled.urlPosfix").decodeUrl()
                    .split(";")

            for ((index, value) in privilegeIdList.withIndex()) {
                if (currentPrivilegeId == value) {
                    currentPrivilegeIndex = index
                }
            }

            val rewardedAdUnitIds = getCmsString("google.rewarded.ads.adUnitIDs", "/6499/example/rewarded")

            val currentAdUnitId = rewardedAdUnitIds.split("|").let { it.getOrNull(currentPrivilegeIndex) ?: it[0] }

            // Both callbacks reload the page and hide the indicator. Only the first one also sends
            // the reward analytics event with the second extra.
            AdManager.sharedInstance.prepareAndShowRewardedAd(this, currentAdUnitId,
                    {
                        analyticsSender.sendAdRewardEvent(currentAdUnitId, intent.getStringExtra("bundle.key.item.two"))
                        userEarnedReward()
                        hideLoading()
                    },
                    {
                        userEarnedReward()
                        hideLoading()
                    }
            )
        }
    }

    fun userEarnedReward() {
        // AD_URL_SHOW_AD is joined straight onto the original URL, with no separator added.
        val url = "${intent.getStringExtra("bundle.key.item")}${AdManager.AD_URL_SHOW_AD}"

        findViewById<WebView>(R.id.web_view).loadUrl(url)
    }

    /**
     * Goes through onBackPressed, so the activity's back handling runs instead of a direct finish.
     */
    fun closeWebview() {
        onBackPressed()
    }
}
