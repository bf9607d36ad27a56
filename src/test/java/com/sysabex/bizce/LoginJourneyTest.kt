package com.sysabex.bizce

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.ui.main.MainActivity
import com.sysabex.bizce.ui.main.profile.create.CreateProfileActivity
import com.sysabex.bizce.ui.splash.SplashActivity
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity
import com.sysabex.melvonia.flow.weblogin.WebLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-in through the login library, the backend's login, create profile and the consents. */
@RunWith(RobolectricTestRunner::class)
class LoginJourneyTest : AppJourney() {
    /**
     * The device account is set before launch because the dispatcher run that follows signs in
     * with it. The msisdn assertion checks that the signed-in user is this account and not some
     * other one.
     */
    private fun signedInSplash(msisdn: String): SplashActivity {
        signIn.setDeviceAccount(msisdn)
        val splash = launch() as SplashActivity
        runForResult(splash, DGDispatcherActivity::class.java)
        idleUntil("the user") { UserManager.user != null }
        assertEquals(msisdn, UserManager.user?.msisdn)
        return splash
    }

    @Test
    fun returningUserSignsInAndReachesTheMainScreen() {
        val splash = signedInSplash("5301112233")
        // For a returning user the splash finishes by itself once the user is signed in. next then
        // expects MainActivity to be the activity the splash started.
        idleUntil("the main screen") { splash.isFinishing }
        next(splash, MainActivity::class.java)
    }

    @Test
    fun withoutAnAccountTheLoginButtonSignsInOnTheWebLoginPage() {
        // With no device account set, sign-in cannot happen silently. So the login button must
        // appear and UserManager.user must still be null at that point.
        val splash = launch() as SplashActivity
        runForResult(splash, DGDispatcherActivity::class.java)
        val button = splash.findViewById<View>(R.id.button_login)
        idleUntil("the login button") { button.visibility == View.VISIBLE }
        assertNull(UserManager.user)
        button.performClick()
        // The button starts another dispatcher, which in turn opens WebLoginActivity. That page is
        // filled in with the number and password, and its result flows back through both levels.
        runForResult(splash, DGDispatcherActivity::class.java) { dispatcher ->
            runForResult(dispatcher, WebLoginActivity::class.java) { signInOnThePage(it, "5301112233", "Bizce2024") }
        }
        idleUntil("the user") { UserManager.user != null }
        assertEquals("5301112233", UserManager.user?.msisdn)
    }

    @Test
    fun newUserCreatesAProfileAndGivesConsent() {
        // This number has no profile on the backend, so the new-user path opens
        // CreateProfileActivity instead of the main screen.
        val splash = signedInSplash("5304445566")
        runForResult(splash, CreateProfileActivity::class.java) { form ->
            form.findViewById<EditText>(R.id.edit_text_name).setText("Can")
            form.findViewById<EditText>(R.id.edit_text_lastname).setText("Öztürk")
            form.findViewById<EditText>(R.id.edit_text_email).setText("can@example.com")
            form.findViewById<EditText>(R.id.edit_text_birthday).setText("01.02.1990")
            // The female radio button is stored as gender "f", which is checked against the
            // backend below.
            form.findViewById<RadioButton>(R.id.radio_female).isChecked = true
            form.findViewById<View>(R.id.buttonSubmit).performClick()
            awaitDialog("the profile saved popup").click(R.id.positiveButton)
        }
        // The !! makes the test fail if the submit stored no profile.
        val profile = backend.profile("5304445566")!!
        assertEquals("Can" to "can@example.com", profile.firstName to profile.email)
        assertEquals("f", profile.gender)

        // The agreement is approved only with its checkbox ticked. The clarification text follows
        // it, and the splash finishes only after both, when consents show both flags set.
        val agreement = awaitDialog("the user agreement")
        agreement.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        agreement.click(R.id.positiveButton)
        awaitDialog("the clarification text").click(R.id.positiveButton)
        idleUntil("the main screen") { splash.isFinishing }
        next(splash, MainActivity::class.java)
        val consents = backend.consents("5304445566")!!
        assertTrue(consents.agreementApproved && consents.clarificationAccepted)
    }

    @Test
    fun aRefusedProfileEndsTheFormThroughItsErrorDialogWithNothingStored() {
        val splash = signedInSplash("5304445566")
        runForResult(splash, CreateProfileActivity::class.java) { form ->
            form.findViewById<View>(R.id.buttonSubmit).performClick()
            awaitDialog("the error").click(R.id.positiveButton)
        }
        assertNull(backend.profile("5304445566"))
    }

    @Test
    fun decliningTheAgreementAsksAgainAndCanLogOut() {
        val splash = signedInSplash("5304445566")
        runForResult(splash, CreateProfileActivity::class.java) { it.finish() }
        val agreement = awaitDialog("the user agreement")
        agreement.click(R.id.imageViewClose)
        awaitDialog("the warning").click(R.id.positiveButton)
        assertTrue(agreement.isShowing)
        agreement.click(R.id.imageViewClose)
        awaitDialog("the warning again").click(R.id.negativeButton)
        assertTrue(splash.isFinishing)
        assertNull(UserManager.user)
        idleUntil("the sign-in logout") { signIn.logouts.isNotEmpty() }
        assertFalse(backend.consents("5304445566")!!.agreementApproved)
    }
}
