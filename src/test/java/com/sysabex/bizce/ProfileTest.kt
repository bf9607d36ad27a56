/*
 * Robolectric tests that sign a returning user in, open the profile tab of MainActivity, drive its
 * screens by clicks, then check the result in backend, the preferences, the push SDK's inbox list
 * or signIn. profile() runs first in each test: it sets main, which screen(), menu(), field(),
 * click() and sheet() read on each call. open() taps one of the six menu rows by position (0
 * notifications, 1 settings, 2 questions, 3 contact, 5 logout in these tests) and waits for the
 * screen it opens. Tests that change backend or inbox data do so before profile(), so the screens
 * load the changed data.
 */
package com.sysabex.bizce

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.obsalio.Obsalio
import com.obsalio.ObsalioPushObject
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.data.prefs.PrefHelper
import com.sysabex.bizce.ui.dialog.DBDialog
import com.sysabex.bizce.ui.main.MainActivity
import com.sysabex.bizce.ui.main.profile.ContactUsFragment
import com.sysabex.bizce.ui.main.profile.PopularQuestionFragment
import com.sysabex.bizce.ui.main.profile.ProfileFragment
import com.sysabex.bizce.ui.main.profile.SettingsFragment
import com.sysabex.bizce.ui.main.profile.notification.NotificationListFragment
import com.sysabex.bizce.ui.splash.SplashActivity
import com.sysabex.bizce.util.AppIconType
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The profile tab and what its menu opens: settings and consent, notifications, contact, FAQ, logout. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppJourney() {
    /**
     * Set by profile() and reassigned after each recreate(); the helpers read it on every call, so
     * they follow the current activity.
     */
    private lateinit var main: MainActivity

    /** Signs the returning user in as LoginJourneyTest does and opens the profile tab. */
    private fun profile(msisdn: String = "5301112233") {
        // The device account is set before launch(), because the splash starts the login as it
        // opens; the default number is the one the tests look up in backend.
        signIn.setDeviceAccount(msisdn)
        val splash = launch() as SplashActivity
        // Completes the login step the splash started for a result, so the splash can go on to the
        // main screen.
        runForResult(splash, DGDispatcherActivity::class.java)
        // The splash finishing marks the hand-over, so next() below finds the activity it started.
        idleUntil("the main screen") { splash.isFinishing }
        main = next(splash, MainActivity::class.java) as MainActivity
        main.findViewById<View>(R.id.destination_profile).performClick()
        // The six rows appear only after navigation and the adapter fill, so open() can count on
        // them once this wait ends.
        idleUntil("the profile menu") { screen() is ProfileFragment && menu().adapter?.itemCount == 6 }
    }

    /**
     * The nav host's primary navigation fragment is the current destination; mid-navigation it can
     * be null or another screen, which is why the waits test it with is before using it.
     */
    private fun screen(): Fragment? = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    private fun menu() = main.findViewById<RecyclerView>(R.id.profile_item_recycler)

    /** Taps the profile menu row [position] and waits for the screen it opens. */
    private fun open(position: Int, expected: Class<out Fragment>) {
        // Waits for the menu again so open() can be called right after coming back from another
        // screen; menu()?. is used because the recycler may be absent while another destination
        // shows.
        idleUntil("the profile menu") { screen() is ProfileFragment && menu()?.adapter?.itemCount == 6 }
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so the
        // row is scrolled into view and the looper idled to lay it out first.
        menu().scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        menu().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.profile_item_root_layout).performClick()
        // For logout (row 5) the expected class is ProfileFragment itself, so this wait ends at
        // once and the caller waits for the dialog instead.
        idleUntil(expected.simpleName) { expected.isInstance(screen()) && screen()!!.isResumed }
    }

    private fun field(id: Int) = main.findViewById<EditText>(id)
    /**
     * performClick returns true only when a click listener ran, so click() also fails the test on
     * a view with no listener.
     */
    private fun click(id: Int) = assertTrue(main.findViewById<View>(id).performClick())
    /**
     * The as cast throws if no fragment has the tag bottomSheet, so a bare sheet() call asserts
     * that a sheet is open; consentSheet() uses as? to wait instead.
     */
    private fun sheet(): DialogFragment = screen()!!.parentFragmentManager.findFragmentByTag("bottomSheet") as DialogFragment
    /**
     * The consent switch once the settings screen has read the consent (it sets the switch's
     * listener then) and the company list the sheet shows.
     */
    private fun consent(): CheckBox = main.findViewById<CheckBox>(R.id.checkbox_tei).also { box ->
        idleUntil("the consent read") {
            // Both are private fields reached by reflection, mOnCheckedChangeListener of
            // CompoundButton and etkKodList of the fragment; renaming either makes this wait fail
            // at run time rather than at compile time.
            ReflectionHelpers.getField<Any?>(box, "mOnCheckedChangeListener") != null &&
                ReflectionHelpers.getField<List<String>>(screen(), "etkKodList").isNotEmpty()
        }
    }

    private fun consentSheet(): android.app.Dialog {
        // The sheet is not there at the moment of the click, so this waits until its dialog is
        // showing before returning it.
        idleUntil("the consent sheet") { (screen()!!.parentFragmentManager.findFragmentByTag("bottomSheet") as? DialogFragment)?.dialog?.isShowing == true }
        return sheet().dialog!!
    }

    /**
     * The getter resolves PrefHelper from Koin's global context on each access rather than holding
     * one instance.
     */
    private val prefs get() = GlobalContext.get().get<PrefHelper>()

    @Test
    fun profileIsShownAndAnEditIsSavedAndReadAgain() {
        profile()
        // The five fields show the seeded profile as text: first and last name, birthday as
        // day.month.year, mail and the gender's label.
        assertEquals(listOf("Ayşe", "Yılmaz", "14.03.1992", "ayse.yilmaz@example.com", "Kadın"),
            listOf(R.id.edit_profile_user_name, R.id.edit_user_lastname, R.id.edit_user_birthday, R.id.edit_user_mail_adress, R.id.edit_user_gender).map { field(it).text.toString() })
        // The number is the field's hint, not its text.
        assertEquals("5301112233", field(R.id.edit_user_msisdn).hint)
        // Fields start read-only; the edit button enables them.
        assertFalse(field(R.id.edit_profile_user_name).isEnabled)

        click(R.id.profile_user_edit)
        field(R.id.edit_profile_user_name).setText("Ayşegül")
        // The gender field opens a picker dialog instead of taking typed text; dialog() then
        // returns that picker.
        click(R.id.edit_user_gender)
        dialog().findViewById<View>(R.id.gender_dialog_male).performClick()
        click(R.id.btn_update_profile)
        // Update asks for confirmation first; nothing reaches backend before its positive button.
        awaitDialog("the confirmation").click(R.id.positiveButton)
        val saved = awaitDialog("the saved popup")
        assertEquals("Profiliniz güncellendi", saved.text(R.id.text_view_title))
        // The backend keeps gender as the code m, while the field shows the label Erkek, checked
        // at the end.
        assertEquals("Ayşegül" to "m", backend.profile("5301112233")!!.let { it.firstName to it.gender })
        saved.click(R.id.positiveButton)
        // Closing the saved popup leaves edit mode, so the fields are disabled again.
        assertFalse(field(R.id.edit_profile_user_name).isEnabled)

        // Going to the home tab and back makes the profile screen read the user again; waiting for
        // the new name shows the saved value came back.
        main.findViewById<View>(R.id.destination_home).performClick()
        main.findViewById<View>(R.id.destination_profile).performClick()
        idleUntil("the profile read again") { screen() is ProfileFragment && field(R.id.edit_profile_user_name).text.toString() == "Ayşegül" }
        assertEquals("Erkek", field(R.id.edit_user_gender).text.toString())
    }

    @Test
    fun anEditOfTheNameLeavesAnUnsetGenderUnset() {
        // Clears the gender before the screen loads, so the form opens with no gender chosen.
        backend.profile("5301112233")!!.gender = null
        profile()
        click(R.id.profile_user_edit)
        field(R.id.edit_profile_user_name).setText("Ayşegül")
        click(R.id.btn_update_profile)
        awaitDialog("the confirmation").click(R.id.positiveButton)
        awaitDialog("the saved popup")
        // Saving a name change sends the gender still unset rather than a default.
        assertEquals("Ayşegül" to null, backend.profile("5301112233")!!.let { it.firstName to it.gender })
    }

    @Test
    fun editRefusesABadEmailAndLeavingEditModeDropsTheEdits() {
        profile()
        click(R.id.profile_user_edit)
        field(R.id.edit_profile_user_name).setText("Başka")
        field(R.id.edit_user_mail_adress).setText("ayse@")
        click(R.id.btn_update_profile)
        // A mail with nothing after @ is refused with an error on the field, and the update stops
        // there.
        assertEquals("Lütfen geçerli bir e-posta adresi girin.", field(R.id.edit_user_mail_adress).error)
        // Idling lets any pending dialog show, so the check below would see a confirmation had one
        // been started.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it is DBDialog })

        // A second tap on edit leaves edit mode, which restores the stored name and mail and
        // clears the error.
        click(R.id.profile_user_edit)
        assertEquals("Ayşe" to "ayse.yilmaz@example.com", field(R.id.edit_profile_user_name).text.toString() to field(R.id.edit_user_mail_adress).text.toString())
        assertNull(field(R.id.edit_user_mail_adress).error)
        // Nothing was written: the backend still has the old name.
        assertEquals("Ayşe", backend.profile("5301112233")!!.firstName)
    }

    /** The intent started for a result with this action (the home tab's permission request may come between). */
    private fun startedForResult(action: String): Intent {
        // found is set inside the condition that ends the wait, so found!! has a value once the
        // wait returns.
        var found: Intent? = null
        idleUntil(action) {
            // Drains the started-for-result queue in order until it gives null; intents before the
            // match are consumed and dropped, so a later call cannot see them.
            generateSequence { shadowOf(main).nextStartedActivityForResult }.map { it.intent }
                .firstOrNull { it.action == action }?.also { found = it } != null
        }
        return found!!
    }

    @Test
    fun photoFromCameraOrGalleryIsKeptAsItsUriAndDeleteClearsIt() {
        profile()
        // Both permissions are granted up front so the sheet's buttons lead to the camera and
        // gallery intents with no permission request in between.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        click(R.id.image_profile_image)
        shadowOf(Looper.getMainLooper()).idle()
        sheet().dialog!!.findViewById<View>(R.id.btn_camera).performClick()
        val camera = startedForResult("android.media.action.IMAGE_CAPTURE")
        // The camera result carries no data, so the stored value must be a uri the app chose
        // before the capture; the check wants it under the app's file provider authority.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null)
        val photo = prefs.getUserProfileImage()
        // The stored value is the assert message, so a failure shows it.
        assertTrue(photo, photo.startsWith("content://com.sysabex.akk.provider/"))

        click(R.id.image_profile_image)
        shadowOf(Looper.getMainLooper()).idle()
        sheet().dialog!!.findViewById<View>(R.id.btn_gallery).performClick()
        val gallery = startedForResult(Intent.ACTION_PICK)
        // The gallery result carries the picked image in its data, and the preference stores that
        // uri string unchanged.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        assertEquals("content://media/external/images/media/7", prefs.getUserProfileImage())

        click(R.id.image_profile_image)
        shadowOf(Looper.getMainLooper()).idle()
        sheet().dialog!!.findViewById<View>(R.id.btn_delete_photo).performClick()
        // Deleting asks first; confirming stores an empty string, not null.
        awaitDialog("the delete question").click(R.id.positiveButton)
        assertEquals("", prefs.getUserProfileImage())
    }

    @Test
    fun consentWritesAreReadBackAndTheNotificationSwitchOpensTheSystemSettings() {
        profile()
        open(1, SettingsFragment::class.java)
        val etk = consent()
        // The seeded user has the consent given.
        assertTrue(etk.isChecked)
        // The notification switch starts the system's app notification settings for this package
        // instead of toggling anything in the app.
        click(R.id.checkbox_settings)
        val system = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS to main.packageName, system.action to system.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        // Unticking a given consent writes the withdrawal at once, with no sheet; the wait ends
        // when the backend holds false.
        etk.performClick()
        idleUntil("the consent withdrawn") { backend.consents("5301112233")!!.etkPermitted == false }
        assertEquals("Ticari ileti izninizi kaldırdınız. Kampanyalardan artık haberdar edilmeyeceksiniz.", awaitDialog("the notice").text(R.id.text_view_title))
        // Back leaves settings, so reopening it reads the consent again from the backend.
        main.onBackPressed()
        open(1, SettingsFragment::class.java)
        val again = consent()
        assertFalse(again.isChecked)

        // Ticking a withdrawn consent does not write: it opens the consent sheet.
        again.performClick()
        val text = consentSheet()
        assertTrue(text.findViewById<TextView>(R.id.etk_popup_text_description).text.contains("Bizce Ödeme Hizmetleri A.Ş."))
        // Its accept button stays disabled until the sheet's own checkbox is ticked.
        assertFalse(text.findViewById<View>(R.id.positive_button_etk).isEnabled)
        text.findViewById<CheckBox>(R.id.checkbox_etk).performClick()
        text.findViewById<View>(R.id.positive_button_etk).performClick()
        // The sheet is a dialog too, showing until the write's answer.
        idleUntil("the success popup") { dialog().let { it is DBDialog && it.isShowing && it.text(R.id.text_view_title) == "BAŞARILI" } }
        // Closing the success popup brings back the profile menu, which open() below waits for.
        dialog().click(R.id.positiveButton)
        // The accepted consent is now stored as true, and reopening settings shows it ticked.
        assertEquals(true, backend.consents("5301112233")!!.etkPermitted)
        open(1, SettingsFragment::class.java)
        assertTrue(consent().isChecked)
    }

    @Test
    fun decliningTheConsentSheetWritesNothing() {
        // The consent is unset in the user record, so the switch starts unticked and a tap opens
        // the sheet.
        backend.user("5301112233")!!.etkPermitted = null
        profile()
        open(1, SettingsFragment::class.java)
        val etk = consent()
        etk.performClick()
        // The back key leaves it open: only its buttons answer it.
        consentSheet().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet().dialog!!.isShowing)
        consentSheet().findViewById<View>(R.id.negative_button_etk).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Declining puts the switch back to unticked.
        assertFalse(etk.isChecked)
        // A withdrawal would have shown its notice as it wrote.
        assertTrue(ShadowDialog.getShownDialogs().none { it is DBDialog })
        // The consent stays unset, neither given nor withdrawn.
        assertNull(backend.consents("5301112233")!!.etkPermitted)
    }

    @Test
    fun aSheetOpenWhenTheScreenIsRecreatedClosesWithIt() {
        // With the consent unset, the later tap opens the sheet rather than writing a withdrawal.
        backend.user("5301112233")!!.etkPermitted = null
        profile()
        click(R.id.image_profile_image)
        shadowOf(Looper.getMainLooper()).idle()
        // sheet() throws if the photo sheet is not there, so this asserts it opened.
        sheet()
        // recreate gives a new activity; main is reassigned so the helpers look at it.
        main = recreate(main) as MainActivity
        // After recreation no fragment holds the tag bottomSheet, so the photo sheet did not come
        // back.
        idleUntil("the photo sheet to close") { screen() is ProfileFragment && screen()!!.parentFragmentManager.findFragmentByTag("bottomSheet") == null }
        open(1, SettingsFragment::class.java)
        consent().performClick()
        consentSheet()
        main = recreate(main) as MainActivity
        idleUntil("the consent sheet to close") { screen() is SettingsFragment && screen()!!.parentFragmentManager.findFragmentByTag("bottomSheet") == null }
        // Closing the consent sheet this way wrote nothing.
        assertNull(backend.consents("5301112233")!!.etkPermitted)
    }

    @Test
    fun openingAnUnreadNotificationMarksItRead() {
        // The inbox list is cleared and filled before profile(), so the notification screen reads
        // exactly these three pushes in this order.
        Obsalio.pushes.clear()
        // These two keep the default inboxStatus and count as unread; the third, with status 1,
        // counts as read.
        Obsalio.pushes += listOf("Yeni kampanya", "Haftanın fırsatı").map { ObsalioPushObject(pushStyle = ObsalioPushObject.PushStyle(it)) }
        Obsalio.pushes += ObsalioPushObject(inboxStatus = 1, pushStyle = ObsalioPushObject.PushStyle("Okundu"))
        profile()
        open(0, NotificationListFragment::class.java)
        val list = main.findViewById<RecyclerView>(R.id.recycler_notification)
        val count = main.findViewById<TextView>(R.id.text_view_notification_count)
        idleUntil("the inbox") { list.adapter?.itemCount == 3 }
        // The count shows the two unread pushes.
        assertEquals("2", count.text.toString())

        // Rows are tapped on their text view; positions follow the list order.
        fun tap(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.profile_notification_item_text).performClick()
        tap(1)
        idleUntil("the count to drop") { count.text.toString() == "1" }
        // Opening the second push set its status to 1; the first still has 2, the unread value.
        assertEquals(listOf(2, 1, 1), Obsalio.pushes.map { it.inboxStatus })
        tap(0)
        // With no unread left the count holder is hidden (GONE) rather than showing zero.
        idleUntil("no unread left") { main.findViewById<View>(R.id.notification_count_holder).visibility == View.GONE }
    }

    @Test
    fun contactFormChecksItsFieldsThenSendsTheMessage() {
        profile()
        open(3, ContactUsFragment::class.java)
        // Name and number are filled in from the profile; the name is first and last name joined
        // by a space.
        assertEquals("Ayşe Yılmaz" to "5301112233", field(R.id.edit_contact_us_name).text.toString() to field(R.id.edit_contact_us_number).text.toString())
        val subject = main.findViewById<Spinner>(R.id.spinner_subject)
        // The subject list has four entries; the one shown at first is the prompt checked below.
        assertEquals(4, subject.adapter.count)

        field(R.id.edit_contact_us_email).setText("ayse@")
        click(R.id.button_send_message)
        // Each send stops at the first field that fails: mail, then subject, then message.
        assertEquals("Lütfen geçerli bir e-posta adresi girin.", field(R.id.edit_contact_us_email).error)
        field(R.id.edit_contact_us_email).setText("ayse@example.com")
        click(R.id.button_send_message)
        // With a valid mail the send stops at the subject, which still shows its prompt.
        assertEquals("Konu seçiniz", (subject.selectedView as TextView).text.toString())
        // Entry 2 is the subject whose text reaches the backend below.
        subject.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.button_send_message)
        assertEquals("Boş Mesaj Gönderilemez", field(R.id.message_area).error)
        // None of the three refused sends reached the backend.
        assertTrue(backend.contactMessages().isEmpty())

        field(R.id.message_area).setText("Kod gelmedi.")
        click(R.id.button_send_message)
        val sent = awaitDialog("the sent popup")
        // The stored message holds the prefilled name, the typed mail, the chosen subject's text
        // and the message.
        assertEquals(listOf("Ayşe Yılmaz", "ayse@example.com", "Uygulama Kullanımı", "Kod gelmedi."),
            backend.contactMessages().single().let { listOf(it.fullName, it.email, it.subject, it.message) })
        sent.click(R.id.positiveButton)
        // Closing the sent popup returns to the profile menu.
        idleUntil("back on the profile") { screen() is ProfileFragment }
    }

    @Test
    fun popularQuestionsOpenFromTheMenuAndBackReturns() {
        profile()
        open(2, PopularQuestionFragment::class.java)
        assertEquals("SIK SORULAN SORULAR", main.findViewById<TextView>(R.id.fragment_popular_question_title).text.toString())
        // The screen's own back image, not the system back, returns to the profile.
        click(R.id.image_back_popular_question)
        idleUntil("back on the profile") { screen() is ProfileFragment }
    }

    @Test
    fun logoutEndsTheSessionsAndResetsTheIcon() {
        profile()
        val pm = main.packageManager
        // AppIconType.value is a class name, so each type maps to a launcher component in this
        // package.
        fun icon(type: AppIconType) = ComponentName(main, type.value)
        // Disabling the default icon and enabling the summer one sets up a changed icon for logout
        // to reset.
        pm.setComponentEnabledSetting(icon(AppIconType.DEFAULT), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0)
        pm.setComponentEnabledSetting(icon(AppIconType.SUMMER), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0)

        // Row 5 shows the logout question over the profile instead of navigating.
        open(5, ProfileFragment::class.java)
        val question = awaitDialog("the logout question")
        assertEquals("Çıkış yapmak istediğinize emin misiniz?", question.text(R.id.text_view_description))
        // Confirming logs out; the restart 1.5 s later ends the process, so the clock stays before it.
        question.click(R.id.negativeButton)
        // Logout clears the user held by UserManager, ends the backend session and logs this
        // number out of signIn.
        idleUntil("the user to be gone") { UserManager.user == null }
        assertFalse(backend.hasSession("5301112233"))
        idleUntil("the sign-in logout") { signIn.logouts.any { it.msisdn == "5301112233" } }
        // The default icon is enabled again and the summer one disabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(icon(AppIconType.DEFAULT)))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(icon(AppIconType.SUMMER)))
    }
}
