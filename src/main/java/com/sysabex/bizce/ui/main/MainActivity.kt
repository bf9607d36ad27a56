/*
 * Hosts the main screen and wires a navigation controller to the bottom navigation and the action
 * bar. A destination listener reports each tab change to analytics and records whether the current
 * destination is a top-level tab. That flag decides whether back finishes the activity or
 * navigates up. An optional string extra from newIntent is passed to RedirectUtil after setup.
 */
package com.sysabex.bizce.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.ui.NavigationUI
import androidx.navigation.NavController
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingActivity
import com.sysabex.bizce.databinding.ActivityMainBinding
import com.sysabex.bizce.util.redirect.RedirectUtil

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {
    /**
     * True while the current destination is one of the three top-level fragments; it starts true
     * before the first destination callback.
     */
    private var currentFragment: Boolean = true
    private val profileFagment = "com.sysabex.bizce.ui.main.profile.ProfileFragment"
    private val homeFagment = "com.sysabex.bizce.ui.main.home.HomeFragment"
    private val exploreFagment = "com.sysabex.bizce.ui.main.explore.ExploredFragment"
    override fun getContentViewLayoutResId(): Int = R.layout.activity_main
    override fun populateUI(savedInstanceState: Bundle?) {
        setSupportActionBar(mBinding?.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        val navController = Navigation.findNavController(this, com.sysabex.akk.R.id.nav_host_fragment)

        navController.addOnDestinationChangedListener { _, nd: NavDestination, _ ->
         val currentDestinationName: String? = when (nd.id) {
                R.id.destination_explored -> getString(R.string.analytics_screen_name_explore)
                R.id.destination_home -> getString(R.string.analytics_screen_name_homepage)
                R.id.destination_profile -> getString(R.string.analytics_screen_name_profile)
                else -> null
            }
            analyticsSender.sendMainMenuClickEvent(clickItemName = currentDestinationName)
            // This cast requires every destination in the graph to be a fragment destination; its
            // class name is compared with the three fully qualified names above.
            val currentFragment = (navController.currentDestination as FragmentNavigator.Destination).className
            // back navigation closes the activity only on the top-level tabs
            this.currentFragment = currentFragment == homeFagment
                    || currentFragment == profileFagment
                    || currentFragment == exploreFagment

        }

        setUpBottomNavMenu(navController)
        setUpActionBar(navController)
        getAppDeeplinkUrl()

        // A missing extra, or one stored as null by newIntent, yields null here, so no redirect
        // happens.
        intent.getStringExtra("bundle.key.item")?.let {
            RedirectUtil.redirect(this, it)

        }
    }

    override fun onBackPressed() {
        // Away from a tab, back goes through onSupportNavigateUp, which sees the flag false and
        // calls navigateUp.
        if (currentFragment) finish() else {
            onSupportNavigateUp()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return NavigationUI.onNavDestinationSelected(
            item,
            Navigation.findNavController(this, com.sysabex.akk.R.id.nav_host_fragment)
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        return if (currentFragment) {
            // Calls the superclass back handling directly, so it does not re-enter this class's
            // onBackPressed.
            super.onBackPressed()
            true
        } else {
           Navigation.findNavController(this, com.sysabex.akk.R.id.nav_host_fragment).navigateUp()
        }
    }

    private fun setUpActionBar(navController: NavController) {
        NavigationUI.setupActionBarWithNavController(this, navController)
    }

    private fun setUpBottomNavMenu(navController: NavController) {
        mBinding?.bottomNov?.let {
            NavigationUI.setupWithNavController(it, navController)
        }
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        /**
         * newIntent(context) resolves to the overload above because Kotlin prefers the candidate
         * needing no default arguments; this overload always puts the extra, even when it is null.
         */
        fun newIntent(context: Context, bundle_key_item: String? = null): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra("bundle.key.item", bundle_key_item)
            }
        }
    }
}
