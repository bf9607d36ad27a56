/*
 * Shows the user's push-notification inbox. populateUI wires the back button, starts the view
 * model's fetch and observes its loading, inbox, count and error LiveData. When an inbox arrives,
 * the fragment either shows the no-data CMS text or builds a striped list through createAdapter,
 * and a row click asks the view model to mark that position. Both the inbox and error observers
 * call reportLog, so every fetch result is logged with its status.
 */
package com.sysabex.bizce.ui.main.profile.notification

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsalio.ObsalioPushObject
import com.sysabex.bizce.R
import com.sysabex.bizce.base.BaseFragment
import com.sysabex.bizce.client.dto.reportlog.ReportModelDto
import com.sysabex.bizce.client.dto.reportlog.ReportStatus
import com.sysabex.bizce.databinding.FragmentNotificationBinding
import com.sysabex.bizce.databinding.ItemProfileNotificationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.recycler.ConfigAdapter
import app.recycler.setUp

class NotificationListFragment : BaseFragment() {
    private var notificationListAdapter: ConfigAdapter<ObsalioPushObject>? = null
    private val viewModel: NotificationListViewModel by viewModel()

    override val screenName: String get() = getString(R.string.ga_notifications_title)
    override val screenClass: String get() = NotificationListFragment::class.java.simpleName
    /**
     * Re-binds the current view on each access, so it works only while the fragment's view exists.
     */
    private val binding get() = FragmentNotificationBinding.bind(requireView())

    override fun getContentLayoutResId(): Int = R.layout.fragment_notification

    override fun populateUI() {
        binding.imageBackNotification.setOnClickListener {
            activity?.onBackPressed()
        }

        // The fetch starts before the observers below attach, but LiveData replays its latest
        // value to new active observers, so an early result still reaches them.
        viewModel.getNotificationList()

        viewModel.loading.observe(viewLifecycleOwner, {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        viewModel.notificationListResponse.observe(viewLifecycleOwner, {
            if (it.pushObjects().isEmpty()) {
                binding.textviewNotificationInfo.text =
                    getCmsString(CMS_KEY_NO_NOTIFICATION_DATA)
            } else {
                createAdapter(it.pushObjects())
            }
            // Runs for every inbox delivery, including the refetch that follows markAsRead, so a
            // success report is sent each time.
            reportLog(true)
        })

        viewModel.notificationCount.observe(viewLifecycleOwner, {
            binding.textViewNotificationCount.text = it.toString()

            // The badge stays hidden at zero, which is also the view model's starting value, so it
            // is hidden before the first fetch.
            if (it > 0) {
                binding.notificationCountHolder.visibility = View.VISIBLE
            } else {
                binding.notificationCountHolder.visibility = View.GONE
            }
        })

        viewModel.apiExceptionLiveData.observe(viewLifecycleOwner, { exception ->
            showApiException(exception)
            reportLog(false)

        })

        binding.fragmentNotificationTitle.text = getCmsString(CMS_KEY_NOTIFICATION_TITLE)
    }

    private fun createAdapter(notifications: List<ObsalioPushObject>) {
        // Each inbox delivery builds a new adapter that replaces the previous one, and the list is
        // copied into a mutable list for submitItems.
        notificationListAdapter = binding.recyclerNotification.setUp {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            layoutRes = R.layout.item_profile_notification
            submitItems(notifications.toMutableList())

            bindIndexed { item, position ->
                val profile_notification_item_text = ItemProfileNotificationBinding.bind(this).profileNotificationItemText
                profile_notification_item_text.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (position % 2 == 0) R.color.c_f3f5f6 else R.color.white
                    )
                )
                // Inbox status 1: item is faded and not marked again
                if (item.inboxStatus == 1)
                    profile_notification_item_text.alpha = 0.3f
                else
                    profile_notification_item_text.alpha = 1f

                profile_notification_item_text.text = item.pushStyle.contentText
                profile_notification_item_text.setOnClickListener {
                    if (item.inboxStatus == 1) return@setOnClickListener
                    // The position is the row index in the submitted list, which has the same
                    // order as pushObjects in the view model's current inbox.
                    viewModel.markAsRead(position)
                }
            }
        }

        binding.recyclerNotification.visibility = View.VISIBLE
    }

    private fun reportLog(requestStatus: Boolean) {
        val status =
            if (requestStatus) ReportStatus.SUCCESS
            else ReportStatus.FAIL

        // A screen view is sent only on success, but the report log is sent in both cases, marked
        // SUCCESS or FAIL.
        if (requestStatus) analyticsSender.sendScreenView(screenName, screenClass)
        reportViewModel.reportLog(
            ReportModelDto(
                actionKey = "set.notification",
                status = status
            )
        )
    }

    companion object {
        /**
         * Both keys are resolved through getCmsString in populateUI.
         */
        const val CMS_KEY_NOTIFICATION_TITLE = "notifications.title"
        const val CMS_KEY_NO_NOTIFICATION_DATA = "notifications.nodata"
    }

}
