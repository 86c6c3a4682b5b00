/*
 * A RecyclerView row for the notification inbox that shows one NotificationModel's title, message,
 * short date and unread state. Rows are built only through Static.create, which inflates
 * item_notification_inbox, and the adapter then calls updateView for each model it binds.
 */
package com.tornera.tornera.scenes.notificationinbox

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.utils.TorneraUtils
import java.util.TimeZone

/**
 * The constructor is private, so Static.create is the only way to get a row; it supplies the
 * inflated layout whose ids the fields below look up.
 */
class NotificationInboxListItem private constructor(view: View) : RecyclerView.ViewHolder(view) {
    val titleTextView = view.findViewById<View>(R.id.notificationTitleTextView) as TextView
    val messageTextView = view.findViewById<View>(R.id.notificationMessageTextView) as TextView
    private val dateTextView =
        view.findViewById<View>(R.id.notificationDateTextView) as TextView
    val unreadImageView = view.findViewById<View>(R.id.notificationUnreadImageView) as ImageView

    fun updateView(model: NotificationInboxFragment.NotificationModel, context: Context) {
        titleTextView.text = model.title
        messageTextView.text = model.message
        // A null date leaves the date text as it was.
        model.date?.let {date ->
            dateTextView.text =
                TorneraUtils.formatDate(
                    "MMM d", date, TimeZone.getDefault()
                )
        }
        unreadImageView.isVisible = model.unread
        // Unread rows show the dot with black message text; read rows hide the dot and use
        // neutral_ash.
        if (model.unread) {
            unreadImageView.isVisible = true
            messageTextView.setTextColor(ContextCompat.getColor(context, R.color.Black))
        } else {
            unreadImageView.isGone = true
            messageTextView.setTextColor(ContextCompat.getColor(context, R.color.neutral_ash))
        }
    }

    companion object Static {
        fun create(parent: ViewGroup?): NotificationInboxListItem {
            val context = parent?.context
            val inflater = LayoutInflater.from(context)
            return NotificationInboxListItem(
                inflater.inflate(R.layout.item_notification_inbox, parent, false)
            )
        }
    }
}
