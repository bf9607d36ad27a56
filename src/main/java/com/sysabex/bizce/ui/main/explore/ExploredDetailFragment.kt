/*
 * Shows a fixed detail screen with a title, a scrollable description, a back button that hands off
 * to the activity's back handling, and a play button that opens a video dialog for one fixed
 * stream address.
 */
package com.sysabex.bizce.ui.main.explore

import android.text.method.ScrollingMovementMethod
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingFragment
import com.sysabex.bizce.databinding.FragmentExploredDetailBinding

/**
 * A simple [Fragment] subclass.
 *
 */
class ExploredDetailFragment : BaseBindingFragment<FragmentExploredDetailBinding>() {

    override fun getContentLayoutResId() = R.layout.fragment_explored_detail

    override fun populateUI() {
        // Lets the description scroll inside its own bounds, so long text is not cut off when the
        // view's height is limited.
        mBinding?.textViewDescriptionExploredDetail?.movementMethod = ScrollingMovementMethod()
        mBinding?.imageBackDetailExplored?.setOnClickListener {
            activity?.onBackPressed()
        }
        mBinding?.textViewTitleExploredDetail?.apply {
            text = "VİDEO FASHION WEEK"
        }
        mBinding?.textViewDescriptionExploredDetail?.apply {
            text =
                "Lorem ipsum dolor sita ame gibi metinlere yerleştirilmek üzere hazırlanmış mıgıca metinler 14. Yy’da bir matbaa firması tarafından yazılmış ve uygulamaya başlanmıştır yazılmış ve uygulamaya başlanmıştır..Bu durumda gereken metin için boşluk doldurmaya yararlar."
        }
        mBinding?.fragmentExploredDetailTitle?.text = "ÖNE ÇIKANLAR"
        // Creating the dialog is enough, because its constructor shows it and starts playback, so
        // the instance is not kept; nothing happens when the fragment has no activity.
        mBinding?.videoPlayButton?.setOnClickListener {
            activity?.let { act ->
                TExoVideoDialog(
                    act,
                    "https://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4"
                )
            }
        }
    }

}
