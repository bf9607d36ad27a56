/*
 * Serves as a base for screens: onCreateView inflates the layout from getContentLayoutResId, and
 * populateUI then runs from onActivityCreated, so subclasses fill views that already exist. CMS
 * lookups go through the injected manager and are keyed by pageManager. The loading helpers expect
 * a loadingImage view in each subclass layout. API errors are passed on to the host, which must be
 * a BaseActivity.
 */
package com.sysabex.bizce.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.sysabex.bizce.R
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.cms.PageManager
import com.sysabex.bizce.extensions.bindLoading
import com.sysabex.bizce.network.ApiException
import com.sysabex.bizce.ui.main.profile.ReportViewModel
import com.sysabex.bizce.util.adjust.AdjustSender
import com.sysabex.bizce.util.analytics.AnalyticsSender
import com.sysabex.bizce.util.logger.TLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Abstract base class for Fragments.
 *
 *
 * To customize layout, return the layout resource id in getContentLayoutResId().
 */
abstract class BaseFragment
    : Fragment() {
    companion object {
        val BUNDLE_KEY_ITEM = "bundle.key.item"
    }

    protected var mDialog: Dialog? = null
    protected val adjustSender : AdjustSender by inject()
    val analyticsSender : AnalyticsSender by inject()
    // Scoped to this fragment and created lazily on first access, so screens that never touch it
    // create no view model.
    val reportViewModel: ReportViewModel by viewModel()

    private val cmsManager: CmsManager by inject()

    protected val bizceApp: BizceApp by inject()
    protected val logger: TLogger by inject()

    // Overriding this redirects getCmsBoolean, getCmsInt and getCmsString to another page;
    // getPropertyInt ignores it.
    open val pageManager: PageManager
        get() = PageManager.GeneralBizcePageManager

    fun getCmsBoolean(key: String) : Boolean {

        return cmsManager.getBoolean(pageManager, key)

    }

    fun getCmsInt(key: String, defaultValue: Int = 0) : Int {

        return cmsManager.getInt(pageManager, key, defaultValue)

    }

    fun getPropertyInt(key: String) : Int {

        return cmsManager.getPropertyInteger(key)

    }

    fun getCmsString(key: String, innerData: String? = null) : String {

        return cmsManager.getString(pageManager, key, innerData)

    }

    open val screenName: String?
        get() = null

    open val screenClass: String?
        get() = null

    // Defaults to the simple class name, so two instances of the same class get the same tag.
    open val fragmentTag: String
        get() = this::class.java.simpleName


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentLayoutResId(), container, false)
    }

    /**
     * Get the content layout resource id. This method will be called by
     * [BaseFragment.onCreateView].
     * @return resource id.
     */
    @LayoutRes
    protected abstract fun getContentLayoutResId(): Int

    /**
     * Populates UI.This method will be called by
     * [BaseFragment.onActivityCreated].
     */
    protected abstract fun populateUI()

    /**
     * Gets called when the parent activity is created.
     {@inheritDoc}

     * @param savedInstanceState {@inheritDoc}
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super, by which point onCreateView has returned, so subclasses can safely
        // look up views here.
        populateUI()
    }

    /**
     * Shows the loading image.
     */
    fun showLoading(){
        // requireView throws IllegalStateException if called before onCreateView or after the view
        // is destroyed.
        val loadingImage = requireView().findViewById<AppCompatImageView>(R.id.loadingImage)
        loadingImage.bindLoading(context)
        (requireView().findViewById<AppCompatImageView?>(R.id.loadingImage)!!).visibility = View.VISIBLE
    }

    /**
     * Hides the loading image.
     */
    fun hideLoading(){
        (requireView().findViewById<AppCompatImageView>(R.id.loadingImage)).visibility = View.GONE
    }


    // The cast throws if the fragment is detached or its host is not a BaseActivity.
    fun showApiException(e : ApiException) {
        (activity as BaseActivity).showApiException(e)
    }

    fun logout(){
        bizceApp.logout()
    }
}
