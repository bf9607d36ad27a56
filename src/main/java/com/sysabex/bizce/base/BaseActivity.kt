/*
 * Base screen for the app: it injects shared services with Koin, sets the layout and calls
 * populateUI on create, and gives subclasses helpers for CMS lookups, loading and error display,
 * login, app settings and deep links. CMS lookups go through the overridable pageManager, so a
 * subclass changes which page's values it reads by overriding that property. Deep-link handling
 * takes two steps. checkAppLink asks MainActivityDeepLinkViewModel to resolve a URL, and
 * getAppDeeplinkUrl observes that view model and hands a resolved link to RedirectUtil.
 */
package com.sysabex.bizce.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.sysabex.bizce.R
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.cms.PageManager
import com.sysabex.bizce.data.prefs.PrefHelper
import com.sysabex.bizce.extensions.bindLoading
import com.sysabex.bizce.extensions.showErrorDialog
import com.sysabex.bizce.extensions.showPopup
import com.sysabex.bizce.model.Environment
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.ui.main.MainActivityDeepLinkViewModel
import com.sysabex.bizce.ui.main.profile.ReportViewModel
import com.sysabex.bizce.util.TUtil
import com.sysabex.bizce.util.adjust.AdjustSender
import com.sysabex.bizce.util.analytics.AnalyticsSender
import com.sysabex.bizce.util.logger.TLogger
import com.sysabex.bizce.util.redirect.RedirectUtil
import com.sysabex.melvonia.model.exception.DGException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseActivity : AppCompatActivity() {

    protected val prefHelper by inject<PrefHelper>()
    protected val logger by inject<TLogger>()
    protected val bizceApp by inject<BizceApp>()
    protected val cmsManager by inject<CmsManager>()
    /**
     * Activity-scoped view model shared by checkAppLink, getAppDeeplinkUrl and handleDeeplink,
     * which is how a link request and its result meet.
     */
    private val viewModelMain by viewModel<MainActivityDeepLinkViewModel>()

    val analyticsSender by inject<AnalyticsSender>()

    @LayoutRes
    abstract fun getContentViewLayoutResId(): Int

    open val screenName: String?
        get() = null

    open val screenClass: String?
        get() = null

    /**
     * Page used by getCmsString, getCmsInt and getCmsBoolean; override it in a subclass to read
     * another page's CMS values.
     */
    open val pageManager: PageManager
        get() = PageManager.GeneralBizcePageManager

    open val discountListPageManager: PageManager
        get() = PageManager.DiscountListBizcePageManager

    protected val adjustSender: AdjustSender by inject()

    val reportViewModel by viewModel<ReportViewModel>()

    companion object {
        const val RX_FLOWER_BACK_EVENT = "FLOWER_BACK_EVENT"
        const val RX_SMILE_BACK_EVENT = "SMILE_BACK_EVENT"
        const val RX_BUY_PACKAGE_EVENT = "BUY_PACKAGE_EVENT"

        const val BUNDLE_KEY_ITEM = "bundle.key.item"
        const val BUNDLE_KEY_ITEM_TWO = "bundle.key.item.two"
        const val BUNDLE_KEY_ITEM_THREE = "bundle.key.item.three"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses of BaseBindingActivity skip both steps here, so for them
        // getContentViewLayoutResId and populateUI are not called from this method.
        if (this !is BaseBindingActivity<*>) {// DataBinding does not need this
            setContentView(getContentViewLayoutResId())
            populateUI(savedInstanceState)
        }
    }

    abstract fun populateUI(inState: Bundle?)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    private fun checkTouchDown(ev: MotionEvent): Boolean {
        // True for a pointer-down event whose pointer is at index 0. This happens only while
        // another pointer is already down, since the first touch reports ACTION_DOWN instead.
        return ev.actionMasked == MotionEvent.ACTION_POINTER_DOWN && ev.actionIndex == 0
    }

    private fun checkTouchUp(ev: MotionEvent): Boolean {
        return ev.actionMasked == MotionEvent.ACTION_POINTER_UP && ev.actionIndex == 0
    }

    private fun setTouchUpEvent(lastTouches: Long): Boolean {
        // Shows the environment picker only if at least 400 ms have passed since the given time
        if (System.currentTimeMillis() - lastTouches >= 400) {
            // The current environment is read once, when the dialog is built, and compared against
            // the chosen item later.
            val st = bizceApp.currentEnv
            val options = Environment.values()
            // Items list every Environment value by toString in enum order, so a tapped index maps
            // straight back into options; for example, tapping the second row selects options[1].
            val items = options.map { it.toString() }.toTypedArray()

                        val builder = AlertDialog.Builder(this)
            builder.setItems(items) { dialog, item ->
                if (options[item] ==  st ) {
                    showToast("Zaten $st ortamındasınız .")
                    return@setItems
                }
                // The choice is saved before the hard restart so that the restarted app starts in
                // the new environment.
                prefHelper.setEnv(options[item])
                TUtil.hardRestartApp(this, false)
            }
            builder.show()
        }
        // Returns true whether or not the dialog was shown.
        return true
    }

    protected fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun openLogin(disableCellLogin: Boolean = true, autoLoginOnly: Boolean = true,
                  firstLoginOption:Boolean=false,secondLoginOption:Boolean=false) {
        // A DGException from the login coordinator is logged and shown to the user as an error
        // dialog.
        try {
            logger.d("getDGLoginCoordinator().startForLogin : disableCellLogin: $disableCellLogin : autoLoginOnly: $autoLoginOnly")
            bizceApp.dgLoginCoordinator.startForLogin(this, disableCellLogin, autoLoginOnly, firstLoginOption, secondLoginOption)
        } catch (ex: DGException) {
            logger.d("getDGLoginCoordinator().startForLogin exception : ${ex.message}")
            showErrorDialog("Hata", ex.message ?: "İşleminizi gerçekleştiremiyoruz", "Tamam")
        }
    }

    fun showApiException(ex: ApiException?) {
        // A null exception shows nothing. A popupDTO sent with the error takes priority over the
        // message, and a missing message falls back to a fixed text.
        ex?.apply {
            val popup = popupDTO
            if (popup != null) {
                this@BaseActivity.showPopup(popup)
            } else {
                this@BaseActivity.showErrorDialog("Hata", message ?: "İşleminizi gerçekleştiremiyoruz", "Tamam")
            }
        }
    }

    fun hideLoading() {
        // The current layout must contain a view with the id loadingImage for this and showLoading
        // to work.
        findViewById<AppCompatImageView>(R.id.loadingImage).visibility = View.GONE
    }

    fun showLoading() {
        findViewById<AppCompatImageView>(R.id.loadingImage).apply {
            // bindLoading is applied again on every call, before the view is made visible.
            bindLoading(this@BaseActivity)
            visibility = View.VISIBLE
        }
    }

    /**
     * cmsKey karşılığı bir değer varsa onu döndürür.
     * Yoksa default olarak gelen değeri return eder.
     * @param cmsKey
     * @return String
     */
    fun getCmsString(cmsKey: String, defValue: String? = null): String {
        // The same key can give different values in subclasses that override pageManager; defValue
        // is passed through for when no value exists.
        return cmsManager.getString(pageManager, cmsKey, defValue)
    }

    /**
     * cmsKey karşılığı bir değer varsa onu döndürür.
     * Yoksa default olarak gelen değeri return eder.
     * @param cmsKey
     * @return Integer
     */
    fun getCmsInt(cmsKey: String, defValue: Int = 0): Int {
        return cmsManager.getInt(pageManager, cmsKey, defValue)
    }

    /**
     * cmsKey karşılığı boolean değeri döndürür.
     * @param cmsKey
     * @return Boolean
     */
    fun getCmsBoolean(cmsKey: String): Boolean {
        return cmsManager.getBoolean(pageManager, cmsKey)
    }

    /**
     * Unlike getCmsString, this reads from discountListPageManager and returns a nullable String.
     */
    fun getDiscountListCmsString(cmsKey: String, defValue: String? = null): String? {
        return cmsManager.getString(discountListPageManager, cmsKey, defValue)
    }

    /**
     * İlgili değişkenin anahtar değeri ile çağrılarak tam sayı değeri alınır.
     *
     * @param cmsKey
     */
    fun getPropertyInt(cmsKey: String): Int {
        // This lookup takes only the key and is not tied to any page manager.
        return cmsManager.getPropertyInteger(cmsKey)
    }

    fun logout() {
        bizceApp.logout()
    }

    /**
     * The default reads the URL stored on the app instance at call time.
     */
    fun checkAppLink(url:String?=BizceApp.instance.appLinkUrl) {
        if (url != null)
            viewModelMain.getAppDeeplink(url)
        // The stored URL is cleared after every call, even when an explicit or null url was
        // passed, so a pending app link is used at most once.
        BizceApp.instance.appLinkUrl = null
    }

    fun getAppDeeplinkUrl() {
        // The observer is bound to this activity's lifecycle. Each true emission reads the current
        // link value, and a null or empty link is ignored.
        viewModelMain.isWebLinkSuccessLiveData().observe(this) {
            if (it) {
                val link = viewModelMain.appDeeplinkLiveData().value as String?
                if (link != null && !TextUtils.isEmpty(link)) {
                    handleDeeplink(link)
                }
            }
        }
    }

    private fun handleDeeplink(deeplink: String) {
        val nav = RedirectUtil.redirect(this@BaseActivity, deeplink)
        // The stored deep link is cleared only when RedirectUtil reports a redirect; otherwise it
        // stays set in the view model.
        if (nav.isRedirected)
            viewModelMain.setDeepLink(null)
    }

    fun goToSettings() {
        // The "package" scheme with this app's packageName opens the system details page for this
        // app itself.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
