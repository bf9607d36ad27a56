package com.sysabex.bizce

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.bizce.core.BizceApp
import com.sysabex.melvonia.DGLoginCoordinator
import com.sysabex.melvonia.R
import com.sysabex.melvonia.client.model.Account
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity
import com.sysabex.melvonia.flow.activeSessions.DGActiveSessionsActivity
import com.sysabex.melvonia.flow.changePassword.DGChangePasswordActivity
import com.sysabex.melvonia.flow.regionSelect.DGRegionSelectActivity
import com.sysabex.melvonia.flow.weblogin.WebLoginActivity
import com.sysabex.melvonia.model.result.DGResult
import com.sysabex.melvonia.model.result.DGResultType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The login library's change password, active sessions and widget login, against the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginLibraryTest : AppJourney() {
    /**
     * The application is cast to BizceApp so tests can reach dgLoginCoordinator and use it as the
     * Context for intents.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BizceApp

    /**
     * This runs after each test, so a changed password or an enabled captcha does not leak into
     * the next test. It writes back the password the change-password tests submit as current.
     */
    @After
    fun restoreSignIn() {
        signIn.captchaRequired = false
        signIn.account("5304445566")!!.password = "Bizce2025"
    }

    /** The library's session as the app's sign-in (through DGLoginCoordinator) leaves it: the device's account. */
    private fun dgSession() {
        signIn.setDeviceAccount("5301112233")
        runForResult(launch(), DGDispatcherActivity::class.java)
    }

    /** The library's change password screen, with the app config its sign-in flow loaded (regions, texts). */
    private fun changePasswordScreen(): Activity {
        dgSession()
        // The title check confirms the screen came up with the texts the sign-in flow loaded,
        // before the test changes anything.
        return start(DGChangePasswordActivity::class.java, DGChangePasswordActivity.createIntent(app, false, "5304445566", null, null, null)).also {
            assertEquals("Şifre Değiştir", it.findViewById<TextView>(R.id.textViewTitle).text.toString())
        }
    }

    /**
     * Fills all three password fields and presses the bottom button. Each call can send at most
     * one change password request, and the tests count those through changePasswordCalls.
     */
    private fun Activity.submit(current: String, new: String, repeat: String) {
        findViewById<EditText>(R.id.editTextCurrentPassword).setText(current)
        findViewById<EditText>(R.id.editTextPassword).setText(new)
        findViewById<EditText>(R.id.editTextPasswordRepeat).setText(repeat)
        findViewById<View>(R.id.buttonBottom).performClick()
    }

    private fun changePasswordCalls() = signIn.calls.filter { it.path == "dg/changePassword.json" }

    @Test
    fun changePasswordInAnotherRegionAfterTheCaptcha() {
        val screen = changePasswordScreen()
        // The captcha is enabled only after the screen is open. That makes the first submit come
        // back with a captcha demand instead of a change.
        signIn.captchaRequired = true
        screen.findViewById<View>(R.id.textViewGsmRegion).performClick()
        runForResult(screen, DGRegionSelectActivity::class.java) { picker ->
            val list = (picker as FragmentActivity).supportFragmentManager.fragments.single().requireView() as ListView
            list.performItemClick(null, 1, 1)
        }
        assertEquals("+49", screen.findViewById<TextView>(R.id.textViewGsmRegion).text.toString())
        screen.submit("Bizce2025", "Yeni2025", "Yeni2025")
        // The captcha layout appears and the stored password is unchanged, which shows the first
        // submit was turned away.
        idleUntil("the captcha") { screen.findViewById<View>(R.id.relativeLayoutCaptcha).visibility == View.VISIBLE }
        assertEquals("Bizce2025", signIn.account("5304445566")!!.password)
        screen.findViewById<EditText>(R.id.editTextCaptcha).setText(standin.SignInStandIn.CAPTCHA_TEXT)
        screen.submit("Bizce2025", "Yeni2025", "Yeni2025")
        (awaitDialog("the result") as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(screen.isFinishing)
        assertEquals("Yeni2025", signIn.account("5304445566")!!.password)
        assertEquals(2, changePasswordCalls().last().body["regionCodeId"])
    }

    @Test
    fun shortOrUnmatchedNewPasswordIsRefused() {
        val screen = changePasswordScreen()
        val sent = changePasswordCalls().size
        // First the new password is only five characters, which gives the length message. Then two
        // long-enough passwords differ, which gives the match message.
        screen.submit("Bizce2025", "Yeni1", "Yeni1")
        assertEquals("Yeni şifren en az 6 karakter olmalı.", shadowOf(awaitDialog("the length error") as AlertDialog).message)
        screen.submit("Bizce2025", "Yeni2025", "Yeni2026")
        assertEquals("Yeni şifreler aynı değil.", shadowOf(awaitDialog("the match error") as AlertDialog).message)
        assertEquals(sent, changePasswordCalls().size)
    }

    @Test
    fun activeSessionsListRemoveAndSignInWithAnAccount() {
        dgSession()
        // Builds two accounts with ids 1 and 2. They are wrapped in an ArrayList so the list goes
        // into the intent as a Serializable under the library's item key.
        val accounts = arrayListOf(1L to "5301112233", 2L to "5304445566").map { (id, msisdn) -> Account().also { it.id = id; it.msisdn = msisdn } }
        val intent = Intent(app, DGActiveSessionsActivity::class.java).putExtra("bundle.key.item", ArrayList(accounts))
        val screen = start(DGActiveSessionsActivity::class.java, intent)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Each row is cast to ViewGroup because its second child is the remove control clicked
        // below.
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView as android.view.ViewGroup

        row(1).getChildAt(1).performClick()
        (awaitDialog("the remove question") as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil("the removal") { list.adapter!!.itemCount == 1 }
        assertEquals(2, signIn.calls.last { it.path == "dg/removeAccount.json" }.body["id"])

        row(0).performClick()
        idleUntil("the sign-in") { screen.isFinishing }
        val result = shadowOf(screen).resultIntent.getSerializableExtra("bundle.key.item") as DGResult
        assertEquals(DGResultType.SUCCESS_LOGIN, result.dgResultType)
        assertEquals("5301112233", signIn.accountForToken(result.loginToken)!!.msisdn)

        // Another account: the button opens the web login page, which signs it in.
        val again = start(DGActiveSessionsActivity::class.java, intent)
        // A fresh screen is built from the same intent, and its new-user button goes to
        // WebLoginActivity instead of a listed account.
        again.findViewById<View>(R.id.buttonNewUser).performClick()
        runForResult(again, WebLoginActivity::class.java) { signInOnThePage(it, "5304445566", "Bizce2025") }
        val other = shadowOf(again).resultIntent.getSerializableExtra("bundle.key.item") as DGResult
        assertEquals(DGResultType.SUCCESS_LOGIN, other.dgResultType)
        assertEquals("5304445566", standin.BackendStandIn.msisdnForToken(other.loginToken))
    }

    @Test
    fun widgetLoginBroadcastsTheSignedInResult() {
        // No activity is involved here: the coordinator starts from the application, so the result
        // is looked for among the application's broadcasts.
        signIn.setDeviceAccount("5301112233")
        app.dgLoginCoordinator.startForWidgetLogin(app)
        var broadcast: Intent? = null
        // The condition stores the first broadcast with the result action each time it is checked,
        // so broadcast holds it once the wait ends.
        idleUntil("the widget result") {
            broadcast = shadowOf(app).broadcastIntents.firstOrNull { it.action == DGLoginCoordinator.DG_WIDGET_BROADCAST_RESULT }
            broadcast != null
        }
        val result = broadcast!!.getSerializableExtra("bundle.key.item") as DGResult
        assertEquals(DGResultType.SUCCESS_LOGIN, result.dgResultType)
        assertEquals("5301112233", signIn.accountForToken(result.loginToken)!!.msisdn)
    }
}
