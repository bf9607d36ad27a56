/*
 * Checks MainActivity after the seed's returning user signs in: the Home menu and its card pager,
 * the Explore tab, the notification prompt below Android 13, and leaving through up and back.
 * mainScreen reaches the screen the way the login tests do and stores it in main, which screen()
 * and started() then read. Its beforeMain hook runs after the splash has finished but before
 * next() brings up MainActivity, so a test can change the environment the activity starts in.
 * Links are checked as the intents the screen starts, drained from the shadow activity's
 * started-activity queue.
 */
package com.sysabex.bizce

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sysabex.bizce.ui.main.MainActivity
import com.sysabex.bizce.ui.main.explore.ExploredFragment
import com.sysabex.bizce.ui.main.home.HomeFragment
import com.sysabex.bizce.ui.splash.SplashActivity
import com.sysabex.melvonia.dispatcher.DGDispatcherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** MainActivity's tabs, Home and Explore, and what the main screen does with links handed to it. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppJourney() {
    /**
     * This is set by mainScreen. Reading it before mainScreen runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /** Signs the returning user in as LoginJourneyTest does, from the launcher. */
    private fun mainScreen(beforeMain: () -> Unit = {}): MainActivity {
        signIn.setDeviceAccount("5301112233")
        val splash = launch() as SplashActivity
        runForResult(splash, DGDispatcherActivity::class.java)
        idleUntil("the main screen") { splash.isFinishing }
        beforeMain()
        main = next(splash, MainActivity::class.java) as MainActivity
        return main
    }

    /**
     * The tab shown is the nav host's primary navigation fragment. The result is null until
     * navigation has set one.
     */
    private fun screen(): Fragment? = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /**
     * The !! fails when the row at that position is not laid out yet.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * ViewPager2's first child is its internal RecyclerView, so a page is read as a row of it.
     */
    private fun ViewPager2.page(position: Int): View = (getChildAt(0) as RecyclerView).row(position)

    /** The app's screens started since the last call, oldest first (system screens left out). */
    private fun started(): List<String> =
        generateSequence { shadowOf(main).nextStartedActivity }.toList().reversed().filter { it.component != null }.map { "${it.component?.shortClassName} ${it.extras?.getString("bundle.key.item")}" }

    @Test
    fun homeShowsTheMenuAndItsCardsAndACardTapFollowsItsLink() {
        mainScreen()
        val menu = main.findViewById<RecyclerView>(R.id.menu_recycler)
        val pager = main.findViewById<ViewPager2>(R.id.viewpager2)
        // Waits for six menu rows and six pages, and for row 0 to be bound, because later steps
        // click rows by position.
        idleUntil("the menu") { menu.adapter?.itemCount == 6 && pager.adapter?.itemCount == 6 && menu.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Merhaba Ayşe", main.findViewById<TextView>(R.id.text_view_name).text.toString())
        // The permissions requested at start must include both notifications and fine location.
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.toList()
            .containsAll(listOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION)))

        val layout = menu.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        // The down arrow moves the first visible row past 0. The up arrow must then move it back
        // by exactly one, for example from 3 to 2.
        main.findViewById<View>(R.id.image_list_down).performClick()
        idleUntil("the menu to scroll down") { layout.findFirstVisibleItemPosition() > 0 }
        val first = layout.findFirstVisibleItemPosition()
        main.findViewById<View>(R.id.image_list_up).performClick()
        idleUntil("the menu to scroll up") { layout.findFirstVisibleItemPosition() == first - 1 }

        // Menu and pager stay in step in both directions. A row click moves the pager, and paging
        // selects the matching row while clearing the previously selected one.
        menu.row(1).performClick()
        idleUntil("the page of the row") { pager.currentItem == 1 }
        assertTrue(menu.row(1).findViewById<View>(R.id.text_menu).isSelected)
        pager.currentItem = 2
        idleUntil("the row of the page") { menu.row(2).findViewById<View>(R.id.text_menu).isSelected }
        assertFalse(menu.row(1).findViewById<View>(R.id.text_menu).isSelected)

        pager.currentItem = 1
        // Idling the main looper lets page 1 bind after the jump back, so its views can be read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("İndirimler", pager.page(1).findViewById<TextView>(R.id.text_view_title).text.toString())
        pager.page(1).findViewById<View>(R.id.cardView).performClick()
        // The card opens the discount list with no item extra and saves the page's title as
        // categoryName in the MyPrefs preferences.
        assertEquals(".ui.main.discounts.DiscountListActivity null", started().last())
        assertEquals("İndirimler", main.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("categoryName", null))
    }

    @Test
    fun belowAndroid13TheCmsFlagAsksForNotificationsInAPopup() {
        // Notifications are switched off so that the app has a reason to prompt.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val sdk = Build.VERSION.SDK_INT
        try {
            // SDK_INT is lowered to S_V2 inside beforeMain, after the splash, so MainActivity sees
            // a release below 13 and shows a popup instead of a permission request. The finally
            // block restores the shared static field for the tests that follow.
            mainScreen { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2) }
            val popup = awaitDialog("the notification popup")
            assertEquals("Fırsatları kaçırma", popup.text(R.id.text_view_title))
            assertNull(shadowOf(main).lastRequestedPermission)
            popup.click(R.id.positiveButton)
            // The popup's positive button opens notification settings for this package and
            // dismisses the popup.
            val settings = shadowOf(main).nextStartedActivity
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS to main.packageName, settings.action to settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
            assertFalse(popup.isShowing)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun exploreShowsItsCardsAndATapFollowsTheLink() {
        mainScreen()
        main.findViewById<View>(R.id.destination_explored).performClick()
        idleUntil("the explore tab") { screen() is ExploredFragment }
        val pager = main.findViewById<ViewPager2>(R.id.viewpager_explored)
        // The Explore tab shows once its fragment is the primary one. Its pager is then waited on
        // until it holds four cards.
        idleUntil("the explore cards") { pager.adapter?.itemCount == 4 }
        assertEquals("Keşfet", main.findViewById<TextView>(R.id.fragment_explored_title).text.toString())
        pager.currentItem = 2
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Kahve Bizden", pager.page(2).findViewById<TextView>(R.id.text_view_title_explored).text.toString())
        pager.page(2).findViewById<View>(R.id.cardview_explored).performClick()
        // The third card's link opens the privilege detail, with the privilege id as the item
        // extra.
        assertEquals(".ui.main.home.detail.PrivilegeDetailActivity kahve-kodu", started().last())
    }

    @Test
    fun upAndBackLeaveFromTheTabs() {
        mainScreen()
        main.findViewById<View>(R.id.destination_explored).performClick()
        idleUntil("the explore tab") { screen() is ExploredFragment }
        // Up from Explore returns to Home without finishing the activity. Back on Home then
        // finishes it.
        assertTrue(main.onSupportNavigateUp())
        idleUntil("home again") { screen() is HomeFragment }
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
