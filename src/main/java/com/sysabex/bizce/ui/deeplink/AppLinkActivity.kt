/*
 * Takes an incoming app link, stores its URL on the application object, and either hands it to the
 * live foreground activity or opens the splash screen when no such activity exists. `populateUI`
 * sends the first launch through `onNewIntent`, so first and later links follow the same path.
 * Afterwards it asks the foreground activity for its deep link URL.
 */
package com.sysabex.bizce.ui.deeplink

import android.content.Intent
import android.os.Bundle
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseActivity
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.extensions.safeStartActivity
import com.sysabex.bizce.ui.splash.SplashActivity

class AppLinkActivity : BaseActivity() {
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkAppLink()
    }

    private fun checkAppLink(){
        val uri = intent.data
        // Stored before the null check, so an intent with no data clears any earlier `appLinkUrl`.
        BizceApp.instance.appLinkUrl = uri?.toString()
        uri?.let {
            val foregroundActivity = BizceApp.instance.currentActivity
            // A finishing activity can no longer act on the link, so that case falls back to
            // starting splash.
            if (foregroundActivity != null && !foregroundActivity.isFinishing) {
                foregroundActivity.checkAppLink(uri.toString())
            } else {
                val intent = SplashActivity.newIntent(this, false)
                safeStartActivity(intent)
            }
        }
        // Runs whether or not there was a URI, so this activity never stays on screen.
        finish()
    }
    override fun getContentViewLayoutResId(): Int {
        return R.layout.activity_app_link
    }

    override fun populateUI(bundle: Bundle?) {
        onNewIntent(intent)
        val foregroundActivity = BizceApp.instance.currentActivity
        if (foregroundActivity != null){
            foregroundActivity.getAppDeeplinkUrl()
        }
    }
}
