/*
 * Shows a list of discounts with native ads mixed in, using two row kinds chosen by each item's
 * isAd flag. addAll inserts placeholder ad items into each incoming batch, using counters kept on
 * the view model. Binding an ad row requests a native ad whose unit id comes from a CMS property,
 * and fills the row when the ad arrives. Discount rows pass delete, open and like taps to the
 * caller's lambdas along with the bound position and item. A swipe listener keeps at most one row
 * pulled open at a time.
 */
package com.sysabex.bizce.ui.main.discounts

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.sysabex.bizce.R
import com.sysabex.bizce.client.dto.discount.DiscountListItemDto
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.databinding.ItemDiscountBinding
import com.sysabex.bizce.databinding.LayoutDiscountAdBinding
import com.sysabex.bizce.extensions.bindimageUrl

class DiscountRecyclerAdapter(
    val viewModel : DiscountListViewModel,
    val deleteItem: (Int, DiscountListItemDto) -> Unit,
    val clickItem: (DiscountListItemDto) -> Unit,
    val likeItem: (Int, DiscountListItemDto) -> Unit,
    val context : Context,
    val cmsManager : CmsManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view type codes returned by getItemViewType; onCreateViewHolder matches
     * AD_TYPE by its literal value 1.
     */
    companion object {
        const val CONTENT_TYPE = 0
        const val AD_TYPE = 1
    }


    /**
     * Holds discounts and ad placeholders in display order; addAll and clear refresh the whole
     * list after changing it.
     */
    val items = mutableListOf<DiscountListItemDto>()
    /**
     * Holds the row that last started opening, so the swipe listener can close it when another row
     * begins to open.
     */
    private var preswipes: SwipeLayout? = null

    /**
     * Every call issues a new ad request, so each bind of an ad row, including a recycled one,
     * loads a fresh ad into that binding.
     */
    private fun loadAd(binding : LayoutDiscountAdBinding) {

        val adloid = cmsManager.getProperyValue("bizce.android.discount.ads.id")

        val adLoader = AdLoader.Builder(context,adloid)
            .forNativeAd{
                populateNativeAdView(it,binding)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("DiscountAD", """
           domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: ${loadAdError.message}
          """")
                }
            }).build()


        adLoader.loadAd(AdRequest.Builder().build())

    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // isAd is nullable, so only an explicit true gives an ad row; null or false gives a
        // discount row.
        return if (item.isAd == true)
            AD_TYPE
        else
            CONTENT_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderDiscount)
            onBindViewHolderDiscount(holder, position)
        else if (holder is ViewHolderAD)
            onBindViewHolderAD(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding: LayoutDiscountAdBinding = LayoutDiscountAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolderAD(binding)
            }
            else -> {
                val binding: ItemDiscountBinding = ItemDiscountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Swipe setup is attached once per created holder rather than on each bind, since
                // holders are reused across positions.
                binding.discountSwipeLayout.swipeActions()
                ViewHolderDiscount(binding)
            }
        }

    }

    private fun onBindViewHolderAD(ad: ViewHolderAD, position: Int) {
        loadAd(ad.binding)
    }

    inner class ViewHolderAD(val binding: LayoutDiscountAdBinding ) : RecyclerView.ViewHolder(binding.root)

    private fun onBindViewHolderDiscount(discount: ViewHolderDiscount, position: Int) {
        val item = items[position]

        val binding = discount.binding
        /**
         * Colours alternate by adapter position, which also counts ad rows: positions 0 and 2 get
         * c_f3f5f6, and positions 1 and 3 get c_fdfaf9.
         */
        binding.root.setBackgroundColor( if (position % 2 == 0) ContextCompat.getColor(discount.binding.root.context, R.color.c_f3f5f6) else ContextCompat.getColor(discount.binding.root.context, R.color.c_fdfaf9))
        binding.imageBrand.bindimageUrl(item.imagesUrl)
        binding.textViewBrand.text=item.brand
        binding.textViewTitle.text = item.title

        /**
         * A missing like count is written back into the item as 0, so later reads see 0 instead of
         * null.
         */
        if(item.countLike == null)
            item.countLike = 0
        binding.imageDiscountItemLikeCount.text = item.countLike.toString()


        /**
         * When canBeDelete is null, swiping is disabled.
         */
        binding.discountSwipeLayout.isSwipeEnabled = item.canBeDelete == true

        if (item.isLike == true)
            binding.imageDiscountItemLike.setImageResource(R.drawable.ic_discount_item_selected_like)
       else
            binding.imageDiscountItemLike.setImageResource(R.drawable.ic_discount_item_empty_like)


        /**
         * The lambdas capture this bind's position and item, and hand them to the caller as they
         * were when the row was bound.
         */
        binding.imageDeletedSwipeItem.setOnClickListener {deleteItem(position, item)}
        binding.discountSwipeLayout.setOnClickListener {clickItem(item)}
        binding.imageDiscountItemLike.setOnClickListener{likeItem(position,item)}

    }


    override fun getItemCount(): Int {
        return items.size
    }
   inner class ViewHolderDiscount(val binding: ItemDiscountBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * An ad placeholder goes before each item whose index within this batch is a multiple of
     * intervalAdCount, until viewModel.adCount reaches maxAdCount. For example, with interval 5,
     * max 2, adCount 0 and 12 items, ads go before indices 0 and 5, index 10 gets none, and 14
     * rows are added. The index restarts at 0 for every batch, while adCount lives on the view
     * model and clear() does not reset it.
     */
    fun addAll(list: List<DiscountListItemDto>) {
        val adsAdded = list.flatMapIndexed { index, discountListItemDto ->
            if (viewModel.adCount < viewModel.maxAdCount && index % viewModel.intervalAdCount  == 0) {
                viewModel.adCount += 1
                // The placeholder is built with only isAd set.
                listOf(DiscountListItemDto(isAd = true), discountListItemDto)
            } else
                listOf(discountListItemDto)
        }
        items.addAll(adsAdded)
        notifyDataSetChanged()
    }

    fun clear(){
        items.clear()
        notifyDataSetChanged()
    }


    /**
     * Each row pulls out from its right edge to reveal the child view tagged "Bottom3".
     */
    private fun SwipeLayout.swipeActions(){
        showMode = SwipeLayout.ShowMode.PullOut
        addDrag(
            SwipeLayout.DragEdge.Right,
            findViewWithTag("Bottom3")
        )

        this.addSwipeListener(object : SwipeLayout.SwipeListener {
            override fun onClose(layout: SwipeLayout) {
                Log.d("swipeonClose", "denemeonClose")
            }

            override fun onStartOpen(layout: SwipeLayout?) {
                // Closing the previous row with animation before recording the new one keeps at
                // most one row open.
                if (preswipes != null)
                    preswipes?.close(true)
                preswipes = layout
            }

            override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {
                Log.d("swipeonHandRelease", "swipeonHandRelease")
            }

            override fun onOpen(layout: SwipeLayout) {
                Log.d("swipeOpen", "swipeOpen")
            }

            override fun onStartClose(layout: SwipeLayout) {
                Log.d("swipeonStartClose", "swipeonStartClose")
            }

            override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
                Log.d("swipeonUpdate", "swipeonUpdate")
            }
        })
    }


    /**
     * The media view is assigned and given the media content before setNativeAd, so the ad view
     * already holds it when the ad is set.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, binding : LayoutDiscountAdBinding) {
        val adView = binding.root

        adView.mediaView = binding.adMedia
        nativeAd.mediaContent?.let { binding.adMedia.setMediaContent(it) }
        adView.setNativeAd(nativeAd)

        val mediaContent = nativeAd.mediaContent
        val vc = mediaContent?.videoController

        if (vc != null && mediaContent?.hasVideoContent() == true) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        }
    }

}
