/*
 * Shows a paged list of discounts and reloads it when the user changes filters, sort order or the
 * likes-only toggle. Every first page and next page is requested through fetchDiscountList, which
 * packs the activity's shared filter fields, chosenOrderType and currentListCount into one request
 * for the view model. The view model's discountListResponse then builds the adapter for a fresh
 * list, appends a later page, or shows an empty-state text. The scroll listener moves
 * currentListCount forward when a drag reaches the end, while each filter, sort or likes change
 * first sets currentListCount to 0 and clears the adapter so the next response starts a new list.
 * Row callbacks delete items, open details and toggle likes, and they change the adapter's items
 * in place.
 */
package com.sysabex.bizce.ui.main.discounts

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingActivity
import com.sysabex.bizce.client.dto.base.OrderType
import com.sysabex.bizce.client.dto.discount.DiscountDeleteItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountDetailItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountLikeRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountListItemDto
import com.sysabex.bizce.client.dto.discount.DiscountListItemRequestDto
import com.sysabex.bizce.client.dto.discount.DiscountListItemResponseDto
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.data.UserManager
import com.sysabex.bizce.databinding.ActivityDiscountListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DiscountListActivity : BaseBindingActivity<ActivityDiscountListBinding>() {

    private val viewModel by viewModel<DiscountListViewModel>()
    /**
     * Set when a drag starts and cleared as soon as a page is requested, so one drag to the end
     * asks for only one page; later onScrolled calls from the same fling send nothing until the
     * next drag.
     */
    private var isScrolling = false
    private var preswipes: SwipeLayout? = null
    /**
     * Created at the start of populateUI; the scroll listener reads its child, item and position
     * counts, so it must exist before any scroll event arrives.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Flipped by the likes icon; getListOnlyMyLikes holds the same state and is the value actually
     * put into requests.
     */
    private var isFilterLikeSelected = false
    var discountListAdapter: DiscountRecyclerAdapter? = null
    /**
     * Offset sent as currentCount, where 0 means the first page; setDiscountList also compares it
     * with the server's totalCount before adding a page.
     */
    var currentListCount = 0
    var getListOnlyMyLikes = false
    /**
     * The filter dialog callbacks refill this list and the brand and category lists with clear and
     * addAll, so the same list objects are handed to every request.
     */
    var allCityList = arrayListOf<String>()
    /**
     * Read inside fetchDiscountList rather than passed in, so it must be set before a fetch; DESC
     * is also the fallback when the sort dialog returns null.
     */
    var chosenOrderType = OrderType.DESC
    var allBrandList = arrayListOf<String>()
    var allCategoryList = arrayListOf<String>()
    var isCheckedMyShared = false
    private var discountListItems: DiscountListItemRequestDto? = null

    companion object {
        /**
         * Matched in onActivityResult to tell a finished add-discount screen apart from other
         * results.
         */
        const val REQUESTCODE_DISCOUNT_ADD = 1001

        fun newIntent(context: Context) = Intent(context, DiscountListActivity::class.java)
    }

    override fun getContentViewLayoutResId() = R.layout.activity_discount_list

    /**
     * The first fetch goes out with empty filters, DESC order and offset 0; the list observers and
     * the scroll listener are attached after that call within the same method.
     */
    override fun populateUI(extras: Bundle?) {
        analyticsSender.sendScreenView(screenName, screenClass)
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Null is saved for both stored discount filter options and order type each time this
        // screen is built, matching the empty in-memory filters it starts with.
        prefHelper.saveDiscountFilterOptions(null)
        prefHelper.saveDiscountOrderType(null)
        fetchDiscountList(
            currentCount = currentListCount,
            myLikes = getListOnlyMyLikes,
            categoryList = allCategoryList,
            cityList = allCityList,
            myShare = isCheckedMyShared,
            brandList = allBrandList
        )
        // A non-null detail response, requested by tapping a row, opens the detail screen for that
        // item.
        viewModel.discountItemResponse.observe(this) {
            if (it != null) {
                startActivity(DiscountDetailActivity.newIntent(this, it))
            }
        }

        findViewById<TTextView>(R.id.text_view_detail_title).text = getCmsString("discounts.title")

        // The add screen is opened for a result; a RESULT_OK return restarts this activity in
        // onActivityResult.
        mBinding?.buttonAddDiscount?.setOnClickListener {
            analyticsSender.sendDiscountOptionClick(
                UserManager.user?.accountId.toString(),
                "addDiscount"
            )
            startActivityForResult(
                DiscountSaveActivity.newIntent(this),
                Companion.REQUESTCODE_DISCOUNT_ADD
            )
        }

        bindImageShowOrderDialog()
        bindImageShowFilterDialog()
        bindImageShowLikes()
        observeLoading()
        observeDiscountList()
        viewModel.apiExceptionLiveData.observe(this) {
            showApiException(it)
        }
        // Only the scroll listener is attached here; the adapter and layout manager are set later
        // in createAdapter, once a non-empty page arrives.
        bindRecyclerDiscounts()
    }

    private fun bindImageShowFilterDialog() {
        mBinding?.imageShowFilterDialog?.setOnClickListener {
            analyticsSender.sendDiscountOptionClick(
                UserManager.user?.accountId.toString(),
                "filter"
            )
            // The dialog reports each selection through its own callback, which overwrites the
            // shared lists or flag; onFilterListener then reloads, so the new choices reach the
            // request only if they arrive before it.
            DiscountFilterDialogFragment(object :
                DiscountFilterDialogFragment.DiscountBottomSheetListener {
                override fun onFilterListener() {

                    // The active icon is shown when any filter is set, and the my-shared flag
                    // counts as one. For example, one chosen city with nothing else selected shows
                    // the active icon.
                    if (allCityList.isEmpty() && allBrandList.isEmpty() && allCategoryList.isEmpty() && !isCheckedMyShared) {
                        mBinding?.imageShowFilterDialog?.setImageResource(R.drawable.ic_filter_icon)
                    } else {
                        mBinding?.imageShowFilterDialog?.setImageResource(R.drawable.ic_icon_filter_active)
                    }
                    // Filters restart paging from offset 0, and the adapter is cleared before the
                    // fresh first page arrives.
                    currentListCount = 0
                    discountListAdapter?.clear()
                    fetchDiscountList(
                        currentCount = currentListCount,
                        myLikes = getListOnlyMyLikes,
                        categoryList = allCategoryList,
                        cityList = allCityList,
                        myShare = isCheckedMyShared,
                        brandList = allBrandList
                    )
                }

                // An empty brand selection leaves this list empty, which onFilterListener counts
                // as no brand filter when it picks the icon.
                override fun onSelectedBrandsListener(brands: ArrayList<String>) {
                    allBrandList.clear()
                    allBrandList.addAll(brands)
                }

                override fun onSelectedCategoriesListener(categories: ArrayList<String>) {
                    allCategoryList.clear()
                    allCategoryList.addAll(categories)
                }

                override fun onSelectedCitiesListener(cities: ArrayList<String>) {
                    allCityList.clear()
                    allCityList.addAll(cities)
                }

                // The flag becomes isCheckedMyShared, which also picks the my-posts empty text in
                // setActionWhenListEmpty when likes-only is off.
                override fun onSelectedSharedListener(voteTotalAndVotedContext: Boolean) {
                    isCheckedMyShared = voteTotalAndVotedContext
                }

            }).show(supportFragmentManager, "FILTER_DIALOG")
        }
    }

    private fun bindImageShowLikes() {
        mBinding?.imageShowLikes?.setOnClickListener {
            // Each tap flips the likes-only mode. Both branches restart at offset 0 with an empty
            // adapter and keep the other filters, and only turning the mode on sends the analytics
            // event.
            isFilterLikeSelected = !isFilterLikeSelected
            currentListCount = 0
            discountListAdapter?.clear()
            if (isFilterLikeSelected) {
                getListOnlyMyLikes = true
                mBinding?.imageShowLikes?.setImageResource(R.drawable.ic_discount_selected_like)
                analyticsSender.sendDiscountOptionClick(
                    UserManager.user?.accountId.toString(),
                    "likeList"
                )
                fetchDiscountList(
                    currentCount = currentListCount,
                    myLikes = getListOnlyMyLikes,
                    categoryList = allCategoryList,
                    cityList = allCityList,
                    myShare = isCheckedMyShared,
                    brandList = allBrandList
                )
            } else {
                getListOnlyMyLikes = false
                mBinding?.imageShowLikes?.setImageResource(R.drawable.ic_discount_empty_like)
                fetchDiscountList(
                    currentCount = currentListCount,
                    myLikes = getListOnlyMyLikes,
                    categoryList = allCategoryList,
                    cityList = allCityList,
                    myShare = isCheckedMyShared,
                    brandList = allBrandList
                )
            }
        }
    }

    private fun bindImageShowOrderDialog() {
        mBinding?.imageShowOrderDialog?.setOnClickListener {
            analyticsSender.sendDiscountOptionClick(
                UserManager.user?.accountId.toString(),
                "sorting"
            )

            DiscountSortingDialogFragment(object : DiscountSortingDialogFragment.OnDiscountSortingListener {
                override fun onDiscountSortingTypeListener(orderType: OrderType?) {
                    // Each of the three known order types is stored, logged and marks the icon
                    // active. A null choice falls back to DESC without logging and brings back the
                    // default icon.
                    when (orderType) {
                        OrderType.DESC -> {
                            chosenOrderType = OrderType.DESC
                            analyticsSender.sendDiscountSortingType(
                                UserManager.user?.accountId.toString(),
                                chosenOrderType.value
                            )

                            mBinding?.imageShowOrderDialog?.setImageResource(R.drawable.ic_icon_sort_active)
                        }
                        OrderType.ASC -> {
                            chosenOrderType = OrderType.ASC
                            analyticsSender.sendDiscountSortingType(
                                UserManager.user?.accountId.toString(),
                                chosenOrderType.value
                            )
                            mBinding?.imageShowOrderDialog?.setImageResource(R.drawable.ic_icon_sort_active)
                        }
                        OrderType.LIKE -> {
                            chosenOrderType = OrderType.LIKE
                            analyticsSender.sendDiscountSortingType(
                                UserManager.user?.accountId.toString(),
                                chosenOrderType.value
                            )
                            mBinding?.imageShowOrderDialog?.setImageResource(R.drawable.ic_icon_sort_active)
                        }
                        else -> {
                            chosenOrderType = OrderType.DESC
                            mBinding?.imageShowOrderDialog?.setImageResource(R.drawable.ic_s_rala_icon)
                        }
                    }
                    // The reset and reload run for every choice, including the order already in
                    // use, so each choice reloads the list from its first page.
                    currentListCount = 0
                    discountListAdapter?.clear()
                    fetchDiscountList(
                        currentCount = currentListCount,
                        myLikes = getListOnlyMyLikes,
                        categoryList = allCategoryList,
                        cityList = allCityList,
                        myShare = isCheckedMyShared,
                        brandList = allBrandList
                    )
                }
            }).show(supportFragmentManager, "SORTING_DIALOG")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createAdapter(discountList: MutableList<DiscountListItemDto>) {
        discountListAdapter = DiscountRecyclerAdapter(
            viewModel,
            { position, listItem ->
                viewModel.deleteDiscountItem(DiscountDeleteItemRequestDto(listItem.id))
                discountListAdapter!!.items.removeAt(position)
                mBinding?.recyclerDiscounts?.adapter?.notifyItemRemoved(position)
                mBinding?.recyclerDiscounts?.adapter?.notifyItemRangeChanged(position, discountListAdapter!!.items.size)
            },
            { listItem ->
                viewModel.getDiscountItem(DiscountDetailItemRequestDto(listItem.id))
            },
            { position, listItem ->
                setDiscountItemLike(listItem, position, discountListAdapter!!.items)
            },
            this,
            cmsManager
        )
        // Fills the new adapter with the rows of the page that caused it to be built.
        discountListAdapter?.addAll(discountList)
        val recyclerDiscounts = mBinding?.recyclerDiscounts
        recyclerDiscounts?.layoutManager = layoutManager
        recyclerDiscounts?.adapter = discountListAdapter
        // Disable view recycling for both view types (1 and 0)
        recyclerDiscounts?.recycledViewPool?.setMaxRecycledViews(1, 0)
        recyclerDiscounts?.recycledViewPool?.setMaxRecycledViews(0, 0)
    }

    /**
     * Every call in this activity passes all filter values explicitly and leaves contentId null.
     * The order type is read from chosenOrderType at call time, so it is not a parameter.
     */
    private fun fetchDiscountList(
        currentCount: Int? = null,
        contentId: String? = null,
        myLikes: Boolean = false,
        categoryList: ArrayList<String> = arrayListOf(),
        cityList: ArrayList<String> = arrayListOf(),
        myShare: Boolean = false,
        brandList: ArrayList<String> = arrayListOf()
    ) {
        val requestDto = DiscountListItemRequestDto().apply {
            this.currentCount = currentCount
            orderType = chosenOrderType
            this.contentId = contentId
            this.categoryList = categoryList
            this.cityList = cityList
            this.myLikes = myLikes
            this.myShare = myShare
            this.brandList = brandList
        }
        // Keeps the most recent request built here.
        discountListItems = requestDto
        viewModel.getDiscountList(requestDto)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful add, the activity finishes and relaunches with its own intent, so
        // populateUI runs again with offset 0, empty filters and DESC order.
        if (requestCode == Companion.REQUESTCODE_DISCOUNT_ADD && resultCode == RESULT_OK) {
            finish()
            startActivity(intent)
        }
    }

    /**
     * Public with a single View parameter, the form an XML onClick handler takes.
     */
    fun onBackClicked(view: View) {
        finish()
    }

    private fun bindRecyclerDiscounts() {
        mBinding?.recyclerDiscounts?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads more only on a downward scroll that began with a drag, once the last item
                // is in view. For example, 10 visible children starting at position 15 out of 25
                // items gives 25 >= 25, so the next page is requested.
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (dy > 0 && isScrolling)
                    // firstVisibleItemPosition is -1 when nothing is laid out, and that case is
                    // skipped.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        isScrolling = false
                        // The discount rows now held by the adapter (ad rows aside) become the offset
                        // for the next request. For example, 20 loaded rows ask for the page starting at 20.
                        currentListCount = discountListAdapter!!.items.count { it.isAd != true }
                        fetchDiscountList(
                            currentCount = currentListCount,
                            myLikes = getListOnlyMyLikes,
                            categoryList = allCategoryList,
                            cityList = allCityList,
                            myShare = isCheckedMyShared,
                            brandList = allBrandList
                        )
                    }
            }
        })
    }

    private fun observeDiscountList() {
        viewModel.discountListResponse.observe(this) {
            // A null or empty page shows the empty state only if the adapter has no rows. An empty
            // page after loaded rows, such as past the last page, keeps the rows on screen.
            if (it.discountList.isNullOrEmpty()) {
                setEmptyDiscountList()
            } else {
                setDiscountList(it)
            }
        }
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
    }

    /**
     * Hides the list and shows the empty text. Likes-only wins over my-shared, so with both on,
     * the my-likes message is shown.
     */
    private fun setActionWhenListEmpty() {
        mBinding?.textEmptyDiscountList?.visibility = View.VISIBLE
        mBinding?.recyclerDiscounts?.visibility = View.GONE
        when {
            getListOnlyMyLikes -> {
                mBinding?.textEmptyDiscountList?.text = getDiscountListCmsString("discount.filter.mylikes.noitem")
            }
            isCheckedMyShared -> {
                mBinding?.textEmptyDiscountList?.text = getDiscountListCmsString("discount.filter.mypost.noitem")
            }
            else -> {
                mBinding?.textEmptyDiscountList?.text = getDiscountListCmsString("discount.filter.noitem")
            }
        }
    }

    private fun setDiscountItemLike(
        listItem: DiscountListItemDto,
        position: Int,
        discountList: MutableList<DiscountListItemDto>
    ) {
        // A -1 index means the item is no longer in the list, and the tap then changes nothing.
        // The adapter's position is used for notifications, while indexOfItem is used for the
        // removal itself.
        val indexOfItem = discountList.indexOf(listItem)
        if (indexOfItem != -1) {
            // A null isLike counts as not liked, so the first tap sets it to true.
            listItem.isLike = listItem.isLike != true
            if (listItem.isLike == true) {
                analyticsSender.sendLikeDiscountEvent(listItem, true)
                viewModel.sendLikedDiscountItem(DiscountLikeRequestDto(listItem.id))
                // The count changes at once, before the server replies; for example, 4 likes
                // become 5.
                listItem.countLike = (listItem.countLike as Int) + 1
                discountListAdapter?.notifyItemChanged(position)
            }
            if (listItem.isLike == false) {
                analyticsSender.sendLikeDiscountEvent(listItem, false)
                viewModel.sendDeletedLikeDiscountItem(DiscountLikeRequestDto(listItem.id))
                // In likes-only mode an unliked item no longer fits the filter, so its row is
                // removed. Otherwise only its count drops, for example from 5 to 4.
                if (getListOnlyMyLikes) {
                    discountList.removeAt(indexOfItem)
                    discountListAdapter?.notifyItemRemoved(position)
                    discountListAdapter?.notifyItemRangeChanged(position, discountList.size)
                    // Removing the last row switches to the empty state; otherwise the list stays
                    // visible.
                    if (discountList.isEmpty()) {
                        setActionWhenListEmpty()
                    } else {
                        mBinding?.textEmptyDiscountList?.visibility = View.GONE
                        mBinding?.recyclerDiscounts?.visibility = View.VISIBLE
                    }
                } else {
                    listItem.countLike = (listItem.countLike as Int) - 1
                    discountListAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    private fun setDiscountList(dto: DiscountListItemResponseDto) {
        // The list is made visible before the page check, even when the page is then dropped.
        mBinding?.textEmptyDiscountList?.visibility = View.GONE
        mBinding?.recyclerDiscounts?.visibility = View.VISIBLE
        dto.apply {
            // Pages are appended only while the server total still exceeds the rows already
            // requested, which are counted after local removals. For example, totalCount 25 and
            // currentListCount 20 gives 5 > 0, so the page is added. With 24 already requested the
            // result is 1, so it is still added. A null totalCount drops the page.
            if (totalCount != null && (totalCount as Int) - currentListCount > 0) {
                // clear() after a reset leaves itemCount at 0, so the first page after any filter,
                // sort or likes change goes through createAdapter and attaches a new adapter. Only
                // later pages are appended.
                if (discountListAdapter != null && discountListAdapter!!.itemCount != 0) {
                    discountListAdapter!!.addAll(dto.discountList.toMutableList())
                } else {
                    createAdapter(dto.discountList.toMutableList())
                }
            }
        }
    }

    private fun setEmptyDiscountList() {
        // A null itemCount covers the case where no adapter has been attached yet, before any
        // non-empty page arrived.
        if (mBinding?.recyclerDiscounts?.adapter?.itemCount == 0 || mBinding?.recyclerDiscounts?.adapter?.itemCount == null) {
            setActionWhenListEmpty()
        }
    }

    /**
     * Sent with screenClass as the screen-view event at the start of populateUI.
     */
    override val screenName: String get() {
        return getString(R.string.ga_discount_title)
    }

    override val screenClass: String get() {
        return DiscountListActivity::class.java.simpleName
    }
}
