/*
 * Shows a bottom sheet where the user picks one of three discount orderings (newest, oldest,
 * likes), or clears the current one by tapping it again. The choice is saved through prefHelper
 * and then passed to the listener. After a tap, every row in the sheet stops taking clicks and the
 * sheet dismisses itself 700 ms later. onCreateView sets the labels from the CMS, marks the stored
 * choice and wires up the rows. onDestroy cancels any dismissal that is still pending.
 */
package com.sysabex.bizce.ui.main.discounts

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sysabex.bizce.R
import com.sysabex.bizce.client.dto.base.OrderType
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.data.cms.CmsManager
import com.sysabex.bizce.data.cms.PageManager
import com.sysabex.bizce.data.prefs.PrefHelper
import com.sysabex.bizce.databinding.SortingDialogLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class DiscountSortingDialogFragment(
	val listener: OnDiscountSortingListener? = null
) : BottomSheetDialogFragment() {

	/**
	 * The click handlers read this field, which onCreateView copies from the constructor argument
	 * as its last step.
	 */
	private var discountBottomSheetSortingListener: OnDiscountSortingListener? = null
	private val cmsManager: CmsManager by inject()
	private val prefHelper: PrefHelper by inject()
	/**
	 * These hold the delayed dismissals started on GlobalScope, which is not bound to this
	 * fragment, so that onDestroy can cancel them.
	 */
	private var jobSortingLikes: Job? = null
	private var jobSortingOldest: Job? = null
	private var jobSortingtNewest: Job? = null
	private lateinit var binding: SortingDialogLayoutBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
		// A sheet the system re-creates (after a rotation) has no listener to report to, so it closes.
		if (listener == null) dismiss()
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog: Dialog = super.onCreateDialog(savedInstanceState)

		dialog.setCanceledOnTouchOutside(true)
		dialog.setCancelable(false)

		// When the dialog shows, the sheet container is made non-hideable and fully expanded, so
		// the user cannot drag it away and sees every option at once.
		dialog.setOnShowListener { dialogInterface ->
			val bottomSheetDialog = dialogInterface as BottomSheetDialog
			val sheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
			if (sheet != null) {
				BottomSheetBehavior.from(sheet)?.isHideable = false
				BottomSheetBehavior.from(sheet)?.state = BottomSheetBehavior.STATE_EXPANDED
			}
		}

		return dialog
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = DataBindingUtil.inflate(inflater, R.layout.sorting_dialog_layout, container, false)
		setSortingLayoutText()
		// This reads binding, so it must run after the inflate.
		setChoosenSortingValue()


		binding.sortingTextNewest.setOnClickListener {
			// Tapping the row that is already active clears the ordering: it saves null, hides
			// that row's image (GONE) and reports null. Otherwise it saves DESC, highlights the
			// row and reports DESC.
			if (prefHelper.discountOrderType == OrderType.DESC) {
				prefHelper.saveDiscountOrderType(null)
				setViewReset(binding.sortingTextNewest, binding.sortingImageNewest)
				discountBottomSheetSortingListener?.onDiscountSortingTypeListener(null)
			} else {
				prefHelper.saveDiscountOrderType(OrderType.DESC)
				setSortViewActions(R.id.sorting_image_newest, R.id.sorting_text_newest)
				discountBottomSheetSortingListener?.onDiscountSortingTypeListener(OrderType.DESC)
			}
			// Disabling every child blocks a second choice during the 700 ms before dismissal.
			binding.rootSortingLayout.children.forEach { it.isClickable = false }

			// The delay lets the user see the highlight change. dismissAllowingStateLoss tolerates
			// running after the state has been saved.
			jobSortingtNewest = GlobalScope.launch(Dispatchers.Main) {
				delay(700)
				this@DiscountSortingDialogFragment.dismissAllowingStateLoss()
			}
		}
		// This row follows the same toggle pattern with ASC.
		binding.sortingTextOldest.setOnClickListener {
			if (prefHelper.discountOrderType == OrderType.ASC) {
				prefHelper.saveDiscountOrderType(null)
				setViewReset(binding.sortingTextOldest, binding.sortingImageOldest)
				discountBottomSheetSortingListener?.onDiscountSortingTypeListener(null)
			} else {
				prefHelper.saveDiscountOrderType(OrderType.ASC)
				setSortViewActions(R.id.sorting_image_oldest, R.id.sorting_text_oldest)
				discountBottomSheetSortingListener?.onDiscountSortingTypeListener(OrderType.ASC)
			}

			binding.rootSortingLayout.children.forEach { it.isClickable = false }

			jobSortingOldest = GlobalScope.launch(Dispatchers.Main) {
				delay(700)
				this@DiscountSortingDialogFragment.dismissAllowingStateLoss()
			}
		}
		// This row follows the same toggle pattern with LIKE.
		binding.sortingTextLikes.setOnClickListener {
			if (prefHelper.discountOrderType == OrderType.LIKE) {
				prefHelper.saveDiscountOrderType(null)
				setViewReset(binding.sortingTextLikes, binding.sortingImageLikes)
				discountBottomSheetSortingListener?.onDiscountSortingTypeListener(null)
			} else {
				prefHelper.saveDiscountOrderType(OrderType.LIKE)
				setSortViewActions(R.id.sorting_image_likes, R.id.sorting_text_likes)
				discountBottomSheetSortingListener?.onDiscountSortingTypeListener(OrderType.LIKE)
			}

			binding.rootSortingLayout.children.forEach { it.isClickable = false }

			jobSortingLikes = GlobalScope.launch(Dispatchers.Main) {
				delay(700)
				this@DiscountSortingDialogFragment.dismissAllowingStateLoss()
			}
		}

		// The handlers only run after this method returns, so by then they see the assigned
		// listener.
		discountBottomSheetSortingListener = listener
		return binding.root
	}

	private fun setChoosenSortingValue() {
		val choosenOrderType = prefHelper.discountOrderType
		// A null stored type leaves every row unmarked and only logs.
		when (choosenOrderType) {
			OrderType.DESC -> setSortViewActions(R.id.sorting_image_newest, R.id.sorting_text_newest)
			OrderType.ASC -> setSortViewActions(R.id.sorting_image_oldest, R.id.sorting_text_oldest)
			OrderType.LIKE -> setSortViewActions(R.id.sorting_image_likes, R.id.sorting_text_likes)
			else -> Log.d("getDiscountOrderType", "Not Selected Discount Sorting Item")
		}
	}

	// Shows only the given image and makes only the given text bold
	private fun setSortViewActions(
		image: Int,
		text: Int
	) {

		// This only walks the direct children of the root. For example, with the newest ids, the
		// newest image becomes VISIBLE and the other AppCompatImageViews become INVISIBLE, so they
		// keep their space. The newest text turns bold and every other TTextView turns regular.
		// Any other view is left unchanged.
		binding.rootSortingLayout.children.forEach { view ->
			if (view.id == image)
				view.visibility = View.VISIBLE
			else if (view is AppCompatImageView)
				view.visibility = View.INVISIBLE


			// The cast assumes the view carrying the text id is a TTextView. If the context is
			// null, the typeface is set to null.
			if (view.id == text)
				(view as TTextView).typeface =
					context?.let { ResourcesCompat.getFont(it, R.font.greycliffcf_bold) }
			else if (view is TTextView)
				view.typeface =
					context?.let { ResourcesCompat.getFont(it, R.font.greycliffcf_regular) }
		}
	}

	/**
	 * Labels come from the CMS under the discount list page, with no fallback string.
	 */
	private fun setSortingLayoutText() {
		binding.sortingTextNewest.text = getCmsString("discount.sort.item.desc.date")
		binding.sortingTextOldest.text = getCmsString("discount.sort.item.asc.date")
		binding.sortingTextLikes.text = getCmsString("discount.sort.item.like")
	}

	private fun setViewReset(textView: TTextView, imageView: AppCompatImageView) {
		textView.typeface =
			context?.let { ResourcesCompat.getFont(it, R.font.greycliffcf_regular) }
		// This uses GONE, while setSortViewActions hides the other images with INVISIBLE.
		imageView.visibility = View.GONE
	}

	override fun onDestroy() {
		// Cancelling these stops a pending dismissal from running on a destroyed fragment.
		jobSortingLikes?.cancel()
		jobSortingOldest?.cancel()
		jobSortingtNewest?.cancel()
		super.onDestroy()
	}

	/**
	 * Every lookup is scoped to the page returned by getDiscountPageManager.
	 */
	private fun getCmsString(key: String, fallback: String? = null) =
		cmsManager.getString(getDiscountPageManager(), key, fallback)

	private fun getDiscountPageManager(): PageManager {
		return PageManager.DiscountListBizcePageManager
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	/**
	 * Receives the newly chosen type, or null when the user cleared the active one.
	 */
	interface OnDiscountSortingListener {
		fun onDiscountSortingTypeListener(orderType: OrderType?)
	}
}
