/*
 * Shows a full-height bottom sheet with consent texts from the constructor's ETKViewTextModel, and
 * allows accepting only while its checkbox is ticked. onCreateView wires the buttons and binds the
 * texts, while onCreateDialog stretches the sheet to the window height once it is shown. Accepting
 * sends the checkbox state to the view model and observes its success LiveData; on success it
 * reports the stored status to the listener and closes. Declining, or tapping the back image,
 * reports false and closes.
 */
package com.sysabex.bizce.ui.main.profile

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.NonNull
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sysabex.bizce.R
import com.sysabex.bizce.databinding.LayoutEtkBinding
import com.sysabex.bizce.model.ETKViewTextModel
import com.sysabex.bizce.util.analytics.AnalyticsSender

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EtkFragment(val cmsEtk: ETKViewTextModel? = null, val listener: EtkSheetListener? = null) : BottomSheetDialogFragment() {
    private val mViewModel: SettingsViewModel by viewModel()
    private var etkSheetListener: EtkSheetListener? = null
    /**
     * Mirrors the checkbox, and is the value the positive button hands to writePermission, so it
     * is true whenever that button is enabled.
     */
    private var isActivated = false

    private val analyticsSender: AnalyticsSender by inject()

    interface EtkSheetListener {
        fun onCheckBoxActivated(isActivated: Boolean)
    }

    /**
     * Reads the display height in pixels through the activity's window manager; with no activity
     * attached the metrics stay unfilled and this returns 0.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun setEtkAgreementText(binding: LayoutEtkBinding) {
        // With no texts nothing is bound and the layout keeps its own texts; onCreateDialog
        // dismisses the sheet in that case anyway.
        val cmsEtk = cmsEtk ?: return
        // Lets the two long texts scroll inside their own bounds; setScrollableSettings decides
        // when they, rather than the outer scroll view, get the touch.
        binding.etkPopupTextInformation.movementMethod = ScrollingMovementMethod()
        binding.etkPopupTextDescription.movementMethod = ScrollingMovementMethod()
        binding.positiveButtonEtk.text = cmsEtk.etkPositiveButtonText
        binding.negativeButtonEtk.text = cmsEtk.etkNegativeButtonText
        binding.etkPopupTitle.text = cmsEtk.etkTitle
        binding.etkPopupTextDescription.text = setKodListText(cmsEtk.etkKodList)
        binding.etkPopupTextPermision.text = cmsEtk.etkFirstHeadText
        binding.etkPopupTextList.text = cmsEtk.etkSecondHeadText
        binding.etkInformationTitle.text = cmsEtk.etkInformationHeadText
        binding.etkPopupTextInformation.text = cmsEtk.etkInformationText
        binding.checkboxEtk.text = cmsEtk.etkCheckBoxText
    }

    /**
     * Appends a newline after every code, so ["A", "B"] gives "A\nB\n" and an empty list gives "".
     */
    private fun setKodListText(kodList: List<String>): String {
        var etkKodList: String = ""
        for (index in kodList.indices) {
            etkKodList += "${kodList[index]}\n"
        }
        return etkKodList
    }

    /**
     * Touches on the outer scroll view let it intercept again, while a touch on either text asks
     * that text's parent not to intercept, so the text scrolls itself. Each listener returns
     * false, so normal touch handling still runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setScrollableSettings(binding: LayoutEtkBinding) {
        binding.scrollEtkRoot.setOnTouchListener { _, _ ->
            binding.etkPopupTextInformation.parent.requestDisallowInterceptTouchEvent(false)
            binding.etkPopupTextDescription.parent.requestDisallowInterceptTouchEvent(false)
            false
        }

        binding.etkPopupTextInformation.setOnTouchListener { _, _ ->
            binding.etkPopupTextInformation.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        binding.etkPopupTextDescription.setOnTouchListener { _, _ ->
            binding.etkPopupTextDescription.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    /**
     * Sets the sheet frame's height to the window height and expands it; if the
     * design_bottom_sheet frame is not found, every step is skipped.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
        val layoutParams = bottomSheet?.layoutParams

        val windowHeight = getWindowHeight()
        layoutParams?.height = windowHeight
        bottomSheet?.layoutParams = layoutParams
        if (behavior != null) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The view model is called before the observer is attached. Old observers are removed first so
     * repeated taps do not stack callbacks that would report and dismiss more than once. Only a
     * true success value acts, and the status reported comes from isActivatedPermissionLiveData,
     * defaulting to false when unset, not from the argument.
     */
    private fun writePermission(isActivated: Boolean, version: String) {
        mViewModel.setActivatePermission(isActivated, version)
        mViewModel.isActivatedPermissionSuccessLiveData.removeObservers(this)
        mViewModel.isActivatedPermissionSuccessLiveData.observe(this) {
            if (it) {
                val status = mViewModel.isActivatedPermissionLiveData.value ?: false
                etkSheetListener?.onCheckBoxActivated(status)
                if (status) {
                    analyticsSender.sendClickEvent("ETK Ayar Açma")
                }
                dismiss()
            }
        }
    }

    @NonNull
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A sheet the system re-creates (after a rotation) has neither its texts nor a listener to
        // report to, so it closes.
        if (cmsEtk == null) dismiss()
        // The sheet's frame is found only once the dialog is shown, so sizing happens here; a
        // non-hideable behavior whose peek height equals the window height cannot be dragged to a
        // collapsed or hidden state.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)

            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                behavior.isHideable = false
                behavior.peekHeight = getWindowHeight()
            }
        }
        // Outside taps and the back key do not close the sheet, so it closes only through its own
        // buttons or after a successful save. The fragment's flag is the one DialogFragment gives
        // the dialog once this returns.
        dialog.setCanceledOnTouchOutside(false)
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding =
            DataBindingUtil.inflate<LayoutEtkBinding>(inflater, R.layout.layout_etk, container, false)

        setScrollableSettings(binding)

        //Accept Etk
        binding.positiveButtonEtk.alpha = 0.3f
        binding.positiveButtonEtk.isEnabled = false
        binding.checkboxEtk.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                isActivated = true
                binding.positiveButtonEtk.alpha = 1.0f;
                binding.positiveButtonEtk.isEnabled = true;
            } else {
                isActivated = false
                binding.positiveButtonEtk.alpha = 0.3f
                binding.positiveButtonEtk.isEnabled = false
            }
        }

        // Both ways out report false before closing, so the listener always hears a result.
        binding.negativeButtonEtk.setOnClickListener {
            etkSheetListener?.onCheckBoxActivated(false)
            dismiss()
        }

        binding.imageBackEtkPopup.setOnClickListener {
            etkSheetListener?.onCheckBoxActivated(false)
            dismiss()
        }

        binding.positiveButtonEtk.setOnClickListener {
            if (binding.positiveButtonEtk.isEnabled)
                // "1.0.0" is the version string saved along with the choice.
                writePermission(isActivated, "1.0.0")
        }

        setEtkAgreementText(binding)
        etkSheetListener = listener

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
