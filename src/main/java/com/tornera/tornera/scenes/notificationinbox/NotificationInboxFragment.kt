package com.tornera.tornera.scenes.notificationinbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.storage.PushNotificationViewModel
import com.tornera.tornera.storage.PushNotificationViewModelFactory
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.TestingManager
import com.tornera.tornera.workers.PushNotificationWorker
import com.tornera.tornera.workers.PushNotificationWorkerInterface
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UnreadConversationCountListener
import java.util.Date
import java.util.UUID

class NotificationInboxFragment : BaseFragment(), NotificationInboxAdapterListener {

    private lateinit var pushNotificationViewModel: PushNotificationViewModel
    var viewState: ViewState = ViewState(notifications = mutableListOf())
    lateinit var adapter: NotificationInboxAdapter
    var pushNotificationWorker: PushNotificationWorkerInterface = PushNotificationWorker
    lateinit var router: NotificationInboxRouterInterface
    lateinit var recyclerView: RecyclerView
    lateinit var noNotificationsTextView: TextView
    lateinit var intercomMessagesCountTextView: TextView
    lateinit var intercomMessagesView: ConstraintLayout
    lateinit var unreadCountTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        router = NotificationInboxRouter(this)


        // The adapter gets the same list object that viewState holds, so it only sees changes
        // because the observer below clears and refills that list in place instead of assigning a
        // new one.
        adapter = NotificationInboxAdapter(
            this.viewState.notifications,
            this,
            context!!
        )

        setHasOptionsMenu(true)

        //create the viewmodel scoped to this fragment
        pushNotificationViewModel = ViewModelProvider(
            this,
            PushNotificationViewModelFactory(context!!)
        ).get(PushNotificationViewModel::class.java)

        // Observing with the fragment as lifecycle owner means the callback can fire before
        // onCreateView has set unreadCountTextView, noNotificationsTextView or the recycler view.
        pushNotificationViewModel.pushNotifications.observe (this, { notifications ->
            //this is called when any one item changes

            viewState.notifications.clear()

            var unreadCount = 0
            notifications.forEach { not ->
                if (not.unread) {
                    unreadCount++
                }

                // A missing title becomes an empty string, and receivedOn is turned into a Date so
                // the list can be sorted by time.
                val currentNotification = NotificationModel(not.id, not.title ?: "", not.message, Date(not.receivedOn),not.unread)

                viewState.notifications.add(currentNotification)
            }

            unreadCountTextView.text = unreadCount.toString()

            // Sort the array
            if (viewState.notifications.size > 1) {
                // Newest first; entries with a null date compare as smallest under
                // compareByDescending, so they land at the end. Sorting happens after the unread
                // count, which doesn't depend on order.
                viewState.notifications.sortWith(compareByDescending { it.date })
            }

            updateView()
        })

        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                // Marking as read runs before navigateBack so the fragment still has a context
                // when the worker calls are made.
                markNotificationsAsRead()
                router.navigateBack()
            }
        }
        // Tied to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed and back presses then fall through to other handlers.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_notification_inbox, container, false)

        recyclerView =  view.findViewById(R.id.notificationInboxRecyclerView)
        intercomMessagesCountTextView = view.findViewById(R.id.notificationInboxIntercomMessagesCount)
        intercomMessagesCountTextView.setOnClickListener { openIntercom() }
        intercomMessagesView = view.findViewById(R.id.notificationInboxIntercomMessagesView)
        intercomMessagesView.isClickable = true
        intercomMessagesView.setOnClickListener { openIntercom() }
        unreadCountTextView = view.findViewById(R.id.notificationInboxUnreadTextView)
        noNotificationsTextView = view.findViewById(R.id.notificationInboxEmptyTextView)

        //setup item layout manager
        recyclerView.layoutManager = (object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        })
        recyclerView.setAdapter(adapter)
        return view
    }

    override fun onPause() {
        super.onPause()
        // Remove unread count listeners
        Intercom.client().removeUnreadConversationCountListener(unreadConversationCountListener)

        var context = getContext()

        // Mark all messages as read
        if(context != null) {
            // Leaving the screen marks every unread item as read through the worker; the local
            // list is not changed here and is only refreshed when the view model emits again.
            val notsToBeUpdated = viewState.notifications.filter { nf ->
                nf.unread
            }

            notsToBeUpdated.forEach { not ->
                pushNotificationWorker.setUnread(not.id, false, context!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Report screen viewed
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.notificationInbox)

        // Add unread count listeners
        if(!TestingManager.sharedInstance.isTesting) {
            // The listener is skipped while testing, and onPause removes it whether or not it was
            // added.
            Intercom.client().addUnreadConversationCountListener(unreadConversationCountListener)
        }
    }

    override fun titleForActionBar(): String? {
        return StringUtils.getString(R.string.inbox)
    }

    /**
     * Declared as a property so the same instance is passed to add and remove; a new lambda each
     * time would never be removed.
     */
    private val unreadConversationCountListener = UnreadConversationCountListener { unreadCount ->
        intercomMessagesCountTextView.text = StringUtils.getString(R.string.messages_count, unreadCount)
    }

    fun updateView() {
        // The empty text shows only when the list has no items, including the first emission
        // before any data arrives.
        noNotificationsTextView.visibility = if (viewState.notifications.isEmpty()) View.VISIBLE else View.GONE

        // Reload the recycler view
        adapter.notifyDataSetChanged()
    }

    override fun notificationClicked(position: Int) {
        val currentNotification = viewState.notifications.get(position)

        // Each tap opens the details with a fresh random UUID instead of the notification id, and
        // the notification is not marked read here.
        router.navigateToMessageDetails(UUID.randomUUID(), currentNotification.message, false);
    }

    private fun openIntercom() {
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE);
        Intercom.client().displayMessenger();
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home button marks items read and navigates; every other item is still reported
        // as handled because true is returned.
        if (item.itemId == android.R.id.home) {
            markNotificationsAsRead()
            router.navigateBack()
        }
        return true
    }

    /**
     * Same loop as onPause, so items are marked read both here and again in onPause; setUnread may
     * be called twice for one id.
     */
    fun markNotificationsAsRead() {
        var context = getContext()

        // Mark all messages as read
        if(context != null) {

            val unreadNot = viewState.notifications.filter { nf ->
                nf.unread
            }

            unreadNot.forEach { not ->
                pushNotificationWorker.setUnread(not.id, false, context!!)
            }
        }
    }

    companion object {
        fun newInstance() = NotificationInboxFragment()

    }

    data class ViewState (
        var notifications: MutableList<NotificationModel> = mutableListOf(),
    )

    data class NotificationModel (
        var id: String,
        var title: String,
        var message: String = "",
        var date: Date?,
        var unread: Boolean = false
    )
}
