/*
 * Shows a swipeable pager of privilege items for a key passed in the launching intent, with the
 * data fetched through PrivilegeListDetailViewModel. populateUI reads the key, starts the fetch,
 * then observes the view model's loading, success and error LiveData. On success it sets the
 * header title, sends a screen view and binds each item into a pager page. The intent must be
 * built by newIntent, because the key is read back as a non-null String.
 */
package com.sysabex.bizce.ui.main.home.detail.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseBindingActivity
import com.sysabex.bizce.customViews.TTextView
import com.sysabex.bizce.databinding.ActivityPrivilegelistdetailBinding
import com.sysabex.bizce.extensions.applyForTransform
import com.sysabex.bizce.extensions.bindimageUrl
import com.sysabex.bizce.extensions.setUp
import com.sysabex.bizce.util.redirect.RedirectUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivilegeListDetailActivity : BaseBindingActivity<ActivityPrivilegelistdetailBinding>() {

    override fun getContentViewLayoutResId() = R.layout.activity_privilegelistdetail

    val mViewModel: PrivilegeListDetailViewModel by viewModel()

    override fun populateUI(bundle: Bundle?) {
        mBinding?.viewModel = mViewModel
        mBinding?.viewpagerDetailList?.applyForTransform(true)

        // The extra must be present: a missing extra is null, and casting null to non-null String
        // throws, so launch only through newIntent.
        val titleItem = intent.getSerializableExtra(BUNDLE_KEY_ITEM) as String

        // Observers are attached after the fetch starts, but a LiveData observer still receives
        // the latest posted value once this activity is active, so no result is lost.
        mViewModel.getPrivilegeListDetail(titleItem)

        mViewModel.loading.observe(this) { it ->
            if (it) showLoading() else hideLoading()
        }
        mBinding?.imageViewBack?.setOnClickListener {
            finish()
        }
        mViewModel.appPrivilegeListDetailSuccess.observe(this) {
            // A false or missing flag does nothing; the title and list are read from their
            // LiveData values, which the view model posts just before this flag, and a null value
            // skips that block.
            if (it) {
                mViewModel.privilegeListDetailTitle.value?.let { title ->
                    analyticsSender.sendScreenView(title, screenClass, titleItem)
                    mBinding?.textViewDetailTitle?.text = title
                }

                mViewModel.privilegeListDetail.value?.let { itemList ->
                    mBinding?.viewpagerDetailList?.setUp(
                        items = itemList,
                        layoutId = R.layout.item_explored_pager_layout,
                        { view, item -> with(view) {
                            // Uses the detail-page image when it has text and otherwise the item's
                            // general image; for example, an empty imageDetailPage falls back to
                            // image.
                            if (item.imageDetailPage.isNullOrEmpty()) {
                                this.findViewById<AppCompatImageView>(R.id.image_explored)
                                    .bindimageUrl(item.image)
                            } else {
                                this.findViewById<AppCompatImageView>(R.id.image_explored)
                                    .bindimageUrl(item.imageDetailPage)
                            }
                            this.findViewById<TTextView>(R.id.text_view_title_explored).text =
                                item.title

                            val exploredCardView =
                                this.findViewById<MaterialCardView>(R.id.cardview_explored)
                            // Each tap records the item title first, then redirects only when the
                            // item has a deep link; a null deepLink leaves the tap as analytics
                            // only.
                            exploredCardView.setOnClickListener { _ ->
                                analyticsSender.sendSubCategoryClickEvent(item.title)
                                item.deepLink?.let {
                                    RedirectUtil.redirect(
                                        this@PrivilegeListDetailActivity,
                                        it
                                    )
                                }

                            }


                            val layout =
                                this.findViewById<ConstraintLayout>(R.id.constraintLayout)
                            // Every bound page gets the same fixed background colour on its
                            // constraintLayout.
                            layout.setBackgroundColor(
                                ContextCompat.getColor(
                                    this.context,
                                    R.color.c_ebeaef
                                )
                            )

                        } }
                    )
                }
            }
        }
        mViewModel.apiExceptionLiveData.observe(this) {
            showApiException(it)
        }
    }

    companion object {
        private const val BUNDLE_KEY_ITEM = "bundle.key.item"
        /**
         * Stores urlPostFix under BUNDLE_KEY_ITEM, the same key populateUI reads.
         */
        fun newIntent(context: Context, urlPostFix: String): Intent =
            Intent(
                context,
                PrivilegeListDetailActivity::class.java
            ).apply {
                putExtra(BUNDLE_KEY_ITEM, urlPostFix)
            }
    }

    /**
     * Passed as the screen class in the screen view sent on success.
     */
    override val screenClass get() = PrivilegeListDetailActivity::class.java.simpleName


    override val screenName get() = getString(R.string.analytics_screen_name_privilege_detail)

}
