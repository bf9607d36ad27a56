/*
 * Shows explore menu items as pages of a view pager and sets the title text from a CMS key. The
 * data comes from ExploredViewModel. Its loading LiveData toggles the loading indicator. Its
 * success flag triggers the pager setup, which reads the current value of the item list. Each page
 * shows the item's chosen image and its title. Tapping a page's card follows the item's deep link
 * through RedirectUtil.
 */
package com.sysabex.bizce.ui.main.explore

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.google.android.material.card.MaterialCardView
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseActivity
import com.sysabex.bizce.base.BaseBindingFragment
import com.sysabex.bizce.client.dto.menu.MenuListItem
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.databinding.FragmentExploredBinding
import com.sysabex.bizce.extensions.applyForTransform
import com.sysabex.bizce.extensions.bindimageUrl
import com.sysabex.bizce.extensions.setUp
import com.sysabex.bizce.util.redirect.RedirectUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A simple [Fragment] subclass.
 *
 */
class ExploredFragment : BaseBindingFragment<FragmentExploredBinding>() {

    companion object {
        /**
         * CMS key looked up with getCmsString for the screen title text.
         */
        const val CMS_KEY_EXPLOREPAGE_TITLE = "explorepage.title"
    }

    private val mViewModel by viewModel<ExploredViewModel>()

    override fun getContentLayoutResId() = R.layout.fragment_explored

    override fun populateUI() {
        analyticsSender.sendScreenView(screenName, screenClass)
        mBinding?.viewpagerExplored?.applyForTransform(true)

        mViewModel.loading.observe(viewLifecycleOwner, Observer { isLoading: Boolean ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        // The list is read as a current value, not observed, because the ViewModel posts the list
        // just before the flag; if the value is still null, the pager gets an empty list.
        mViewModel.getExploredItemSuccess().observe(viewLifecycleOwner, Observer { success ->
            if (success) {
                // Each page is bound with the pager item view as receiver
                mBinding?.viewpagerExplored?.setUp(
                    mViewModel.getExploredItemList().value ?: listOf(),
                    R.layout.item_explored_pager_layout,
                    { view, item -> with(view) {
                        // Uses the explore-page image when one is set and falls back to the
                        // general image otherwise.
                        findViewById<AppCompatImageView>(R.id.image_explored)
                            .bindimageUrl(calculateImage(item))
                        findViewById<TTextView>(R.id.text_view_title_explored).text = item.title
                        findViewById<MaterialCardView>(R.id.cardview_explored).setOnClickListener {
                            // Items without a deep link ignore taps; the host activity must be a
                            // BaseActivity for the cast to succeed.
                            item.deepLink?.let { deepLink: String ->
                                RedirectUtil.redirect(activity as BaseActivity, deepLink)
                            }
                        }
                    } }
                )
            }
        })

        mBinding?.fragmentExploredTitle?.text = getCmsString(CMS_KEY_EXPLOREPAGE_TITLE)
    }

    /**
     * For example, imageExplorePage null or empty with image "a" returns "a"; imageExplorePage "b"
     * returns "b" whatever image holds; null comes back only when both are missing.
     */
    fun calculateImage(item: MenuListItem): String? {
        return if (item.imageExplorePage.isNullOrEmpty()) {
            item.image
        } else {
            item.imageExplorePage
        }
    }

    /**
     * Sent with screenClass to analytics when populateUI runs.
     */
    override val screenName: String get() = getString(R.string.analytics_screen_name_explore)

    override val screenClass: String get() = ExploredFragment::class.java.simpleName
}
