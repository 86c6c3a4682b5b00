/*
 * Handles back navigation from the notification inbox, holding its fragment weakly so the router
 * never keeps it alive.
 */
package com.tornera.tornera.scenes.notificationinbox

import com.tornera.tornera.MainActivity
import java.lang.ref.WeakReference
import java.util.UUID

class NotificationInboxRouter(fragment: NotificationInboxFragment) :
    NotificationInboxRouterInterface {
    private var fragment =
        WeakReference<NotificationInboxFragment>(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateToMessageDetails(messageId: UUID, message: String, boolean: Boolean) {

    }

    override fun navigateBack() {
            // If the fragment has been collected or is not in a MainActivity, going back does
            // nothing.
            fragment.get()?.let {
                val mainActivity = it.activity as? MainActivity
                if (mainActivity != null) {
                    // The action bar is hidden before the pop, and popBackStackImmediate runs the
                    // pop now rather than queuing it.
                    mainActivity.supportActionBar?.hide()
                    mainActivity.supportFragmentManager.popBackStackImmediate()
                }
            }
    }
}
