/*
 * Shows and edits the signed-in user's profile: name, surname, gender, birth date and email
 * fields, a profile photo, and a list of menu rows that navigate elsewhere or log out.
 * ProfileViewModel supplies the data through LiveData. populateUI registers the observers and
 * click listeners, and when the list-success flag fires it copies the default profile into the
 * fields and builds the list. setClickableUserInformation switches edit mode on and off, and
 * turning it off restores defaultUserInformation. A save goes through an email check, a
 * confirmation dialog and sendRequestProfileInfo, and its result comes back through observer. A
 * photo comes from the gallery or the camera, or is removed, and its URI string is stored in
 * PrefHelper.
 */
package com.sysabex.bizce.ui.main.profile

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.recycler.ConfigAdapter
import app.recycler.setUp
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseActivity
import com.sysabex.bizce.base.BaseBindingFragment
import com.sysabex.bizce.client.dto.menu.ProfileListItem
import com.sysabex.bizce.client.dto.profile.Profile
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.data.prefs.PrefHelper
import com.sysabex.bizce.databinding.FragmentProfileBinding
import com.sysabex.bizce.extensions.bindImageProfile
import com.sysabex.bizce.extensions.bindimageUrl
import com.sysabex.bizce.extensions.formatForBirthDate
import com.sysabex.bizce.extensions.hideSoftKeyboard
import com.sysabex.bizce.extensions.isValidEmail
import com.sysabex.bizce.extensions.logoutAndRestartApp
import com.sysabex.bizce.extensions.showDatePicker
import com.sysabex.bizce.extensions.showErrorDialog
import com.sysabex.bizce.extensions.showInfoDialog
import com.sysabex.bizce.extensions.showInfoLogoutDialog
import com.sysabex.bizce.extensions.showPopup
import com.sysabex.bizce.extensions.showSuccessDialog
import com.sysabex.bizce.ui.splash.LoginViewModel
import com.sysabex.bizce.util.TUtil
import com.sysabex.bizce.util.images.FileCompressor
import com.sysabex.bizce.util.redirect.ProfileDeeplinkType
import com.sysabex.bizce.util.redirect.RedirectUtil
import java.io.File
import java.io.IOException
import java.util.Calendar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements PhotoFragment.BottomSheetListener so the photo bottom sheet can report the user's
 * choice back through onButtonClicked.
 */
class ProfileFragment :
    BaseBindingFragment<FragmentProfileBinding>(),
    PhotoFragment.BottomSheetListener {
    private val mViewModel: ProfileViewModel by viewModel()
    private val mLoginViewModel: LoginViewModel by viewModel()
    private val prefHelper: PrefHelper by inject()
    /**
     * Replaced with a new adapter each time the list-success flag arrives as true.
     */
    private var profileListAdapterItems: ConfigAdapter<ProfileListItem>? = null
    /**
     * Tracks whether edit mode is on. The edit button toggles it, and setClickableUserInformation
     * overwrites it, so both stay in step.
     */
    private var isClicked: Boolean = false
    /**
     * Holds the most recently shown dialog. Each popup overwrites it, and the dismiss lambdas read
     * this field when clicked, so they close whichever dialog is stored at that moment.
     */
    internal var dialog: Dialog? = null
    /**
     * The last profile taken from the view model. It is used to refill the fields when edit mode
     * ends and is passed to the contact-us screen.
     */
    internal var defaultUserInformation = Profile()

    // [0] = dialog title, [1] = female, [2] = male
    private val genderList = getCmsString(GENDER_LIST_KEY, "Cinsiyet Seçiniz,Kadın,Erkek").split(",", "-")
    /**
     * Result of the last email check, written and read only by isAvaibleUpdateInformations.
     */
    private var isAvaibleUpdateInformation = false
    /**
     * Handles the result of a profile update. On true, it copies the new profile into the fields
     * and makes it the new default. On false, it shows a generic error dialog.
     */
    private var observer: Observer<Boolean> = Observer {
        if (it) {
            mViewModel.profileUserInfoLiveData.value?.let { newUserInfo ->
                setUserInformations(profile = newUserInfo)
                defaultUserInformation = newUserInfo
            }
            // The popup is shown only while the view is resumed. In any other state the fields are
            // still refreshed, but no dialog appears.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // No dialog is shown when no popup content has been posted. Its button leaves edit
                // mode, which refills the fields from defaultUserInformation, and that field
                // already holds the updated profile by then.
                mViewModel.updateProfilePopupLiveData.value?.let { file ->
                    dialog =
                        activity?.showPopup(
                            file,
                            onPositiveButtonClick = {
                                setClickableUserInformation(false)
                                dialog?.dismiss()
                            },
                        )
                }
            }
        } else {
            // A false result keeps the current default and the typed values and only reports the
            // error.
            activity?.showErrorDialog()
        }
    }
    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires. If the permission is denied, nothing happens.
     */
    private val requestPermissionCamera = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isPermissionGranted ->
        if (isPermissionGranted) {
            takeImage()
        }
    }
    private var mCompressor: FileCompressor? = null
    /**
     * TakePicture only returns a Boolean, so this field is how the callback knows which file the
     * camera wrote to.
     */
    private var latestTmpUri: Uri? = null
    private var selectedDate: Calendar? = null

    override fun getContentLayoutResId() = R.layout.fragment_profile

    /**
     * Used as the screen name in the screen-view event sent from populateUI.
     */
    override val screenName get() = getString(R.string.ga_profilepage_title)

    override val screenClass get() = ProfileFragment::class.java.simpleName

    /**
     * Requests READ_MEDIA_IMAGES on Android 13 and later and READ_EXTERNAL_STORAGE before that.
     * When granted, it opens the image picker, whose result returns through onActivityResult and
     * loadImage under RESULT_LOAD_IMAGE.
     */
    private fun getImageGallery() {
        Dexter.withActivity(activity)
            .withPermission(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                },
            )
            .withListener(
                object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        try {
                            // A failure to start the picker, for example when no app handles
                            // ACTION_PICK, is only logged.
                            startActivityForResult(pickPhoto, RESULT_LOAD_IMAGE)
                        } catch (ex: Exception) {
                            Log.d("RESULT_LOAD_IMAGE_EX", ex.localizedMessage)
                        }
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        Log.d("RESULT_LOAD_IMAGE_EX", response.permissionName)
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken,
                    ) {
                        // Continues straight to the system request without showing an explanation.
                        token.continuePermissionRequest()
                    }
                },
            ).check()
    }

    private fun takeImage() {
        // launchWhenStarted holds the launch until the lifecycle is at least STARTED, so the
        // camera is not launched from a stopped fragment.
        lifecycleScope.launchWhenStarted {
            getTmpFileUri().let { uri ->
                latestTmpUri = uri
                takeImageResult.launch(uri)
            }
        }
    }

    /**
     * Creates an empty .png in the cache directory and returns a FileProvider content URI for it,
     * which lets the camera app write into a file owned by this app.
     */
    private fun getTmpFileUri(): Uri {
        val tmpFile = File.createTempFile("tmp_image_file", ".png", requireContext().cacheDir).apply {
            createNewFile()
            deleteOnExit()
        }
        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(requireContext(), "com.sysabex.akk.provider", tmpFile)
    }

    /**
     * The email passes when it has a valid format or is left empty. For example, "" passes, while
     * "abc" fails and puts the CMS error text on the field.
     */
    private fun isAvaibleUpdateInformations(): Boolean {
        isAvaibleUpdateInformation =
            mBinding?.editUserMailAdress?.text.toString().isValidEmail() || mBinding?.editUserMailAdress?.text.isNullOrEmpty()
        if (!isAvaibleUpdateInformation) {
            mBinding?.editUserMailAdress?.setError(getCmsString(CMS_KEY_PROFILE_EDIT_EMAIL_ERROR))
        }

        return isAvaibleUpdateInformation
    }

    /**
     * Wires the whole screen. It binds the view model, loads the stored photo URI, starts in
     * read-only mode and registers all observers and click handlers.
     */
    override fun populateUI() {
        analyticsSender.sendScreenView(screenName, screenClass)
        mBinding?.profileViewModel = mViewModel
        mBinding?.imageProfileImage?.bindImageProfile(Uri.parse(prefHelper.getUserProfileImage()))
        // At this point defaultUserInformation is still an empty Profile(), so the fields are
        // cleared until the success flag brings real data.
        setClickableUserInformation(false)
        mCompressor = context?.let { FileCompressor(it) }
        mViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // Reads the item list and the default profile from their LiveData only when the success
        // flag is true. A missing list becomes empty, and a null profile leaves the fields as they
        // are.
        mViewModel.profileItemSuccessLiveData.observe(
            viewLifecycleOwner,
        ) { successLiveData ->
            if (successLiveData) {
                val items = mViewModel.profileItemListLiveData.value.orEmpty()
                mViewModel.userProfileDefaultInfoLiveData.value?.let {
                    defaultUserInformation = it
                    setUserInformations(it)
                }
                createAdapter(items)
            }
        }
        // Observed with the fragment rather than its view lifecycle as owner, which is why
        // onDestroyView removes this observer by hand.
        mViewModel.userProfileUpdateSuccessLiveData.observe(this, observer)

        mBinding?.btnUpdateProfile?.setOnClickListener {
            updateInformation()
        }
        // Turning edit mode off this way throws away unsaved edits, because
        // setClickableUserInformation(false) restores the default profile.
        mBinding?.profileUserEdit?.setOnClickListener {
            isClicked = !isClicked
            setClickableUserInformation(isClicked)
        }
        mBinding?.editUserGender?.setOnClickListener {
            showGenderDialog()
        }

        mBinding?.imageProfileImage?.setOnClickListener {
            val bottomSheet = PhotoFragment(this)
            // The sheet is shown only when a fragment manager is available.
            fragmentManager?.let { it1 -> bottomSheet.show(it1, "bottomSheet") }
        }

        mBinding?.editUserBirthday?.setOnClickListener {
            // Cancelling the date picker clears the birthday field instead of keeping the previous
            // date.
            activity?.showDatePicker(
                dateListener = { _, year, month, day ->
                    setBirthDate(day, month, year)
                },
                onCancel = {
                    mBinding?.editUserBirthday?.setText("")
                },
            )
        }
    }

    /**
     * Builds the gender picker from its own layout and highlights the current choice. Male is
     * highlighted only when the field text equals genderList[2]; any other text, including an
     * empty field, highlights female. When there is no context, the builder and dialog are null
     * and nothing is shown.
     */
    private fun showGenderDialog() {
        var alertDialog: AlertDialog?
        val builder: AlertDialog.Builder? = context?.let { AlertDialog.Builder(it) }
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.gender_dialog_layout, null)
        builder?.setView(dialogLayout)
        alertDialog = builder?.create()
        val gendarTitle = dialogLayout.findViewById<TextView>(R.id.gender_dialog_title)
        val femaleButton = dialogLayout.findViewById<TextView>(R.id.gender_dialog_female)
        val maleButton = dialogLayout.findViewById<TextView>(R.id.gender_dialog_male)

        if (mBinding?.editUserGender?.text.toString() == genderList[2]) {
            setSelectedGenderProperties(maleButton, femaleButton)
        } else {
            setSelectedGenderProperties(femaleButton, maleButton)
        }

        // Each button writes its label into the field, moves the highlight and closes the dialog.
        maleButton.setOnClickListener {
            mBinding?.editUserGender?.setText(genderList[2])
            setSelectedGenderProperties(maleButton, femaleButton)
            alertDialog?.dismiss()
        }
        femaleButton.setOnClickListener {
            mBinding?.editUserGender?.setText(genderList[1])
            setSelectedGenderProperties(femaleButton, maleButton)
            alertDialog?.dismiss()
        }

        // Labels come from the CMS list, so the text written into the field is exactly what
        // updateInformation later compares against.
        gendarTitle.setText(genderList[0])
        femaleButton.setText(genderList[1])
        maleButton.setText(genderList[2])
        alertDialog?.show()
    }

    /**
     * Marks the first view as selected with the grey background and resets the other to white.
     */
    private fun setSelectedGenderProperties(selectedGender: TextView, disSelectedGender: TextView) {
        context?.let {
            selectedGender.setBackgroundColor(ContextCompat.getColor(it, R.color.c_d8d8d8))
            disSelectedGender.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
        }
    }

    /**
     * The positive slot carries the cancel label and only dismisses. The negative slot logs out,
     * restarts the app and sends the logout event. When there is no user, accountId.toString()
     * sends the text "null".
     */
    internal fun logoutFlow() {
        dialog = activity?.showInfoLogoutDialog(
            description = getCmsString("profile.logout.msg"),
            positiveButtonText = getCmsString("profile.logout.button.cancel.title"),
            onPositiveButtonClick = {
                dialog?.dismiss()
            },
            negativeButtonText = getCmsString("profile.logout.button.okey.title"),
            onNegativeButtonClick = {
                activity?.logoutAndRestartApp(mLoginViewModel)
                analyticsSender.sendLogoutEvent(UserManager.user?.accountId.toString(), true)
            },
        )
    }

    /**
     * Saves nothing unless the email check passes. Otherwise it asks for confirmation, and the
     * profile request is sent only from the approve button.
     */
    private fun updateInformation() {
        if (isAvaibleUpdateInformations()) {
            // Only the exact female and male labels map to "f" and "m". Anything else, including an
            // unset field, is sent as null, which leaves the stored gender as it is.
            val genderInfo = mBinding?.editUserGender?.text.toString().let { if (it == genderList[1]) "f" else if (it == genderList[2]) "m" else null }
            // The Profile object is built when approve is clicked, so it uses the field values at
            // that moment. The gender mapping, though, was fixed when the dialog opened.
            dialog = activity?.showInfoDialog(
                "",
                description = getCmsString(CMS_KEY_PROFILE_EDIT_POPUP_DESCRIPTION),
                positiveButtonText = getCmsString(CMS_KEY_PROFILE_EDIT_POPUP_APPROVE_BUTTON),
                onPositiveButtonClick = {
                    analyticsSender.sendEditProfileEvent(true, false)
                    mBinding?.let { binding ->
                        val newUserProfileInforation =
                            Profile(
                                firstName = binding.editProfileUserName.text.toString(),
                                lastName = binding.editUserLastname.text.toString(),
                                birthDateStr = binding.editUserBirthday.text.toString(),
                                email = binding.editUserMailAdress.text.toString(),
                                gender = genderInfo,
                            )
                        // The outcome arrives through userProfileUpdateSuccessLiveData and is
                        // handled by observer.
                        mViewModel.sendRequestProfileInfo(newUserProfileInforation)
                    }
                    dialog?.dismiss()
                },
                negativeButtonText = getCmsString(CMS_KEY_PROFILE_EDIT_POPUP_CANCEL_BUTTON),
            )
        }
    }

    /**
     * Clears the error marks so a reset form does not keep stale validation messages.
     */
    private fun removeErrorFields() {
        mBinding?.editProfileUserName?.setError(null)
        mBinding?.editUserLastname?.setError(null)
        mBinding?.editUserMailAdress?.setError(null)
    }

    /**
     * Copies a profile into the fields and sends a click event each time, including on first load
     * and on every reset. Gender is written only for "m" or "f", so any other value leaves the
     * previous text in place.
     */
    private fun setUserInformations(profile: Profile) {
        analyticsSender.sendClickEvent("Profil Bilgileri Güncelleme")
        mBinding?.editProfileUserName?.setText(profile.firstName)
        mBinding?.editUserLastname?.setText(profile.lastName)

        if (profile.gender == "m") {
            mBinding?.editUserGender?.setText(genderList[2])
        } else if (profile.gender == "f") {
            mBinding?.editUserGender?.setText(genderList[1])
        }
        mBinding?.editUserBirthday?.setText(TUtil.optimizeDateText(profile.birthDateStr))
        mBinding?.editUserMailAdress?.setText(profile.email)
        // The phone number is shown as a hint, not as editable text.
        mBinding?.editUserMsisdn?.hint = profile.msisdn
    }

    /**
     * The success dialog's button leaves edit mode, which refills the fields from the default
     * profile.
     */
    private fun showSuccessDialog() {
        dialog =
            activity?.showSuccessDialog(
                onPositiveButtonClick = {
                    setClickableUserInformation(false)
                    dialog?.dismiss()
                },
            )
    }

    /**
     * Enables or disables each direct child of editableInformationLayout, shows or hides the
     * update button and swaps the edit icon. Disabling also clears errors and restores
     * defaultUserInformation.
     */
    internal fun setClickableUserInformation(isClicked: Boolean) {
        this.isClicked = isClicked
        if (isClicked) {
            mBinding?.editableInformationLayout?.let { viewGroup ->
                for (position in 0 until viewGroup.childCount) {
                    val child: View = viewGroup.getChildAt(position)
                    child.isEnabled = true
                }
            }
            mBinding?.btnUpdateProfile?.visibility = View.VISIBLE

            mBinding?.profileUserEdit?.setBackgroundResource(R.drawable.edit_icon_circle_transparent)
        } else {
            mBinding?.editableInformationLayout?.let { viewGroup ->
                for (position in 0 until viewGroup.childCount) {
                    val child: View = viewGroup.getChildAt(position)
                    child.isEnabled = false
                }
            }
            mBinding?.btnUpdateProfile?.visibility = View.GONE
            mBinding?.profileUserEdit?.setBackgroundResource(R.drawable.edit_icon_circle_background)
            removeErrorFields()
            // Without this reset, edits the user abandoned would stay visible after leaving edit
            // mode.
            setUserInformations(defaultUserInformation)
        }
    }

    override fun onDestroyView() {
        // Needed because the observer was registered with the fragment as owner and would
        // otherwise outlive the view it writes to.
        mViewModel.userProfileUpdateSuccessLiveData.removeObserver(observer)
        super.onDestroyView()
        activity?.hideSoftKeyboard()
    }

    /**
     * Property initializers run at construction in order, so this launcher exists before takeImage
     * can run, even though it is declared later. Only a successful capture updates the image, the
     * stored URI and analytics.
     */
    private val takeImageResult =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                latestTmpUri?.let { uri ->
                    mBinding?.imageProfileImage?.bindImageProfile(uri)
                    prefHelper.saveUserProfileImage(uri.toString())
                    analyticsSender.sendClickEvent("Profil Fotoğraf Güncelleme")
                    analyticsSender.sendEditProfileEvent(false, true)
                }
            }
        }

    /**
     * Builds the menu list. Each row shows an icon and a title, and a tap routes on the row's
     * deeplink type.
     */
    private fun createAdapter(items: List<ProfileListItem>) {
        profileListAdapterItems =
            mBinding?.profileItemRecycler?.let { recyclerView ->
                recyclerView.setUp<ProfileListItem> {
                    layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    layoutRes = R.layout.custom_profile_item_layout
                    // The list is cast to MutableList because submitItems takes that type.
                    submitItems(items as MutableList<ProfileListItem>)
                    bindIndexed { item, position ->
                        val image = findViewById<AppCompatImageView>(R.id.profile_item_image)
                        val title = findViewById<TTextView>(R.id.profile_item_text)

                        image.bindimageUrl(item.icon)
                        title.text = item.title
                        // Hides the divider on the last row only. For example, with 4 items,
                        // position 3 has no line.
                        if (position == items.size - 1) {
                            findViewById<View>(R.id.line).visibility = View.GONE
                        } else {
                            findViewById<View>(R.id.line).visibility = View.VISIBLE
                        }
                        val rootLayout = findViewById<ConstraintLayout>(R.id.profile_item_root_layout)
                        rootLayout.setOnClickListener {
                            // A null deeplink yields a null type and falls to the else branch,
                            // where item.deeplink?.let does nothing. A string with no matching
                            // type is handed to RedirectUtil.
                            val deepLinkType = item.deeplink?.let { ProfileDeeplinkType.getDeepLinkTypeFromString(it) }
                            when (deepLinkType) {
                                ProfileDeeplinkType.SETTINGS -> redirectFragment(R.id.action_destination_profile_to_destination_settings)
                                ProfileDeeplinkType.NOTIFICATIONS -> redirectFragment(R.id.action_destination_profile_to_destination_notification)
                                ProfileDeeplinkType.POPULAR_QUESTION -> redirectFragment(R.id.action_destination_profile_to_destination_popular_question)
                                ProfileDeeplinkType.CONTACT_US -> {
                                    val bundle = Bundle()
                                    // The contact-us screen receives the current default profile,
                                    // serialized under "profile_informations".
                                    bundle.putSerializable("profile_informations", defaultUserInformation)
                                    redirectFragment(R.id.action_destination_profile_to_destination_contact_us, bundle)
                                }
                                ProfileDeeplinkType.LOG_OUT -> {
                                    analyticsSender.sendClickEvent(item.title.orEmpty())
                                    logoutFlow()
                                }
                                else -> item.deeplink?.let { RedirectUtil.redirect(activity as BaseActivity, it) }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Navigates through the activity's nav host, optionally with arguments. It does nothing when
     * the fragment has no activity.
     */
    internal fun redirectFragment(
        navId: Int,
        bundle: Bundle? = null,
    ) {
        activity?.let {
            Navigation.findNavController(
                it,
                com.sysabex.akk.R.id.nav_host_fragment,
            ).navigate(navId, bundle)
        }
    }

    /**
     * Month is zero-based, as in Calendar and the date picker. For example, day 5, month 0 and
     * year 1990 give 5 January 1990, formatted by formatForBirthDate. The time of day is left at
     * the current time.
     */
    internal fun setBirthDate(
        day: Int,
        month: Int,
        year: Int,
    ) {
        selectedDate = Calendar.getInstance()
        selectedDate?.set(Calendar.YEAR, year)
        selectedDate?.set(Calendar.MONTH, month)
        selectedDate?.set(Calendar.DAY_OF_MONTH, day)
        mBinding?.editUserBirthday?.setText(selectedDate?.time?.formatForBirthDate())
    }

    /**
     * Receives the option chosen in PhotoFragment as one of the strings "gallery", "camera" or
     * "delete".
     */
    override fun onButtonClicked(clicked: String) {
        when (clicked) {
            "gallery" -> {
                getImageGallery()
            }
            "camera" -> {
                // Requests the camera permission; requestPermissionCamera starts the capture once
                // the permission is granted.
                requestPermissionCamera.launch(android.Manifest.permission.CAMERA)
            }
            "delete" -> {
                // After confirmation, clears the stored image URI, removes the image drawable and
                // shows the default avatar background.
                dialog = activity?.showInfoDialog(
                    "Resmi Kaldırmak İstiyor musunuz?",
                    description = "",
                    positiveButtonText = "Evet",
                    onPositiveButtonClick = {
                        prefHelper.saveUserProfileImage("")
                        mBinding?.imageProfileImage?.setImageResource(0)
                        mBinding?.imageProfileImage?.setBackgroundResource(R.drawable.ic_user_default_image)
                        dialog?.dismiss()
                    },
                    negativeButtonText = "İptal",
                )
            }
            else -> Toast.makeText(activity, "else", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Acts only on RESULT_OK with a non-null intent. A null data URI binds nothing, but the edit
     * and click events are still sent.
     */
    private fun loadImage(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    val imageUrl = data.data
                    imageUrl?.let {
                        mBinding?.imageProfileImage?.bindImageProfile(it)
                        prefHelper.saveUserProfileImage(it.toString())
                    }
                    analyticsSender.sendEditProfileEvent(false, true)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                analyticsSender.sendClickEvent("Profil Fotoğraf Güncelleme")
            }
        }
    }

    /**
     * Only RESULT_LOAD_IMAGE is handled; any other request code is left to the superclass.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RESULT_LOAD_IMAGE -> {
                loadImage(resultCode, data)
            }
        }
    }

    /**
     * Request codes for onActivityResult, plus the CMS keys passed to getCmsString for texts shown
     * on this screen.
     */
    companion object {
        const val RESULT_LOAD_IMAGE = 100
        const val TAKE_PICTURE = 101

        const val CMS_KEY_PROFILE_EDIT_EMAIL_ERROR = "update.profile.wrong.mail.format"
        const val CMS_KEY_PROFILE_EDIT_POPUP_DESCRIPTION = "profile.edit.update.warn.popup.msg"
        const val CMS_KEY_PROFILE_EDIT_POPUP_APPROVE_BUTTON = "profile.edit.update.warn.approve.button.text"
        const val CMS_KEY_PROFILE_EDIT_POPUP_CANCEL_BUTTON = "profile.edit.update.warn.cancel.button.text"

        const val REPORT_KEY_VIEW_MYSETTINGS = "view.mysettings"
        const val REPORT_KEY_VIEW_SENTUS = "view.sentus"
        const val REPORT_KEY_SET_NOTIFICATION = "set.notification"
        const val GENDER_LIST_KEY = "profile.gender.list"
    }
}
