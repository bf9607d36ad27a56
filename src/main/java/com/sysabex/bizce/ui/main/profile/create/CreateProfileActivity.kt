/*
 * Collects the data for a new profile and submits it. populateUI wires everything: it observes
 * CreateProfileViewModel's loading, error and result LiveData, fills labels and hints from CMS
 * strings, and on submit reads the form into a Profile that it passes to createProfile. The result
 * arrives as a signal on createProfileSuccess, after which the screen shows whatever popup the
 * view model stored in createProfilePopupLiveData. The birthday field is filled through a date
 * picker, and setBirthDate formats the chosen date into it.
 */
package com.sysabex.bizce.ui.main.profile.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.RadioButton
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingActivity
import com.sysabex.bizce.client.dto.base.PopupType
import com.sysabex.bizce.client.dto.profile.Profile
import com.sysabex.bizce.customViews.TButton
import com.sysabex.bizce.customViews.TEditText
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.databinding.ActivityCreateProfileBinding
import com.sysabex.bizce.extensions.formatForBirthDate
import com.sysabex.bizce.extensions.getHtmlString
import com.sysabex.bizce.extensions.showDatePicker
import com.sysabex.bizce.extensions.showErrorDialog
import com.sysabex.bizce.extensions.showPopup
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class CreateProfileActivity : BaseBindingActivity<ActivityCreateProfileBinding>() {

    companion object {
        const val CMS_KEY_PROFILE_TITLE = "update.profile.title"
        const val CMS_KEY_PROFILE_BUTTON_TITLE = "update.profile.button.title"
        const val CMS_KEY_PROFILE_FIRSTNAME = "update.profile.firstname"
        const val CMS_KEY_PROFILE_LASTNAME = "update.profile.lastname"
        const val CMS_KEY_PROFILE_BIRTHDAY = "update.profile.birthdate"
        const val CMS_KEY_PROFILE_EMAIL = "update.profile.eposta"
        const val CMS_KEY_PROFILE_FEMALE = "update.profile.female"
        const val CMS_KEY_PROFILE_MALE = "update.profile.male"
        const val CMS_KEY_CLARIFICATION_TEXT = "agreement.clarification.text"

        fun newIntent(context: Context): Intent {
            return Intent(context, CreateProfileActivity::class.java)
        }

        /**
         * Same as the plain variant, plus a Boolean extra under the key bundle.key.item.
         */
        fun newIntent(context: Context, item: Boolean): Intent {
            val intent = Intent(context, CreateProfileActivity::class.java)
            intent.putExtra("bundle.key.item", item)
            return intent
        }

    }

    override val screenName: String
        get() = getString(R.string.ga_update_profile_title)

    override val screenClass: String
        get() = this::class.java.simpleName

    /**
     * Resolved lazily through Koin and scoped to this activity, so it outlives configuration
     * changes and keeps its LiveData values.
     */
    val mViewModel by viewModel<CreateProfileViewModel>()


    override fun getContentViewLayoutResId(): Int = R.layout.activity_create_profile

    override fun populateUI(bundle: Bundle?) {

        analyticsSender.sendScreenView(screenName, screenClass)

        // Any API exception shows an error dialog whose positive button closes the screen, so
        // confirming the dialog leaves the form instead of returning to it for a retry.
        mViewModel.apiExceptionLiveData.observe(this) {
            showErrorDialog(onPositiveButtonClick = { finish() })
        }

        mViewModel.loading.observe(this) { loading ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // Fires for both true and false, and the Boolean itself is ignored; the popup type decides
        // the outcome. Only a SUCCESS popup closes the screen once it is shown, any other type
        // keeps the form open for correction, and a null popup shows nothing.
        mViewModel.createProfileSuccess.observe(this) {
            mViewModel.createProfilePopupLiveData.value?.let {
                if (it.type == PopupType.SUCCESS) {
                    showPopup(it) {
                        finish()
                    }
                } else {
                    showPopup(it)
                }
            }
        }

        val buttonSubmit = findViewById<TButton>(R.id.buttonSubmit)

        buttonSubmit.setOnClickListener {

            val name = findViewById<TEditText>(R.id.edit_text_name).text.toString()
            val lastName = findViewById<TEditText>(R.id.edit_text_lastname).text.toString()
            val eMail = findViewById<TEditText>(R.id.edit_text_email).text.toString()
            val birthdate = findViewById<TEditText>(R.id.edit_text_birthday).text.toString()
            // If neither radio button is checked, the gender falls back to m.
            val gender = if (findViewById<RadioButton>(R.id.radio_female).isChecked) {
                "f"
            } else {
                "m"
            }

            // Null when no user is stored, and the Profile is still sent with a null msisdn.
            val msisdn = UserManager.user?.msisdn

            val profile = Profile(
                msisdn = msisdn,
                gender = gender,
                email = eMail,
                birthDateStr = birthdate,
                firstName = name,
                lastName = lastName
            )
            mViewModel.createProfile(profile)
        }

        val editTextBirthday = findViewById<TEditText>(R.id.edit_text_birthday)
        editTextBirthday.setOnClickListener {
            this@CreateProfileActivity.showDatePicker({ _, year, month, dayOfMonth ->
                this@CreateProfileActivity.setBirthDate(dayOfMonth, month, year)
            }, {
                // The second callback empties the field, so the submitted birthDateStr becomes an
                // empty string.
                editTextBirthday.setText("")
            })
        }

        findViewById<TTextView>(R.id.text_view_title).text = getCmsString(CMS_KEY_PROFILE_TITLE)
        findViewById<TButton>(R.id.buttonSubmit).text =
            getCmsString(CMS_KEY_PROFILE_BUTTON_TITLE)
        // Only the hint shows the stored first name, and it falls back to the CMS label when the
        // user or the name is null; the submitted value is the typed text, so an untouched field
        // sends an empty string.
        findViewById<TEditText>(R.id.edit_text_name).hint =
            UserManager.user?.firstname ?: getCmsString(CMS_KEY_PROFILE_FIRSTNAME)
        findViewById<TEditText>(R.id.edit_text_lastname).hint =
            UserManager.user?.lastname ?: getCmsString(CMS_KEY_PROFILE_LASTNAME)
        findViewById<TEditText>(R.id.edit_text_birthday).hint =
            getCmsString(CMS_KEY_PROFILE_BIRTHDAY)
        findViewById<TEditText>(R.id.edit_text_email).hint = getCmsString(CMS_KEY_PROFILE_EMAIL)
        findViewById<RadioButton>(R.id.radio_female).text = getCmsString(CMS_KEY_PROFILE_FEMALE)
        findViewById<RadioButton>(R.id.radio_male).text = getCmsString(CMS_KEY_PROFILE_MALE)
        // The CMS text is parsed as HTML, and LinkMovementMethod makes its links tappable.
        findViewById<TTextView>(R.id.txt_clarification).text =
            getCmsString(CMS_KEY_CLARIFICATION_TEXT).getHtmlString()
        findViewById<TTextView>(R.id.txt_clarification).movementMethod =
            LinkMovementMethod.getInstance()




    }

    /**
     * The month is stored in Calendar.MONTH, which is zero-based, so 5 March 1990 arrives as day
     * 5, month 2, year 1990. Only the date fields are replaced, and the time of day keeps the
     * current value.
     */
    private fun setBirthDate(day: Int, month: Int, year: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        val date = calendar.time
        findViewById<TEditText>(R.id.edit_text_birthday).setText(date.formatForBirthDate())
    }


}
