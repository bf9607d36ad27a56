/*
 * Bottom sheet offering camera, gallery and delete actions. Each button reports a fixed key to the
 * listener, then closes the sheet. The listener comes from the constructor and is copied into
 * bottomSheetListener at the end of onCreateView.
 */
package com.sysabex.bizce.ui.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sysabex.bizce.R
import com.sysabex.bizce.databinding.BottomPopupLayoutBinding

class PhotoFragment(val listener: BottomSheetListener? = null) : BottomSheetDialogFragment() {
    private var bottomSheetListener: BottomSheetListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // A sheet the system re-creates (after a rotation) has no listener to report to, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =  DataBindingUtil.inflate<BottomPopupLayoutBinding>(
            inflater,
            R.layout.bottom_popup_layout,
            container,
            false
        )

        binding.btnCamera.text = "Kamera"
        binding.btnGallery.text = "Galeri"
        binding.btnDeletePhoto.text = "Sil"

        // The listener tells the buttons apart only by these strings, so "gallery", "camera" and
        // "delete" must match what the receiver compares against.
        binding.btnGallery.setOnClickListener {
            bottomSheetListener?.onButtonClicked("gallery")
            this.dismiss()
        }
        binding.btnCamera.setOnClickListener {
            bottomSheetListener?.onButtonClicked("camera")
            this.dismiss()
        }

        binding.btnDeletePhoto.setOnClickListener {
            bottomSheetListener?.onButtonClicked("delete")
            this.dismiss()
        }

        bottomSheetListener = listener

        return binding.root
    }

    interface BottomSheetListener {
        fun onButtonClicked(button: String)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
