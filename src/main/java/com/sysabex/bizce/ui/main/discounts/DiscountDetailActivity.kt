/*
 * Shows one discount item that arrives in the launching Intent: its text fields, a swipeable image
 * pager and a dot indicator that follows the pager. newIntent packs the item as an extra.
 * populateUI unpacks it, fills the text views through setItemValue, sets up the pager and then
 * sizes the indicator.
 */
package com.sysabex.bizce.ui.main.discounts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingActivity
import com.sysabex.bizce.client.dto.discount.DiscountDetailItemResponseDto
import com.sysabex.bizce.databinding.ActivityDiscountDetailBinding
import com.sysabex.bizce.extensions.bindimageUrl
import com.sysabex.bizce.extensions.setUp

class DiscountDetailActivity : BaseBindingActivity<ActivityDiscountDetailBinding>() {

    override fun getContentViewLayoutResId() =
        R.layout.activity_discount_detail

    companion object {
        const val BUNDLE_KEY_DISCOUNT_ITEM = "discount.item"

        fun newIntent(
            context: Context,
            aDiscountDetailItemDto: DiscountDetailItemResponseDto? = null
        ): Intent {
            val intent = Intent(context, DiscountDetailActivity::class.java)
            // The item is stored under the key populateUI reads back, and populateUI casts it to a
            // non-nullable type, so callers need to pass an item rather than rely on the null
            // default.
            intent.putExtra(BUNDLE_KEY_DISCOUNT_ITEM, aDiscountDetailItemDto)
            return intent
        }
    }

    override fun populateUI(savedInstanceState: Bundle?) {
        intent.let {
            val mDiscountDetailItemResponseDto =
                it.getSerializableExtra(BUNDLE_KEY_DISCOUNT_ITEM) as DiscountDetailItemResponseDto
            setItemValue(mDiscountDetailItemResponseDto)

            mBinding?.pagerDiscountDetail?.apply {
                // Each page inflates the pager item layout and loads one URL from imageUrlList
                // into its image view, so there is one page per URL.
                setUp(
                    mDiscountDetailItemResponseDto.imageUrlList,
                    R.layout.discount_detail_pager_item_layout,
                    { view, aImageUrl ->
                        val imageDiscountItem =
                            view.findViewById<AppCompatImageView>(R.id.image_discount_detail_item)
                        imageDiscountItem.bindimageUrl(aImageUrl)
                    })

                registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(
                        position: Int, positionOffset: Float, positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        // During a drag, position is the page at the leading edge, so the
                        // indicator follows the swipe while it happens, not only once the pager
                        // settles.
                        mBinding?.pagerDiscountDetailIndicator?.setSelection(position)
                    }

                })
            }
            mBinding?.pagerDiscountDetailIndicator?.apply {
                // With zero or one image there is nothing to swipe between, so the indicator is
                // hidden; INVISIBLE keeps its layout space, unlike GONE. With three images, count
                // becomes 3 and the first dot is selected to match the pager's starting page.
                if (mDiscountDetailItemResponseDto.imageUrlList.size < 2) {
                    this.visibility = View.INVISIBLE
                } else {
                    this.visibility = View.VISIBLE
                    this.count = mDiscountDetailItemResponseDto.imageUrlList.size
                    this.setSelection(0)
                }
            }
        }
    }

    private fun setItemValue(mDiscountDetailItemResponseDto: DiscountDetailItemResponseDto) {
        mBinding?.textDiscountItemTitle?.text = mDiscountDetailItemResponseDto.title
        mBinding?.textDiscountItemDesc?.text = mDiscountDetailItemResponseDto.description
        mBinding?.textDiscountItemCity?.text = mDiscountDetailItemResponseDto.city
        mBinding?.textDiscountItemBrand?.text = mDiscountDetailItemResponseDto.brand
        // Sends an analytics event each time the item is shown, because setItemValue runs once per
        // populateUI call.
        analyticsSender.sendDiscountShareView(mDiscountDetailItemResponseDto)
    }

    fun onBackClickedDetail(view: View) {
        finish()
    }

}
