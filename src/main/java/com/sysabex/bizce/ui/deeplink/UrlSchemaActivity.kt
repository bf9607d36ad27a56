/*
 * Handles a custom-scheme link. It saves the link URL and its push source query parameter on the
 * application object. With no user logged in, it opens splash and passes the URL along. With a
 * user, it redirects straight through `RedirectUtil`. With no URI at all, it opens splash with
 * default arguments. In every case the activity then finishes itself.
 */
package com.sysabex.bizce.ui.deeplink

import android.content.Intent
import android.os.Bundle
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseActivity
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.extensions.safeStartActivity
import com.sysabex.bizce.ui.splash.SplashActivity
import com.sysabex.bizce.util.redirect.RedirectUtil

class UrlSchemaActivity : BaseActivity() {


    override fun getContentViewLayoutResId(): Int {
        return R.layout.dg_activity_base
    }

    override fun populateUI(bundle: Bundle?) {
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkDeepLink()
    }

    private fun checkDeepLink(){
        val uri = intent.data
        // the push source is only touched when the intent carries a uri
        if (uri != null) {
            // For example, a URI with that parameter gives its value, and a URI without it stores
            // null.
            val deepLinkSource = if (uri.queryParameterNames.contains(RedirectUtil.PUSH_QUERY_PARAM_SOURCE)){
                uri.getQueryParameter(RedirectUtil.PUSH_QUERY_PARAM_SOURCE)
            }else {
                null
            }
            bizceApp.pushSource = deepLinkSource
        }
        // Unlike the push source, this is also written when there is no URI, which resets it to
        // null.
        bizceApp.pushDeepLinkUrl = uri?.toString()

        uri?.run {
            // Without a user, the URL goes to splash, which receives it as an argument instead of
            // redirecting now.
            if (UserManager.user == null){
                safeStartActivity(SplashActivity.newIntent(this@UrlSchemaActivity,false, uri.toString()))
            }else{
                RedirectUtil.redirect(this@UrlSchemaActivity,uri.toString())
            }
        } ?: safeStartActivity(SplashActivity.newIntent(this))
        finish()
    }
}
