package com.sysabex.bizce.ui.main.profile.notification

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsalio.ObsalioPushObject
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseFragment
import com.sysabex.bizce.client.dto.reportlog.ReportModelDto
import com.sysabex.bizce.client.dto.reportlog.ReportStatus
import kotlinx.android.synthetic.main.fragment_notification.view.*
import kotlinx.android.synthetic.main.item_profile_notification.view.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.recycler.ConfigAdapter
import app.recycler.setUp

class NotificationListFragment : BaseFragment() {
    private var notificationListAdapter: ConfigAdapter<ObsalioPushObject>? = null
    private val viewModel: NotificationListViewModel by viewModel()

    override fun getScreenName(): String = getString(R.string.ga_notifications_title)
    override fun getScreenClass(): String = NotificationListFragment::class.java.simpleName

    override fun getContentLayoutResId(): Int = R.layout.fragment_notification

    override fun populateUI() {
        requireView().image_back_notification.setOnClickListener {
            activity?.onBackPressed()
        }

        // The request starts before the observers below are attached. LiveData keeps the latest
        // value, so a result posted earlier is still delivered.
        viewModel.getNotificationList()

        viewModel.loading.observe(this, {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        viewModel.notificationListResponse.observe(this, {
            // On an empty inbox only the info text is set, and the list is not made visible.
            if (it.pushObjects().isEmpty()) {
                requireView().textview_notification_info.text =
                    getCmsString(CMS_KEY_NO_NOTIFICATION_DATA)
            } else {
                createAdapter(it.pushObjects())
            }
            // This runs on every list response, including the reload after each mark-as-read, so a
            // screen view and a success report are sent each time.
            reportLog(true)
        })

        viewModel.notificationCount.observe(this, {
            requireView().text_view_notification_count.text = it.toString()

            if (it > 0) {
                requireView().notification_count_holder.visibility = View.VISIBLE
            } else {
                requireView().notification_count_holder.visibility = View.GONE
            }
        })

        viewModel.apiExceptionLiveData.observe(this, { exception ->
            showApiException(exception)
            reportLog(false)

        })

        requireView().fragment_notification_title.text = getCmsString(CMS_KEY_NOTIFICATION_TITLE)
    }

    private fun createAdapter(notifications: List<ObsalioPushObject>) {
        // This is called for every non-empty response, so each reload replaces the adapter instead
        // of updating it.
        notificationListAdapter = requireView().recycler_notification.setUp {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            layoutRes = R.layout.item_profile_notification
            submitItems(notifications.toMutableList())

            bindIndexed { item, position ->
                profile_notification_item_text.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (position % 2 == 0) R.color.c_f3f5f6 else R.color.white
                    )
                )
                // Inbox status 1: item is faded and not marked again
                if (item.inboxStatus == 1)
                    profile_notification_item_text.alpha = 0.3f

                profile_notification_item_text.text = item.pushStyle.contentText
                profile_notification_item_text.setOnClickListener {
                    if (item.inboxStatus == 1) return@setOnClickListener
                    // The position is the index into the list the view model last loaded, which is
                    // the list the adapter was filled from.
                    viewModel.markAsRead(position)
                }
            }
        }

        requireView().recycler_notification.visibility = View.VISIBLE
    }

    private fun reportLog(requestStatus: Boolean) {
        val status =
            if (requestStatus) ReportStatus.SUCCESS
            else ReportStatus.FAIL

        // A screen view is sent only on success, but failures are still reported.
        if (requestStatus) analyticsSender.sendScreenView(getScreenName(), getScreenClass())
        reportViewModel.reportLog(
            ReportModelDto(
                reportType = "set.notification",
                status = status
            )
        )
    }

    companion object {
        const val CMS_KEY_NOTIFICATION_TITLE = "notifications.title"
        const val CMS_KEY_NO_NOTIFICATION_DATA = "notifications.nodata"
    }

}
