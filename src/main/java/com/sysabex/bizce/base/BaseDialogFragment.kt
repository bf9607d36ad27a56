package com.sysabex.bizce.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import com.sysabex.bizce.R
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.cms.PageManager
import org.koin.android.ext.android.inject

/**
 * Abstract base class for Dialog Fragments.
 *
 *
 * To customize layout, simply return a layout resource ID from [.getLayoutId].
 *
 *
 * To customize binding, return non-null binding from
 * [.initBinding].
 */
abstract class BaseDialogFragment : DialogFragment() {

    private val cmsManager: CmsManager by inject()

    private val generalPageManager: PageManager
        get() = PageManager.GeneralBizcePageManager

    /**
     * Always resolves against the general page, whatever dialog is showing.
     */
    open fun getCmsString(key: String, innerData: String? = null) : String {

        return cmsManager.getString(generalPageManager, key, innerData)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, to take effect; every subclass gets
        // a title-less style with the theme from getStyle.
        setStyle(DialogFragment.STYLE_NO_TITLE, getStyle())
    }

    @StyleRes
    abstract fun getStyle(): Int
    @LayoutRes
    abstract fun getLayoutId(): Int?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back press and outside taps cannot dismiss this dialog, so each subclass must dismiss it
        // itself.
        isCancelable = false
        // A non-null layout ID wins and initBinding is never called; only a null ID falls back to
        // initBinding, and if both give null the dialog has no view.
        return getLayoutId()?.let { inflater.inflate(it, container, false) } ?: initBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only after initUI has set up the views.
        initUI()
        initListener()
    }

    open fun initBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    protected abstract fun initUI()

    protected abstract fun initListener()
}
