package com.sysabex.bizce

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ui.PlayerView
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.sysabex.bizce.base.BaseActivity
import com.sysabex.bizce.client.dto.menu.PrivilegeDetailItem
import com.sysabex.bizce.ui.main.expackageselling.DialogExtraPackageSelling
import com.sysabex.bizce.ui.main.home.detail.PrivilegeDetailActivity
import com.sysabex.bizce.ui.main.home.detail.list.PrivilegeListDetailActivity
import com.sysabex.bizce.ui.qrcode.QrCodeActivity
import com.sysabex.bizce.util.redirect.RedirectUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Privilege detail and its content types, the sub-list, promo and QR codes, packages and SMS. */
@RunWith(RobolectricTestRunner::class)
class PrivilegeTest : AppJourney() {
    /**
     * Holds the controller of every detail screen built, in build order. Tests that open several
     * screens leave all of them here.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Detail screens listen on the app-wide RxBus until destroyed: close them as the user would. */
    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    /** The detail screen a card's link opens, once its content shows. */
    private fun detail(from: Activity, postfix: String): PrivilegeDetailActivity {
        RedirectUtil.redirect(from as BaseActivity, "bizce://privilegedetail?urlPostfix=$postfix")
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(PrivilegeDetailActivity::class.java.name, intent.component?.className)
        // The screen is built through Robolectric.buildActivity rather than start, so its
        // controller can be kept for teardown.
        val screen = Robolectric.buildActivity(PrivilegeDetailActivity::class.java, intent).also { screens += it }.setup().get()
        // The card becomes visible only once the detail has loaded. An unknown privilege never
        // reaches that state, so that test uses next instead of this helper.
        idleUntil("the detail of $postfix") { screen.findViewById<View>(R.id.cardView).visibility == View.VISIBLE }
        return screen
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Wrapping the click in assertTrue makes a view with no click listener fail the test at once.
     */
    private fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())
    /**
     * Returns the newest intent the activity started and removes it, so repeated calls walk back
     * through earlier starts.
     */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity

    /**
     * Collects the report logs whose productId equals the URL postfix and keeps only their action
     * keys, in the order the backend returns them.
     */
    private fun logs(postfix: String) = backend.reportLogs().filter { it.model.path("productId").asText() == postfix }
        .map { it.model.path("actionKey").asText() }

    @Test
    fun detailShowsThePrivilegeAndAPromoCodeIsGivenAndCopied() {
        val screen = detail(signInToMain(USER), "kahve-kodu")
        assertEquals("Ayrıcalıklar" to "Kahve Bizden", screen.text(R.id.text_view_detail_title) to screen.text(R.id.text_view_title))
        assertEquals("Anlaşmalı kahvecilerde bu kodla bir kahve ücretsiz.", screen.text(R.id.text_view_description).trim())
        val terms = screen.findViewById<View>(R.id.terms_of_use_description)
        assertEquals("Kod kişiye özeldir, haftada bir kez kullanılabilir.", screen.text(R.id.terms_of_use_description))
        // The terms button toggles the terms text: the first click makes it visible, the second
        // sets it to GONE.
        screen.click(R.id.terms_of_use_button)
        assertEquals(View.VISIBLE, terms.visibility)
        screen.click(R.id.terms_of_use_button)
        assertEquals(View.GONE, terms.visibility)

        // The first press fetches a code that replaces the button label. It must equal the
        // backend's code for this user and offer OF-1001. The second press copies that label to
        // the clipboard.
        screen.click(R.id.buttonLeft)
        idleUntil("the code") { screen.text(R.id.buttonLeft).startsWith("KAHVE-") }
        assertEquals(backend.promoCode(USER, "OF-1001"), screen.text(R.id.buttonLeft))
        screen.click(R.id.buttonLeft)
        val clip = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(screen.text(R.id.buttonLeft), clip.getItemAt(0).text.toString())
        // The forwarding log arrives later, so the test waits for it. Exactly one forwarding entry
        // is expected for this privilege.
        idleUntil("the report log") { logs("kahve-kodu").isNotEmpty() }
        assertEquals(listOf("privilege.button.forwarding"), logs("kahve-kodu"))
    }

    @Test
    fun qrCodePromotionOpensTheQrScreenWithTheCode() {
        val screen = detail(signInToMain(USER), "sinema-qr")
        // For a QR promotion the button starts QrCodeActivity instead of showing the code. The
        // image is decoded to confirm it carries the user's code for OF-1002, and the button label
        // changes.
        screen.click(R.id.buttonLeft)
        val qr = start(QrCodeActivity::class.java, startedBy(screen, QrCodeActivity::class.java))
        val bitmap = (qr.findViewById<ImageView>(R.id.ivQr).drawable as BitmapDrawable).bitmap
        assertEquals(backend.promoCode(USER, "OF-1002"), decode(bitmap))
        assertEquals("QR Kodunuz", qr.text(R.id.tvTitle))
        assertEquals("QR Kodu Göster", screen.text(R.id.buttonLeft))
    }

    /**
     * Copies every pixel as an ARGB int, then lets ZXing binarize and read it. QRCodeReader.decode
     * throws when it finds no code, which fails the test.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    @Test
    fun promoCodesRunOutWithAnError() {
        val main = signInToMain(USER)
        (backend.seed.path("privileges").path("kahve-kodu") as ObjectNode).putArray("promoCodes")
        val screen = detail(main, "kahve-kodu")
        screen.click(R.id.buttonLeft)
        assertEquals("Bu ayrıcalığın kodları tükendi.", awaitDialog("the error").text(R.id.text_view_description))
        assertEquals("Kodu Al", screen.text(R.id.buttonLeft))
    }

    /** The contracts dialog of a package or charged SMS, filled in and approved. */
    private fun approveContracts(screen: PrivilegeDetailActivity, email: String) {
        // The contracts dialog is a fragment added to the detail screen only after the button
        // press, hence the wait before its view is read.
        idleUntil("the contracts") { screen.supportFragmentManager.fragments.any { it is DialogExtraPackageSelling } }
        val dialog = screen.supportFragmentManager.fragments.first { it is DialogExtraPackageSelling }.requireView()
        val approve = dialog.findViewById<View>(R.id.btn_ex_package_dialog_approve)
        // The preliminary information WebView must name the user's line, and the email field
        // starts filled in.
        assertTrue(shadowOf(dialog.findViewById<WebView>(R.id.ex_package_agreement_preliminary_information_desc)).lastLoadDataWithBaseURL.data.contains("Hat: $USER"))
        assertEquals("ayse.yilmaz@example.com", dialog.findViewById<EditText>(R.id.et_ex_package_agreement_mail_adress).text.toString())
        // Approve is enabled only with the checkbox ticked and a complete email. Ticking enables
        // it, "ayse@" disables it again, and the given address enables it once more.
        assertFalse(approve.isEnabled)
        dialog.findViewById<CheckBox>(R.id.cb_ex_package_agreement).isChecked = true
        assertTrue(approve.isEnabled)
        dialog.findViewById<EditText>(R.id.et_ex_package_agreement_mail_adress).setText("ayse@")
        assertFalse(approve.isEnabled)
        dialog.findViewById<EditText>(R.id.et_ex_package_agreement_mail_adress).setText(email)
        assertTrue(approve.performClick())
    }

    @Test
    fun buyingAPackageRecordsTheOrder() {
        val screen = detail(signInToMain(USER), "ek-paket-5gb")
        assertEquals("5 GB / 30 gün - 49,90 TL", screen.text(R.id.buy_package_price))
        screen.click(R.id.buttonLeft)
        approveContracts(screen, "ayse@example.com")
        val done = awaitDialog("the success")
        assertEquals("Siparişiniz alındı", done.text(R.id.text_view_title))
        // single() fails unless exactly one order is recorded for this user. The order's kind,
        // offer and email must match the package and the address typed.
        val order = backend.orders(USER).single()
        assertEquals(Triple("addonPackage", "OF-1008", "ayse@example.com"), Triple(order.kind, order.offerId, order.email))
        done.click(R.id.positiveButton)
        // The success dialog's button closes the detail screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun smsIsSentAtOnceOrWithContractsWhenCharged() {
        val main = signInToMain(USER)
        // A charged SMS goes through the contracts dialog and is stored with its number, keyword,
        // offer and email. A plain SMS is sent without contracts and is stored with no email.
        val charged = detail(main, "sms-ucretli")
        charged.click(R.id.buttonLeft)
        approveContracts(charged, "ayse@example.com")
        assertEquals("Talebiniz alındı", awaitDialog("the charged SMS success").text(R.id.text_view_title))
        val order = backend.orders(USER).single()
        assertEquals(listOf("4444", "HEDIYE", "OF-1010", "ayse@example.com"), listOf(order.smsNumber, order.smsKeyword, order.offerId, order.email))

        val plain = detail(main, "sms-katil")
        plain.click(R.id.buttonLeft)
        assertEquals("Katılımınız alındı", awaitDialog("the plain SMS success").text(R.id.text_view_title))
        assertEquals("5555" to null, backend.orders(USER).last().let { it.smsNumber to it.email })
    }

    @Test
    fun buttonsOfEachContentTypeRedirectAndAreLogged() {
        // The right ghost button's URL is registered with installBrowser before sign-in. That
        // button's start is read by its data string, while the left one passes its URL as the item
        // extra.
        installBrowser("https://example.com/bizce/okuma-listesi")
        val main = signInToMain(USER)
        val double = detail(main, "iki-secenek")
        double.click(R.id.buttonLeftGhost)
        assertEquals("https://example.com/bizce/ayin-kitabi", started(double).getStringExtra("bundle.key.item"))
        double.click(R.id.buttonRightGhost)
        assertEquals("https://example.com/bizce/okuma-listesi", started(double).dataString)

        val penna = detail(main, "penna-web")
        penna.click(R.id.buttonLeft)
        // The web content's URL is handed on with support_close=true appended to it.
        assertEquals("https://example.com/bizce/anket&support_close=true", started(penna).getStringExtra("bundle.key.item"))

        val forum = detail(main, "bizim-forum")
        forum.click(R.id.buttonLeft)
        // The two ghost buttons log once each for iki-secenek, and the web and forum buttons log
        // once each. The logs arrive later, so all three counts are awaited together.
        idleUntil("the report logs") { logs("iki-secenek").size == 2 && logs("penna-web").size == 1 && logs("bizim-forum").size == 1 }

        val none = detail(main, "bilgi")
        // A privilege with no button action hides the main button entirely.
        assertEquals(View.GONE, none.findViewById<View>(R.id.buttonLeft).visibility)
    }

    @Test
    fun videoAndForumPlayInTheVideoDialog() {
        val main = signInToMain(USER)
        // Video and forum content share the video dialog. Tapping the capture image opens it with
        // a player attached, and cancelling it logs watch.video for that privilege.
        for (postfix in listOf("ilham-video", "bizim-forum")) {
            val screen = detail(main, postfix)
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.video_play_button).visibility)
            screen.click(R.id.imageView_privilege_detail_capture)
            val video = awaitDialog("the video of $postfix")
            assertNotNull(video.findViewById<PlayerView>(R.id.exo_video).player)
            video.cancel()
            idleUntil("the watch log of $postfix") { "watch.video" in logs(postfix) }
        }
    }

    @Test
    fun softwareUpdateAsksAndOpensTheStore() {
        val screen = detail(signInToMain(USER), "guncelleme")
        // The update button asks before leaving. The positive button finishes the screen and opens
        // the store page through a market URI for the app's package.
        screen.click(R.id.buttonLeft)
        val ask = awaitDialog("the update warning")
        assertEquals("Yeni sürümü yüklemek için mağazaya gitmek ister misiniz?", ask.text(R.id.text_view_description))
        ask.click(R.id.positiveButton)
        assertTrue(screen.isFinishing)
        assertEquals("market://details?id=com.sysabex.bizce", started(screen).dataString)
    }

    @Test
    fun subListCardsRedirect() {
        val main = signInToMain(USER)
        // The list link opens PrivilegeListDetailActivity. Its pager is awaited until four cards
        // are bound.
        RedirectUtil.redirect(main as BaseActivity, "bizce://privilegedetailList?urlPostfix=ayricaliklar")
        val list = next(main, PrivilegeListDetailActivity::class.java)
        val pager = list.findViewById<ViewPager2>(R.id.viewpager_detail_list)
        idleUntil("the cards") { (pager.adapter?.itemCount ?: 0) == 4 }
        assertEquals("Ayrıcalıklar", list.text(R.id.text_view_detail_title))
        // The pager jumps to card 1 without animation, and the test then waits for that holder,
        // since the pager binds its pages later.
        pager.setCurrentItem(1, false)
        val cards = pager.getChildAt(0) as RecyclerView
        idleUntil("the second card") { cards.findViewHolderForAdapterPosition(1) != null }
        val card = cards.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Sinemada %50", card.findViewById<TextView>(R.id.text_view_title_explored).text.toString())
        assertTrue(card.findViewById<View>(R.id.cardview_explored).performClick())
        // The card starts a detail screen with its privilege id as the item extra.
        assertEquals("sinema-qr", started(list).getStringExtra("bundle.key.item"))
    }

    @Test
    fun anUnknownPrivilegeOrNoneShowsTheErrorAndNoCard() {
        val main = signInToMain(USER)
        // An unknown id still opens the detail screen, but it shows the not-found error and keeps
        // the card hidden.
        RedirectUtil.redirect(main as BaseActivity, "bizce://privilegedetail?urlPostfix=yok")
        val screen = next(main, PrivilegeDetailActivity::class.java)
        assertEquals("Aradığınız ayrıcalık bulunamadı.", awaitDialog("the error").text(R.id.text_view_description))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cardView).visibility)
        // the screen's other starts, with an item or with nothing, name no privilege id
        for (intent in listOf(PrivilegeDetailActivity.newIntent(main, PrivilegeDetailItem(title = "Sinema")), PrivilegeDetailActivity.newIntent(main))) {
            // Each of these starts must raise an error dialog and keep the card hidden, like the
            // unknown id above.
            val other = start(PrivilegeDetailActivity::class.java, intent)
            awaitDialog("the error")
            assertEquals(View.GONE, other.findViewById<View>(R.id.cardView).visibility)
        }
    }

    companion object {
        /**
         * The seed's returning user, signed in by every test here and named in its orders, codes
         * and contracts.
         */
        const val USER = "5301112233"
    }
}
