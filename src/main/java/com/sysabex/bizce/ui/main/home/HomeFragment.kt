/*
 * Builds the home screen, which shows a vertical menu list and a ViewPager2 of cards. Both are
 * filled from the same menu list, so a menu row index matches a page index. It also requests
 * location and notification permissions, opens a pending web view URL or app link, and shows a
 * greeting from CMS text. Selection is shared through selectedItemMenu: a row click moves the
 * pager, and each page change calls setRecyclerLeftMenu, which stores the index, scrolls the menu
 * and rebinds every row. populateUI assigns layoutManagerMenu before the menu list is requested,
 * and createAdapter and the arrow handlers depend on that.
 */
package com.sysabex.bizce.ui.main.home

import android.Manifest
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.DisplayMetrics
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.recycler.ConfigAdapter
import app.recycler.setUp

import com.google.android.material.card.MaterialCardView
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseActivity
import com.sysabex.bizce.base.BaseBindingFragment
import com.sysabex.bizce.client.dto.base.ButtonDTO
import com.sysabex.bizce.client.dto.base.PopupDTO
import com.sysabex.bizce.client.dto.menu.MenuListItem
import com.sysabex.bizce.core.BizceApp
import com.sysabex.bizce.customViews.TTextHorizontal
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.databinding.FragmentHomeBinding
import com.sysabex.bizce.extensions.betterSmoothScrollToPosition
import com.sysabex.bizce.extensions.bindimageUrl
import com.sysabex.bizce.extensions.isNotificationEnabled
import com.sysabex.bizce.extensions.openNotificationSettings
import com.sysabex.bizce.extensions.setUp
import com.sysabex.bizce.extensions.showPopup
import com.sysabex.bizce.ui.webview.WebViewActivity
import com.sysabex.bizce.ui.webview.WebViewInterface
import com.sysabex.bizce.util.DrawableUtil
import com.sysabex.bizce.util.ViewPageTransformer
import com.sysabex.bizce.util.redirect.RedirectUtil

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {

    /**
     * Supplies the loading, appMenuItemSuccess and menuItemList LiveData that populateUI observes;
     * getMenuList starts the load.
     */
    private val mViewModel by viewModel<HomeViewModel>()
    private val cmsManager: CmsManager by inject()

    companion object {
        const val CMS_KEY_HOMEPAGE_HELLO_MSG = "homepage.hello.msg"
    }

    /**
     * Stays null until createAdapter runs, so calls to notifyDataSetChanged before that do
     * nothing.
     */
    private var menuListAdapterItems: ConfigAdapter<MenuListItem>? = null
    /**
     * Being lateinit, it must be assigned in populateUI before createAdapter or any arrow click
     * reads it, or access throws.
     */
    private lateinit var layoutManagerMenu: LinearLayoutManager
    /**
     * Index of the highlighted menu row and the current page; starting at 0 highlights the first
     * row on the first bind.
     */
    private var selectedItemMenu = 0

    override fun getContentLayoutResId(): Int = R.layout.fragment_home

    override val screenName: String get() = getString(R.string.analytics_screen_name_homepage)
    override val screenClass: String get() = HomeFragment::class.java.simpleName

    private fun createAdapter(list: List<MenuListItem>) {
        // Shared by all row binds, so it only keeps the font loaded for the last bound row.
        var typeface: Typeface? = null
        menuListAdapterItems = mBinding?.menuRecycler?.setUp<MenuListItem> {
            this.layoutManager = layoutManagerMenu
            this.layoutRes = R.layout.menu_item_layout
            this.submitItems(list as MutableList<MenuListItem>)
            bindIndexed { item, index ->
                findViewById<TTextHorizontal>(R.id.text_menu).isSelected =
                    selectedItemMenu == index

                // Stretch the items to fill the screen when they all fit
                if (findViewById<ConstraintLayout>(R.id.root_item).layoutParams.height * list.size <= getScreenHeight()) {
                    // The row gets a width of 55dp and an equal share of the usable height. For
                    // example, with a row height of 150 px, 5 items and a usable height of 1800
                    // px, 750 <= 1800, so each row becomes 1800 / 5 = 360 px tall.
                    findViewById<ConstraintLayout>(R.id.root_item).layoutParams =
                        ConstraintLayout.LayoutParams(
                            DrawableUtil.dpToPx(55, context),
                            getScreenHeight() / list.size
                        )
                    // No scrolling is possible once all rows fit, so both arrows are hidden.
                    mBinding?.imageListUp?.visibility = View.GONE
                    mBinding?.imageListDown?.visibility = View.GONE
                }

                // Only the last row hides its divider; the other branch makes it visible again
                // because recycled row views can keep the GONE state.
                if (index == list.count() - 1)
                    findViewById<View>(R.id.view_line).visibility = View.GONE
                else
                    findViewById<View>(R.id.view_line).visibility = View.VISIBLE

                findViewById<TTextHorizontal>(R.id.text_menu).text = item.title
                // The selected row shows the marker image and the bold font; other rows keep the
                // marker's space as INVISIBLE and use the light font.
                if (findViewById<TTextHorizontal>(R.id.text_menu).isSelected) {
                    findViewById<AppCompatImageView>(R.id.choosenImage).visibility =
                        View.VISIBLE
                    typeface = ResourcesCompat.getFont(
                        context,
                        R.font.greycliffcf_bold
                    )
                    findViewById<TTextHorizontal>(R.id.text_menu).typeface = typeface
                } else {
                    findViewById<AppCompatImageView>(R.id.choosenImage).visibility =
                        View.INVISIBLE
                    typeface = ResourcesCompat.getFont(
                        context,
                        R.font.greycliffcf_light
                    )
                    findViewById<TTextHorizontal>(R.id.text_menu).typeface = typeface
                }

                // The arrow listeners are reattached on every row bind; the down arrow keeps the
                // list for its bound check.
                bindImageListUp()
                bindImageListDown(list)

                // A click records analytics, moves the highlight and scroll position, then
                // animates the pager to the same index; the pager's onPageSelected then calls
                // setRecyclerLeftMenu again with that index.
                findViewById<ConstraintLayout>(R.id.root_item)
                    .setOnClickListener {
                        analyticsSender.sendLeftMenuClickEvent(item.title)
                        setRecyclerLeftMenu(index)
                        mBinding?.viewpager2?.setCurrentItem(index, true)
                    }
            }
        }
    }

    /**
     * Returns the window height in pixels minus 128dp, the space the menu rows may fill; context!!
     * requires the fragment to be attached.
     */
    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        return height - DrawableUtil.dpToPx(128, context!!)
    }

    /**
     * Location permissions are part of every launch; how notifications are handled depends on the
     * SDK level and a CMS flag.
     */
    private fun launchPermissionRequest() {
        val permission = mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Below Android 13 the user is sent to the notification settings instead of being asked for the permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && cmsManager.getPropertyBoolean("popup.notification.permission.show")) {
            // When notifications are off, only the CMS popup is shown, and its button dismisses it
            // and opens the system notification settings; no permission request is launched in
            // this branch.
            if (!requireContext().isNotificationEnabled()) {
                val dbErrorPopup = PopupDTO(
                    title = getCmsString("popup.notification.permission.title"),
                    description = getCmsString("popup.notification.permission.description"),
                    button1 = ButtonDTO(
                        title = getCmsString("popup.notification.permission.button.title")
                    )
                )

                mDialog = requireActivity().showPopup(dbErrorPopup, true) {
                    mDialog?.dismiss()
                    requireContext().openNotificationSettings()
                }
            } else {
                // Notifications are already enabled, so only the two location permissions are
                // requested.
                permissionsRequest.launch(permission.toTypedArray())
            }
        } else {
            // Reached on Android 13 and above, and also below it when the CMS flag is false;
            // POST_NOTIFICATIONS is then requested together with location.
            permission.add(Manifest.permission.POST_NOTIFICATIONS)
            permissionsRequest.launch(permission.toTypedArray())
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * registerForActivityResult requires.
     */
    private val permissionsRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->

            when {
                permissions.getOrDefault(Manifest.permission.POST_NOTIFICATIONS, false) -> {
                }

                permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                }

                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                }
            }
        }

    override fun populateUI() {

        // Private "MyPrefs" store; its editor is captured by the card click listeners to save
        // categoryName.
        val sharedPreferences =
            context?.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()

        launchPermissionRequest()

        // A web URL held in WebViewInterface.btkPermissionWebURL is opened in WebViewActivity when
        // the value is not null.
        WebViewInterface.btkPermissionWebURL?.let {
            startActivity(
                WebViewActivity.newIntent(
                    context = requireActivity(),
                    item = it
                )
            )
        }

        analyticsSender.sendScreenView(screenName, screenClass = screenClass)
        // Turning off clipping and keeping up to 3 pages on each side offscreen lets
        // ViewPageTransformer draw the neighbouring cards beside the current one.
        mBinding?.viewpager2?.apply {
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3

            setPageTransformer(ViewPageTransformer(resources))
        }


        // Must be set before the success observer runs createAdapter, which attaches this layout
        // manager to the menu list.
        layoutManagerMenu =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        mViewModel.getMenuList()

        mViewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading)
                showLoading()
            else
                hideLoading()
        }

        // Uses an empty list when menuItemList holds null; the menu and the pager are both built
        // from this one list only when the flag is true.
        mViewModel.appMenuItemSuccess.observe(viewLifecycleOwner) {
            val list: List<MenuListItem> = if (mViewModel.menuItemList.value == null) emptyList()
            else mViewModel.menuItemList.value!!
            if (it) {
                createAdapter(list)

                mBinding?.viewpager2?.setUp(
                    items = list, layoutId = R.layout.fragment_main_menu, { view, menuItem -> with(view) {
                        findViewById<AppCompatImageView>(R.id.imageViewBackground)
                            .bindimageUrl(menuItem.image)
                        findViewById<TTextView>(R.id.text_view_title).text = menuItem.title

                        findViewById<TTextView>(R.id.text_view_description).text =
                            menuItem.description
                        val cardView = findViewById<MaterialCardView>(R.id.cardView)
                        // Saves the card title as categoryName through an asynchronous apply, then
                        // redirects only when deepLink is not null.
                        cardView.setOnClickListener {
                            editor?.putString("categoryName", menuItem.title)
                            editor?.apply()
                            menuItem.deepLink?.let {
                                RedirectUtil.redirect(activity as BaseActivity, it)
                            }
                        }
                    } }
                )

                mBinding?.viewpager2?.apply {
                    // Swiping the pager moves the menu highlight to match the new page.
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            setRecyclerLeftMenu(position)
                        }
                    })
                }
            }
        }

        // After each scroll state change the arrows show only in a direction where more rows
        // remain: 1 checks downward and -1 checks upward.
        mBinding?.menuRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (!recyclerView.canScrollVertically(1)) {
                    mBinding?.imageListDown?.visibility = View.GONE
                } else {
                    mBinding?.imageListDown?.visibility = View.VISIBLE
                }

                if (!recyclerView.canScrollVertically(-1)) {
                    mBinding?.imageListUp?.visibility = View.GONE
                } else {
                    mBinding?.imageListUp?.visibility = View.VISIBLE
                }

            }
        })

        // The greeting is the CMS text, plus a space and the first name when both the user and
        // firstname are not null.
        var helloText: String = getCmsString(CMS_KEY_HOMEPAGE_HELLO_MSG)
        UserManager.user?.let { userDTO ->
            userDTO.firstname?.let {
                helloText += " $it"
            }
        }

        mBinding?.textViewName?.text = helloText

        // A stored app link that is not empty is passed to the host activity, which is cast to
        // BaseActivity.
        if (!BizceApp.instance.appLinkUrl.isNullOrEmpty()) {
            (activity as BaseActivity).checkAppLink(BizceApp.instance.appLinkUrl)
        }
    }

    private fun bindImageListUp() {
        mBinding?.imageListUp?.setOnClickListener {
            // Scrolls one row above the first visible row, unless row 0 is already first, then
            // rebinds all rows.
            if (layoutManagerMenu.findFirstVisibleItemPosition() > 0) {
                mBinding?.menuRecycler?.smoothScrollToPosition(layoutManagerMenu.findFirstVisibleItemPosition() - 1)
                menuListAdapterItems?.notifyDataSetChanged()
            }
        }
    }

    private fun bindImageListDown(list: List<MenuListItem>) {
        mBinding?.imageListDown?.setOnClickListener {
            // Scrolls one row past the last visible row. For example, with 8 items and row 5 last
            // visible, 5 < 8, so it scrolls to 6.
            if (layoutManagerMenu.findLastVisibleItemPosition() < list.size) {
                mBinding?.menuRecycler?.smoothScrollToPosition(layoutManagerMenu.findLastVisibleItemPosition() + 1)
                menuListAdapterItems?.notifyDataSetChanged()
            }
        }
    }

    private fun scrollRecycler() {
        // Compares the selection with the middle of the visible range. For example, with rows 2 to
        // 8 visible the middle is 5: a selection of 3 scrolls to row 2, and a selection of 7
        // scrolls to row 8, keeping the neighbour in that direction on screen.
        if ((layoutManagerMenu.findFirstVisibleItemPosition() + layoutManagerMenu.findLastVisibleItemPosition()) / 2 > selectedItemMenu) {
            mBinding?.menuRecycler?.betterSmoothScrollToPosition(selectedItemMenu - 1)
        } else {
            mBinding?.menuRecycler?.betterSmoothScrollToPosition(selectedItemMenu + 1)
        }
    }

    private fun setRecyclerLeftMenu(index: Int) {
        // Index 0 or 1 scrolls the menu to the top; any other index uses the midpoint rule in
        // scrollRecycler.
        selectedItemMenu = index
        when (index) {
            0, 1 -> mBinding?.menuRecycler?.betterSmoothScrollToPosition(0)
            else -> scrollRecycler()
        }
        // Rebinds every row so the marker and fonts follow the new selection.
        menuListAdapterItems?.notifyDataSetChanged()
    }
}
