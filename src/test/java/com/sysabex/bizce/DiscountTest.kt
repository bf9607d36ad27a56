/*
 * Drives the discounts screens end to end through AppJourney's signed-in app and test backend: the
 * paged list with ad rows, the filter and sort sheets, likes, swipe-to-delete, the detail pager
 * and the form that shares a new discount with photos. Every test first reaches the list through
 * openDiscounts, then waits on its rows with awaitIds, which settles the main looper on each poll,
 * so tests assert on adapter items rather than on timing. Extension helpers turn user gestures
 * into view calls: filter and sort open a bottom sheet, tap it and wait for it to close, while
 * fillForm and addPhoto fill the save screen and answer its picker requests. The real spinner
 * selection property is set before each test and cleared after it.
 */
package com.sysabex.bizce

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sysabex.bizce.databinding.ItemDiscountBinding
import com.sysabex.bizce.ui.main.MainActivity
import com.sysabex.bizce.ui.main.discounts.DiscountDetailActivity
import com.sysabex.bizce.ui.main.discounts.DiscountFilterDialogFragment
import com.sysabex.bizce.ui.main.discounts.DiscountListActivity
import com.sysabex.bizce.ui.main.discounts.DiscountPhotoFragment
import com.sysabex.bizce.ui.main.discounts.DiscountSaveActivity
import com.sysabex.bizce.ui.main.discounts.DiscountSortingDialogFragment
import com.sysabex.bizce.ui.main.discounts.DiscountRecyclerAdapter
import com.sysabex.bizce.ui.splash.SplashActivity
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Discounts: the list (pages, ads, filter, sort, likes, delete), the detail and sharing a new one. */
@RunWith(RobolectricTestRunner::class)
class DiscountTest : AppJourney() {
    /** Spinners tell their listener of a selection on their next layout, with the selected view, as on a device. */
    @Before
    fun realSpinners() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

    /**
     * Clearing the property after each test keeps the real spinner behaviour out of other test
     * classes in the same JVM.
     */
    @After
    fun shadowSpinners() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    /** The returning user signs in, then opens bizce://discounts through the app's redirect. */
    private fun openDiscounts(): DiscountListActivity {
        // The device account is the same user whose posts the tests below count as the user's own.
        signIn.setDeviceAccount("5301112233")
        val splash = launch() as SplashActivity
        runForResult(splash, DGDispatcherActivity::class.java)
        idleUntil("the main screen") { splash.isFinishing }
        next(splash, MainActivity::class.java)
        // After sign-in, the discounts link launches the list screen directly.
        return launch(Uri.parse("bizce://discounts")) as DiscountListActivity
    }

    private val DiscountListActivity.recycler get() = findViewById<RecyclerView>(R.id.recycler_discounts)
    /**
     * The adapter is null until the list has one, and ids then returns an empty list.
     */
    private val DiscountListActivity.adapter get() = recycler.adapter as DiscountRecyclerAdapter?

    /** The ids of the list's rows, null for an ad row. */
    private fun DiscountListActivity.ids() = adapter?.items.orEmpty().map { it.id }

    /**
     * Each poll settles the looper first; ids must match exactly and in order, with null for an ad
     * row.
     */
    private fun DiscountListActivity.awaitIds(vararg ids: String?) {
        idleUntil("the rows ${ids.toList()}") { settle(); ids() == ids.toList() }
    }

    /** Lets posted work and frames (layout) run. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Only laid-out rows have a view holder, so a row that is scrolled away, or an id not in the
     * list (indexOf gives -1), fails the cast.
     */
    private fun DiscountListActivity.row(id: String): ItemDiscountBinding =
        (recycler.findViewHolderForAdapterPosition(ids().indexOf(id)) as DiscountRecyclerAdapter.ViewHolderDiscount).binding

    /** A user's drag up to the end of the list. */
    private fun RecyclerView.dragToTheEnd() {
        // All four events share one down time, so they form a single gesture. The last move goes
        // from y 250 to -3000, far past the list's height, so the list scrolls to its end.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 250f, MotionEvent.ACTION_MOVE to -3000f, MotionEvent.ACTION_UP to -3000f)
            .forEach { (action, y) -> dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0)) }
        settle()
    }

    @Test
    fun listPagesWithAdRowsUpToTheLastPage() {
        (backend.seed.get("discounts") as ObjectNode).put("pageSize", 4)
        backend.setProperty("bizce.google.ads.recursive", "4")
        backend.setProperty("bizce.google.ads.max.visible.ads", "1")
        val list = openDiscounts()
        // The first page is four rows, preceded by one ad row.
        list.awaitIds(null, "d105", "d104", "d102", "d101")
        list.recycler.dragToTheEnd()
        // The second page adds only d103, with no second ad row, as max.visible.ads is 1.
        list.awaitIds(null, "d105", "d104", "d102", "d101", "d103")
        list.recycler.dragToTheEnd()
        // A third drag asks for a page past the last; once the view model's latest response is
        // empty, the rows must be unchanged and the empty text hidden.
        idleUntil("the page after the last") { list.adapter!!.viewModel.discountListResponse.value!!.discountList.isEmpty() }
        settle()
        assertEquals(listOf(null, "d105", "d104", "d102", "d101", "d103"), list.ids())
        assertEquals(View.GONE, list.findViewById<View>(R.id.text_empty_discount_list).visibility)
        // d104 is the signed-in user's own post, so its row can be swiped.
        assertTrue(list.row("d104").discountSwipeLayout.isSwipeEnabled)
        val row = list.row("d104")
        assertEquals("Kulaklıkta ikinci ürün yarı fiyat" to "0", row.textViewTitle.text.toString() to row.imageDiscountItemLikeCount.text.toString())
    }

    /**
     * Waits until the fragment under tag is a T and has a view, then returns that view.
     */
    private inline fun <reified T : Fragment> FragmentActivity.sheet(tag: String): View {
        idleUntil(tag) { (supportFragmentManager.findFragmentByTag(tag) as? T)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /** Picks in the filter dialog: (section's header, list) to an option's name. */
    private fun DiscountListActivity.filter(vararg picks: Pair<Pair<Int, Int>, String>, clear: Boolean = false, myPosts: Boolean = false) {
        findViewById<View>(R.id.image_show_filter_dialog).performClick()
        val sheet = sheet<DiscountFilterDialogFragment>("FILTER_DIALOG")
        if (clear) sheet.findViewById<View>(R.id.btn_filter_dialog_clear).performClick()
        for ((section, name) in picks) {
            sheet.findViewById<View>(section.first).performClick()
            val options = sheet.findViewById<RecyclerView>(section.second)
            // Only the option rows that are laid out are searched, and the checkbox text must
            // equal name exactly.
            fun option() = options.children.map { it.findViewById<CheckBox>(R.id.checkbox_filter_options) }.firstOrNull { it.text == name }
            idleUntil("the option $name") { settle(); option() != null }
            option()!!.performClick()
        }
        // Both the container and the switch are clicked, in that order.
        if (myPosts) listOf(R.id.filter_dialog_shared_container, R.id.image_switch_shared).forEach { sheet.findViewById<View>(it).performClick() }
        sheet.findViewById<View>(R.id.btn_filter_dialog_apply).performClick()
        idleUntil("the filter dialog to close") { supportFragmentManager.findFragmentByTag("FILTER_DIALOG") == null }
    }

    private fun DiscountListActivity.sort(option: Int) {
        findViewById<View>(R.id.image_show_order_dialog).performClick()
        // option is the view id of a sort entry in the sorting sheet.
        sheet<DiscountSortingDialogFragment>("SORTING_DIALOG").findViewById<View>(option).performClick()
        idleUntil("the sorting dialog to close") { settle(); supportFragmentManager.findFragmentByTag("SORTING_DIALOG") == null }
    }

    /**
     * Each pair is a section's header, which opens it, and the RecyclerView of its options.
     */
    private val city = R.id.filter_dialog_city_container to R.id.recycler_dialog_filter_city
    private val category = R.id.filter_dialog_category_container to R.id.recycler_dialog_filter_category
    private val brand = R.id.filter_dialog_brand_container to R.id.recycler_dialog_filter_brand

    /**
     * Null while the text is hidden, so a wait on a message fails until the message is shown.
     */
    private fun DiscountListActivity.emptyText(): String? =
        findViewById<TextView>(R.id.text_empty_discount_list).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun filterNarrowsTheListAndClearWidensIt() {
        val list = openDiscounts()
        list.awaitIds("d105", "d104", "d102", "d101", "d103")
        list.filter(city to "İstanbul", city to "Bursa")
        list.awaitIds("d105", "d104", "d101")
        // myPosts is added to the city picks already chosen, since clear is not set, leaving only
        // the user's own d104.
        list.filter(myPosts = true)
        list.awaitIds("d104")
        // clear drops the city picks first, so only the brand and category narrow the list.
        list.filter(brand to "Sayfa Kitabevi", category to "Kitap", clear = true)
        list.awaitIds("d102")
        // Antalya's only post still awaits approval
        list.filter(city to "Antalya", clear = true)
        idleUntil("the empty list") { list.emptyText() == "Henüz paylaşılmış bir indirim yok." }
    }

    @Test
    fun sortingOrdersTheFilteredList() {
        val list = openDiscounts()
        list.filter(city to "İstanbul", city to "Bursa")
        list.awaitIds("d105", "d104", "d101")
        list.sort(R.id.sorting_text_likes)
        // Most liked first: d101 leads.
        list.awaitIds("d101", "d105", "d104")
        list.sort(R.id.sorting_text_oldest)
        // Oldest first reverses the default newest-first order of the three rows.
        list.awaitIds("d101", "d104", "d105")
        // the chosen order tapped again is cleared: newest first
        list.sort(R.id.sorting_text_oldest)
        list.awaitIds("d105", "d104", "d101")
    }

    /**
     * Reads the likes straight from the backend; first throws if the post is gone.
     */
    private fun likedBy(id: String) = backend.discounts().first { it.id == id }.likes.toSet()

    @Test
    fun likeTwiceTakesItBackAndLikesOnlyDropsUnlikedRows() {
        val list = openDiscounts()
        list.awaitIds("d105", "d104", "d102", "d101", "d103")
        list.row("d104").imageDiscountItemLike.performClick()
        // The like reaches the backend as the device account's number, and the row's count moves
        // from 0 to 1.
        idleUntil("the like") { settle(); "5301112233" in likedBy("d104") }
        assertEquals("1", list.row("d104").imageDiscountItemLikeCount.text.toString())
        list.row("d104").imageDiscountItemLike.performClick()
        idleUntil("the like taken back") { settle(); likedBy("d104").isEmpty() }
        assertEquals("0", list.row("d104").imageDiscountItemLikeCount.text.toString())

        list.findViewById<View>(R.id.image_show_likes).performClick()
        // The likes view shows only posts the user has liked: d105 and d101.
        list.awaitIds("d105", "d101")
        list.row("d105").imageDiscountItemLike.performClick()
        // Unliking a row inside the likes view removes that row from it.
        list.awaitIds("d101")
        list.row("d101").imageDiscountItemLike.performClick()
        idleUntil("the empty list") { settle(); list.emptyText() == "Beğendiğiniz bir indirim yok." }
        // Both unlikes must reach the backend, not just empty the list.
        idleUntil("the likes taken back") { "5301112233" !in likedBy("d101") + likedBy("d105") }
    }

    @Test
    @Config(qualifiers = "h360dp") // a short screen, so three rows still scroll
    fun swipeDeletesOnlyTheUsersOwnPostsAndTheLastPageStillComes() {
        (backend.seed.get("discounts") as ObjectNode).put("pageSize", 4)
        val list = openDiscounts()
        list.awaitIds("d105", "d104", "d102", "d101")
        val own = list.row("d104")
        assertTrue(own.discountSwipeLayout.isSwipeEnabled)
        // Opening the swipe layout without animation exposes its delete button.
        own.discountSwipeLayout.open(false)
        own.imageDeletedSwipeItem.performClick()
        // The row leaves the list before the backend is checked for the delete.
        list.awaitIds("d105", "d102", "d101")
        idleUntil("the delete") { backend.discounts().none { it.id == "d104" } }
        // the last page holds one row, as many as were deleted
        list.recycler.dragToTheEnd()
        // The page that follows still brings d103, although the delete shifted the list.
        list.awaitIds("d105", "d102", "d101", "d103")

        val others = list.row("d105")
        // d105 belongs to another user: it cannot be swiped open, and its delete button only shows
        // a refusal.
        assertFalse(others.discountSwipeLayout.isSwipeEnabled)
        others.imageDeletedSwipeItem.performClick()
        assertEquals("Yalnızca kendi paylaşımlarınızı silebilirsiniz.", awaitDialog("the refusal").text(R.id.text_view_description))
        // After the refusal, the backend still holds d105.
        assertTrue(backend.discounts().any { it.id == "d105" })
    }

    @Test
    fun detailShowsTheTextsAndPagesThroughTheImages() {
        val list = openDiscounts()
        list.awaitIds("d105", "d104", "d102", "d101", "d103")
        list.row("d101").discountSwipeLayout.performClick()
        // Peeking waits for the start without taking the intent, which next then takes.
        idleUntil("the detail") { shadowOf(list).peekNextStartedActivity()?.component?.className == DiscountDetailActivity::class.java.name }
        val detail = next(list, DiscountDetailActivity::class.java)
        assertEquals(listOf("Filtre kahvede 1 alana 1 bedava", "Hafta içi 10:00'a kadar geçerli.", "İstanbul", "Kahve Durağı"),
            listOf(R.id.text_discount_item_title, R.id.text_discount_item_desc, R.id.text_discount_item_city, R.id.text_discount_item_brand)
                .map { detail.findViewById<TextView>(it).text.toString() })
        val pager = detail.findViewById<ViewPager2>(R.id.pager_discount_detail)
        val dots = detail.findViewById<PageIndicatorView>(R.id.pager_discount_detail_indicator)
        // d101 has two images: two pager pages and two dots.
        assertEquals(2 to 2, pager.adapter!!.itemCount to dots.count)
        assertEquals(View.VISIBLE, dots.visibility)
        pager.currentItem = 1
        // Moving the pager must move the indicator's selection to the second dot.
        idleUntil("the second dot") { settle(); dots.getSelection() == 1 }
    }

    /** City Ankara, a listed brand or one typed as another, a title and a text. */
    private fun DiscountSaveActivity.fillForm(typedBrand: String? = null) {
        val brands = findViewById<Spinner>(R.id.spinner_discount_add_brand)
        // Seven brand entries mean the form's lists have loaded. Selections below are positions,
        // so the order of the backend's city and brand lists decides what is picked.
        idleUntil("the form's fields") { brands.adapter?.count == 7 }
        findViewById<Spinner>(R.id.spinner_discount_add_city).setSelection(2)
        // Position 6 is the entry that asks for a typed brand in a dialog. Position 3 is a listed
        // brand.
        brands.setSelection(if (typedBrand == null) 3 else 6)
        // With real spinner selection, the listener hears of the choice only on the next layout,
        // so the looper must run before the dialog is awaited.
        settle()
        if (typedBrand != null) {
            val other = awaitDialog("the other brand")
            other.findViewById<EditText>(R.id.input_other_categories).setText(typedBrand)
            other.click(R.id.positive_category_alert_button)
            settle()
        }
        findViewById<EditText>(R.id.discount_add_sub_title).setText("Simitte 2 al 1 öde")
        findViewById<EditText>(R.id.discount_add_description).setText("Sabah 9'a kadar.")
    }

    /** The user picks a photo source in the sheet; the picker or camera answers with [answer]. */
    private fun DiscountSaveActivity.addPhoto(source: Int, answer: (Intent) -> Intent) {
        findViewById<View>(R.id.discount_add_choose_file).performClick()
        sheet<DiscountPhotoFragment>("discountBottomSheet").findViewById<View>(source).performClick()
        // Takes the picker or camera request that the chosen source started, then answers it with
        // RESULT_OK and the intent that answer builds from it.
        val asked = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(asked.intent, Activity.RESULT_OK, answer(asked.intent))
        settle()
    }

    /**
     * Writes a real 64 by 48 RGB JPEG into file, so the screen can read it as an image.
     */
    private fun photo(file: File) = file.also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it) }

    @Test
    fun sharedDiscountWithGalleryAndCameraPhotosLeadsTheList() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera" } }
        // A camera activity must resolve for ACTION_IMAGE_CAPTURE, or the camera choice has
        // nothing to start.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        // The gallery answer points at a MediaStore row; its DATA path gets a real JPEG, with
        // parent folders created first.
        val picked = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "gallery.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        })!!
        app.contentResolver.query(picked, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); photo(File(it.getString(0)).apply { parentFile!!.mkdirs() }) }
        val list = openDiscounts()
        list.awaitIds("d105", "d104", "d102", "d101", "d103")
        list.findViewById<View>(R.id.button_add_discount).performClick()
        runForResult(list, DiscountSaveActivity::class.java) { save ->
            save.fillForm(typedBrand = "Mahalle Fırını")
            save.findViewById<RecyclerView>(R.id.recycler_discount_add_category).getChildAt(2)
                .findViewById<View>(R.id.image_discount_top_item).performClick()
            save.addPhoto(R.id.btn_gallery) { Intent().setData(picked) }
            save.addPhoto(R.id.btn_camera) {
                val output = it.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
                // The camera result carries no data: the photo is written at the name that ends
                // the EXTRA_OUTPUT Uri, in the app's external Pictures folder.
                photo(File(save.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!))
                Intent()
            }
            save.findViewById<View>(R.id.button_send_discount).performClick()
            awaitDialog("the thanks").click(R.id.positiveButton)
        }
        // The new post is the backend's last, owned by the device account, with the typed brand
        // and both photos.
        val saved = backend.discounts().last()
        assertEquals(listOf("Simitte 2 al 1 öde", "Sabah 9'a kadar.", "Kitap", "Ankara", "Mahalle Fırını", "5301112233"),
            with(saved) { listOf(title, description, category, city, brand, ownerMsisdn) })
        assertEquals(2, saved.images.size)
        val again = next(list, DiscountListActivity::class.java) as DiscountListActivity
        // The list is started again after the save, with the new post first.
        again.awaitIds(saved.id, "d105", "d104", "d102", "d101", "d103")
    }

    @Test
    fun aSheetOpenWhenItsScreenIsRecreatedClosesWithIt() {
        var list = openDiscounts()
        for ((button, tag) in listOf(R.id.image_show_filter_dialog to "FILTER_DIALOG", R.id.image_show_order_dialog to "SORTING_DIALOG")) {
            list.findViewById<View>(button).performClick()
            list.sheet<Fragment>(tag)
            // A sheet open while its screen is recreated must not come back on the new instance.
            list = recreate(list) as DiscountListActivity
            idleUntil("$tag to close") { settle(); list.supportFragmentManager.findFragmentByTag(tag) == null }
        }
        list.findViewById<View>(R.id.button_add_discount).performClick()
        // startedBy takes the save screen's intent so it can be started here outside runForResult.
        var save = start(DiscountSaveActivity::class.java, startedBy(list, DiscountSaveActivity::class.java))
        save.findViewById<View>(R.id.discount_add_choose_file).performClick()
        save.sheet<DiscountPhotoFragment>("discountBottomSheet")
        save = recreate(save) as DiscountSaveActivity
        idleUntil("the photo sheet to close") { settle(); save.supportFragmentManager.findFragmentByTag("discountBottomSheet") == null }
    }

    @Test
    fun saveWarnsOfTheFirstMissingField() {
        val list = openDiscounts()
        list.findViewById<View>(R.id.button_add_discount).performClick()
        runForResult(list, DiscountSaveActivity::class.java) { save ->
            val send = save.findViewById<View>(R.id.button_send_discount)
            send.performClick()
            // Sending an empty form warns about the city first.
            assertEquals("Lütfen bir şehir seçin.", awaitDialog("the city warning").text(R.id.text_view_description))
            save.fillForm()
            send.performClick()
            // With every text field filled but no photo, the warning moves to the photo.
            assertEquals("Lütfen en az bir fotoğraf ekleyin.", awaitDialog("the photo warning").text(R.id.text_view_description))
            save.findViewById<View>(R.id.button_close_discount_add).performClick()
        }
        // Closing the form leaves the backend's six posts unchanged: the five listed rows and one
        // never listed.
        assertEquals(6, backend.discounts().size)
    }
}
