/*
 * A bottom sheet that lets the user pick the camera or the gallery as the image source for a
 * discount. Its three button labels come from the CMS strings of the discount list page. A tap on
 * camera or gallery passes a type string to the listener given at construction and then closes the
 * sheet. The third button only closes it.
 */
package com.sysabex.bizce.ui.main.discounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sysabex.bizce.R
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.cms.PageManager
import com.sysabex.bizce.databinding.BottomPopupLayoutBinding
import org.koin.android.ext.android.inject

/**
 * The listener is a constructor argument and is not stored in the fragment arguments, so only an
 * instance created in code has one.
 */
class DiscountPhotoFragment(val listener: DiscountBottomSheetListener? = null) : BottomSheetDialogFragment() {
    private val cmsManager: CmsManager by inject()
    private val discountListPageManager: PageManager
        get() = PageManager.DiscountListBizcePageManager

    private var discountBottomSheetListener: DiscountBottomSheetListener? = null

    /**
     * Looks up key among the discount list page's CMS strings, falling back to default; the button
     * labels below pass no default.
     */
    fun getDiscountListCmsString(key: String, default: String? = null): String = cmsManager.getString(discountListPageManager, key, default)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // A sheet the system re-creates (after a rotation) has no listener to report to, so it closes.
        if (listener == null) dismiss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {

        val binding = DataBindingUtil.inflate<BottomPopupLayoutBinding>(
            inflater,
            R.layout.bottom_popup_layout,
            container,
            false
        )


        binding.btnCamera.text = getDiscountListCmsString("add.discount.upload.image.with.camera")
        binding.btnGallery.text = getDiscountListCmsString("add.discount.upload.image.with.photos")
        binding.btnDeletePhoto.text = getDiscountListCmsString("add.discount.upload.image.cancel")

        // Each choice notifies the listener before dismiss(), so the caller learns the chosen
        // source while the sheet closes.
        binding.btnGallery.setOnClickListener {
            discountBottomSheetListener?.onButtonClickedChooseFile("discountGallery")
            dismiss()
        }

        binding.btnCamera.setOnClickListener {
            discountBottomSheetListener?.onButtonClickedChooseFile("discountCamera")
            dismiss()
        }
        // This button carries the cancel label; it reports nothing to the listener and only closes
        // the sheet.
        binding.btnDeletePhoto.setOnClickListener {
            dismiss()

        }

        // The handlers above read this field only when tapped, so copying the listener after
        // setting them still takes effect.
        discountBottomSheetListener = listener

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * This sheet sends "discountGallery" or "discountCamera" as type.
     */
    interface DiscountBottomSheetListener {
        fun onButtonClickedChooseFile(type: String)
    }
}
