/*
 * Shows a contact form whose name, email and number fields are prefilled from a Profile passed in
 * the arguments, with a subject spinner built from a CMS string. On send, the email, subject and
 * message are checked in that order, and a form that passes is built into a ContactUsRequestDto,
 * stored on ProfileViewModel and sent through it. When the view model's success LiveData becomes
 * true, the response held in its sent LiveData chooses a success popup or an error dialog, and
 * confirming either one goes back. While the soft keyboard is open, a global layout listener hides
 * the activity's bottom navigation and stretches the nav host down to the parent bottom. onDestroy
 * and the listener put both back, and onDestroyView unregisters the listener.
 */
package com.sysabex.bizce.ui.main.profile

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingFragment
import com.sysabex.bizce.client.dto.contactus.ContactUsRequestDto
import com.sysabex.bizce.client.dto.contactus.ContactUsResponseDto
import com.sysabex.bizce.client.dto.profile.Profile
import com.sysabex.bizce.client.dto.reportlog.ReportModelDto
import com.sysabex.bizce.client.dto.reportlog.ReportStatus
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.databinding.FragmentContactUsBinding
import com.sysabex.bizce.extensions.isValidEmail
import com.sysabex.bizce.extensions.setUp
import com.sysabex.bizce.extensions.showErrorDialog
import com.sysabex.bizce.extensions.showPopup
import com.sysabex.bizce.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactUsFragment : BaseBindingFragment<FragmentContactUsBinding>() {


    private var adapterSpinner: ArrayAdapter<String>? = null
    /**
     * The dialog now on screen. Its own button callbacks read this field to dismiss it, and the
     * field is already assigned by the time a button can be tapped.
     */
    private var dialog: Dialog? = null
    /**
     * Kept so that onDestroyView can remove the same listener instance that
     * listenKeyboardWhenShown registered.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override val screenClass: String
        get() = ContactUsFragment::class.java.simpleName

    override val screenName: String
        get() = getString(R.string.ga_contact_us_title)

    /**
     * Text of the chosen spinner entry. It stays empty while the placeholder at position 0 is
     * selected, and messageCanSend treats that as no subject.
     */
    var selectedSubject: String = ""
    private var form: ContactUsRequestDto? = null
    private var userInformation: Profile = Profile()
    private val mViewModel: ProfileViewModel by viewModel()
    /**
     * The CMS value is a list passed with a fallback. It is split on both commas and hyphens, so
     * "A,B-C" gives three subjects. Entries are not trimmed, so "A, B" yields " B".
     */
    private val cmsSubjectListStr =
            getCmsString(CMS_KEY_CONTACT_US_SUBJECT_LIST, "Astroloji,İlham al,Kadın Ustalar")
    private val subjectList = cmsSubjectListStr.split(",", "-")
    /**
     * Holds the result of the most recent messageCanSend check.
     */
    private var isMessageValid = false

    override fun getContentLayoutResId(): Int = R.layout.fragment_contact_us


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist, the cast expects a Profile stored under this key.
        if (arguments != null)
            userInformation = arguments?.getSerializable("profile_informations") as Profile
    }

    /**
     * Leaving the screen shows the bottom bar again and restores the nav host margin, in case the
     * keyboard listener had hidden the bar.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_nov).visibility =
                View.VISIBLE
        restoreNavHostBottom(activity as MainActivity)
    }

    /**
     * Unregisters the keyboard listener and clears the field, so a later view starts without a
     * listener from this one.
     */
    override fun onDestroyView() {
        keyboardListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardListener = null
        super.onDestroyView()
    }

    /** Reattaches the nav host's bottom to the parent with a 64 dp margin, room for the bottom bar. */
    private fun restoreNavHostBottom(mainActivity: MainActivity) {
        val root = mainActivity.findViewById(R.id.main_root) as ConstraintLayout
        val navHostId = mainActivity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.id ?: return
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)
        constraintSet.clear(navHostId, ConstraintSet.BOTTOM)
        // For example, on a 480 dpi screen the 64 dp margin becomes 64 * 480 / 160 = 192 px.
        constraintSet.connect(navHostId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, dpToPx(64f, mainActivity))
        constraintSet.applyTo(root)
    }

    /**
     * The first entry is the CMS placeholder prompt, so real subjects start at index 1. populateUI
     * appends subjectList after it.
     */
    val spinnerObjects: ArrayList<String> =
            arrayListOf(getCmsString(CMS_KEY_CONTACT_US_SUBJECT))

    /**
     * spinnerObjects has to be filled before fillSpinner hands the list to the spinner's adapter.
     */
    override fun populateUI() {
        reportLog()
        spinnerObjects.addAll(subjectList)
        listenKeyboardWhenShown(mBinding)
        fillSpinner()
        setContentTextAndHint()

        mBinding?.imageBackContactUs?.setOnClickListener {
            activity?.onBackPressed()
        }

        mBinding?.fragmentContactUsTitle?.text = getCmsString(CMS_KEY_CONTACT_US_TITLE)

        // A form is built and sent only when it passes messageCanSend. It is also stored on the
        // view model, so its subject can be reported when the reply arrives.
        mBinding?.buttonSendMessage?.setOnClickListener {
            val isValid = messageCanSend()
            if (isValid) {
                form = ContactUsRequestDto().apply {
                    email = mBinding?.editContactUsEmail?.text?.toString()
                    message = mBinding?.messageArea?.text?.toString()
                    fullName = mBinding?.editContactUsName?.text?.toString()
                    subject = selectedSubject
                    msisdn = UserManager.user?.msisdn
                }

                mViewModel.contactUsForm = form
                mViewModel.sendRequestForm(form!!)
            }
        }

        // The observer acts only on true. The response comes from a second LiveData read at that
        // moment, so it has to be set already. A null result shows no dialog, but the click event
        // is still sent.
        mViewModel.isMessageSuccessLiveData().observe(this, { isSuccess ->
            if (isSuccess == true) {
                analyticsSender.sendContactUsEvent(mViewModel.contactUsForm?.subject)

                val result = mViewModel.isMessageSentLiveData().value
                if (result != null) {
                    if (result.success) {
                        showSuccessDialogForm(result)
                    } else {
                        showErrorDialogForm()
                    }
                }
                analyticsSender.sendClickEvent(getCmsString(CMS_KEY_CONTACT_US_TITLE) + " - Mail Gönderme")
            }
        })
    }

    /**
     * Confirming the error dialog goes back and then dismisses the dialog.
     */
    private fun showErrorDialogForm() {
        dialog = activity?.showErrorDialog(onPositiveButtonClick = {
            activity?.onBackPressed()
            dialog?.dismiss()
        })
    }

    /**
     * Shows the popup content that came in the response. Its action leaves the screen, the same
     * way the error dialog does.
     */
    private fun showSuccessDialogForm(result: ContactUsResponseDto) {
        dialog = activity?.showPopup(result.popUp) {
            activity?.onBackPressed()
            dialog?.dismiss()
        }
    }

    /**
     * The checks stop at the first failure, so only one field is marked at a time. For example,
     * with a valid email and no subject, the spinner row is reset to the red placeholder and the
     * message is not checked.
     */
    private fun messageCanSend(): Boolean {
        isMessageValid = if (mBinding?.editContactUsEmail?.text.toString().isValidEmail().not()) {
            mBinding?.editContactUsEmail?.error = getCmsString(CMS_KEY_CONTACT_US_EMAIL_ERROR)
            false
        } else if (selectedSubject.isEmpty()) {
            // The selected view is the placeholder row. An empty error plus red text marks it
            // without adding any message text.
            val view = mBinding?.spinnerSubject?.selectedView as TTextView
            view.error = ""
            view.setTextColor(Color.RED)
            view.text = spinnerObjects[0]
            false
        } else if (mBinding?.messageArea?.length() == 0) {
            mBinding?.messageArea?.error = "Boş Mesaj Gönderilemez"
            false
        } else {
            true
        }
        return isMessageValid
    }

    /**
     * 160 dpi is the baseline density, so 64 dp at 320 dpi gives 128 px. toInt drops any fraction.
     */
    private fun dpToPx(dp: Float, context: Context): Int =
            (dp * context.resources.displayMetrics.densityDpi / 160).toInt()

    // Hides the bottom navigation while the soft keyboard takes up more than a third of the screen
    private fun listenKeyboardWhenShown(binding: FragmentContactUsBinding?) {
        binding?.root?.apply {
            keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
                // rootView spans the whole window, while this root shrinks when the window is
                // resized for the keyboard. For example, with a window of 1800 and a root of 1000,
                // the difference is 800, which is more than 600, so the bar hides.
                val heightDiff = rootView.height - height
                // Acts only when the bar's state has to change: applying the constraints asks for
                // another layout, which would call this listener again on every frame.
                if ((heightDiff > rootView.height / 3) == (activity?.findViewById<View>(R.id.bottom_nov)?.visibility == View.GONE)) return@OnGlobalLayoutListener
                // Keyboard open: the bar is hidden and the nav host bottom is attached to the
                // parent with no margin, so the form gets the freed space.
                if (heightDiff > rootView.height / 3) {
                    (activity as MainActivity).let {
                        it.findViewById<BottomNavigationView>(R.id.bottom_nov).visibility = View.GONE
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(it.findViewById(R.id.main_root) as ConstraintLayout)
                        constraintSet.clear(
                                it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment).id,
                                ConstraintSet.BOTTOM
                        )
                        constraintSet.connect(
                                it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment).id,
                                ConstraintSet.BOTTOM,
                                ConstraintSet.PARENT_ID,
                                ConstraintSet.BOTTOM,
                                0
                        )
                        constraintSet.applyTo(it.findViewById(R.id.main_root) as ConstraintLayout)
                    }
                } else {
                    // Keyboard closed: the bar is shown again and the nav host gets back its 64 dp
                    // bottom margin.
                    if (activity != null) {
                        activity?.let {
                            (it as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_nov).visibility =
                                    View.VISIBLE
                            restoreNavHostBottom(it)
                        }
                    }
                }
            }.also { viewTreeObserver.addOnGlobalLayoutListener(it) }
        }
    }

    /**
     * Builds the name from whichever of the first and last names are present, joined by a space.
     * If neither is present, the name field is set empty. The msisdn serves as both the hint and
     * the text of the number field.
     */
    private fun setContentTextAndHint() {
        var userFullName = ""
        if (userInformation.firstName != null && userInformation.lastName != null) {
            userFullName = "${userInformation.firstName} ${userInformation.lastName}"
        } else {
            if (userInformation.firstName != null) {
                userFullName = "${userInformation.firstName}"
            } else if (userInformation.lastName != null) {
                userFullName = "${userInformation.lastName}"
            }
        }
        mBinding?.textFirstDesc?.text = getCmsString(CMS_KEY_CONTACT_US_DESCRIPTION)
        mBinding?.editContactUsName?.setText(userFullName)
        mBinding?.editContactUsName?.hint = getCmsString(CMS_KEY_CONTACT_US_FULLNAME)
        mBinding?.editContactUsEmail?.hint = getCmsString(CMS_KEY_CONTACT_US_EMAIL)
        mBinding?.editContactUsEmail?.setText(userInformation.email)
        mBinding?.editContactUsNumber?.hint = userInformation.msisdn
        mBinding?.editContactUsNumber?.setText("${userInformation.msisdn}")
        mBinding?.messageArea?.hint = getCmsString(CMS_KEY_CONTACT_US_MESSAGE)
        mBinding?.buttonSendMessage?.text = getCmsString(CMS_KEY_CONTACT_US_BUTTON_TEXT)
    }

    private fun fillSpinner() {
        // When detached there is no context, so nothing is set up and selectedSubject stays empty.
        if (context == null)
            return
        var typeface: Typeface? = null
        mBinding?.spinnerSubject?.let {

            // setUp receives the list and two binders, and both binders put the entry string into
            // a TTextView row.
            adapterSpinner = it.setUp(
                    spinnerObjects,
                    { v, s ->
                        (v as TTextView).text = s
                    }, { v, s ->
                (v as TTextView).text = s
            }
            )

            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                ) {
                    // Position 0 is the placeholder: it shows the light font and clears the
                    // subject. Any real subject switches the shown row to the regular font and
                    // records its text.
                    if (position > 0) {
                        typeface = it.context?.let { ctx -> ResourcesCompat.getFont(ctx, R.font.greycliffcf_regular) }
                        (parent?.getChildAt(0) as TTextView).typeface = typeface
                        selectedSubject = spinnerObjects[position]
                    } else {
                        typeface = it.context?.let { ctx -> ResourcesCompat.getFont(ctx, R.font.greycliffcf_light) }
                        (parent?.getChildAt(0) as TTextView).typeface = typeface
                        selectedSubject = ""
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    Log.d("onItemSelectedListener", "onNothingSelected: ")
                }
            }
        }
    }

    /**
     * Keys passed to getCmsString to look up the texts on this screen.
     */
    companion object {
        const val CMS_KEY_CONTACT_US_TITLE = "contact.us.title"
        const val CMS_KEY_CONTACT_US_DESCRIPTION = "contact.us.description"
        const val CMS_KEY_CONTACT_US_FULLNAME = "contact.us.name.surname"
        const val CMS_KEY_CONTACT_US_EMAIL_ERROR = "contact.us.wrong.mail.format"
        const val CMS_KEY_CONTACT_US_EMAIL = "contact.us.email"
        const val CMS_KEY_CONTACT_US_SUBJECT = "contact.us.select.mail.subject"
        const val CMS_KEY_CONTACT_US_MESSAGE = "contact.us.msg"
        const val CMS_KEY_CONTACT_US_SUBJECT_LIST = "contact.us.subject.list"
        const val CMS_KEY_CONTACT_US_BUTTON_TEXT = "contact.us.button.text"
    }

    /**
     * Called at the start of populateUI. Each call sends one screen view and one report entry with
     * a success status.
     */
    private fun reportLog() {
        analyticsSender.sendScreenView(screenName, screenClass)
        reportViewModel.reportLog(ReportModelDto(actionKey = "view.sentus", status = ReportStatus.SUCCESS))
    }
}
