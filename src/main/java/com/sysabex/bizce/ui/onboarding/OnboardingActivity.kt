/*
 * Shows the onboarding pages passed in by newIntent in a ViewPager2 with a page indicator.
 * Finishing or skipping the walkthrough records that the user has seen the tutorial and closes the
 * screen. populateUI reads the list from the Intent and binds each item to a page layout. It then
 * registers a page callback that keeps the indicator, onboardingPosition and the next and skip
 * labels in step with the pager. The next button reads that tracked position to decide whether to
 * advance or finish.
 */
package com.sysabex.bizce.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2

import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingActivity
import com.sysabex.bizce.client.dto.startup.OnboardingListItem
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.databinding.ActivityOnboardingBinding
import com.sysabex.bizce.extensions.bindImageCommon
import com.sysabex.bizce.extensions.setUp

class OnboardingActivity : BaseBindingActivity<ActivityOnboardingBinding>() {
    /**
     * Stays null if the launching Intent has no list under ONBOARDING_KEY, in which case the pager
     * gets no pages and the indicator count is zero.
     */
    private var walkThroughList: List<OnboardingListItem>? = null
    override fun getContentViewLayoutResId() = R.layout.activity_onboarding
    /**
     * Written only by the page callback and read by the next button, so it starts at the first
     * page.
     */
    private var onboardingPosition = 0
    /**
     * Full display height in pixels. The page binder halves it for each background image, for
     * example 1920 becomes 960.
     */
    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun populateUI(savedInstance: Bundle?) {
        analyticsSender.sendScreenView(screenName, screenClass)
        // Reads back the ArrayList that newIntent stored as a Serializable extra.
        walkThroughList = intent.getSerializableExtra(ONBOARDING_KEY) as List<OnboardingListItem>?
        val size = walkThroughList?.size ?: 0

        mBinding?.introPager?.apply {
            walkThroughList?.also {
                setUp(
                    it,
                    R.layout.item_onboarding_pager_layout,
                    { view, item ->
                        view.findViewById<TTextView>(R.id.header_text).text = item.title
                        view.findViewById<TTextView>(R.id.detail_text).text =
                            item.description
                        view.findViewById<AppCompatImageView>(R.id.background_image)
                            .bindImageCommon(item.imageUrl)
                        view.findViewById<AppCompatImageView>(R.id.background_image).layoutParams.height =
                            (getScreenHeight() / 2.0).toInt()
                    })

                registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                        // If the indicator binding is gone, the callback returns before touching
                        // the tracked position or labels.
                        mBinding?.indicator?.setSelection(position) ?: return
                        onboardingPosition = position

                        // On the last page, for example position 2 of 3, the next label shows the
                        // start text and skip is hidden but keeps its layout space.
                        if (position == size - 1) {
                            mBinding?.nextOnBoardingText?.text =
                                getCmsString(CMS_KEY_ONBOARDING_START)
                            mBinding?.skipOnBoardingText?.visibility = View.INVISIBLE
                        } else {
                            mBinding?.nextOnBoardingText?.text =
                                getCmsString(CMS_KEY_ONBOARDING_NEXT)
                            mBinding?.skipOnBoardingText?.visibility = View.VISIBLE
                        }
                    }
                })
            }
        }
        // The indicator gets one dot per item and starts on the first.
        mBinding?.indicator?.apply {
            count = walkThroughList?.size ?: 0
            setSelection(0)
        }
        mBinding?.nextOnBoardingText?.setOnClickListener {
            // With an empty list, size - 1 is -1, so this branch is not taken.
            if (onboardingPosition == size - 1) {
                prefHelper.saveUserSeenTutorial(true)
                finish()
            } else {
                // Moving the pager fires the page callback, which updates onboardingPosition and
                // the labels.
                mBinding?.introPager?.currentItem = onboardingPosition.plus(1)
            }
        }
        mBinding?.skipOnBoardingText?.setOnClickListener {
            prefHelper.saveUserSeenTutorial(true)
            finish()
        }
        mBinding?.skipOnBoardingText?.text = getCmsString(CMS_KEY_ONBOARDING_SKIP)
        // Initial label, set before any page callback runs.
        mBinding?.nextOnBoardingText?.text = getCmsString(CMS_KEY_ONBOARDING_NEXT)
    }

    override val screenClass: String get() = OnboardingActivity::class.java.simpleName
    override val screenName: String get() =
        getString(R.string.analytics_screen_name_onboarding)

    companion object {
        const val CMS_KEY_ONBOARDING_SKIP = "onboarding.skip.text"
        const val CMS_KEY_ONBOARDING_NEXT = "onboarding.next.text"
        const val CMS_KEY_ONBOARDING_START = "onboarding.start.text"
        private const val ONBOARDING_KEY = "bundle.key.item"

        // Takes an ArrayList so the list can be stored as a Serializable extra under the private
        // key that populateUI reads.
        fun newIntent(context: Context, walkThroughList: ArrayList<OnboardingListItem>): Intent {
            val intent = Intent(context, OnboardingActivity::class.java)
            intent.putExtra(ONBOARDING_KEY, walkThroughList)
            return intent
        }
    }

}
