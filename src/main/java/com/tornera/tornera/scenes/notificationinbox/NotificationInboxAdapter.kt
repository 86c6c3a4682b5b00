/*
 * Shows notification models in a RecyclerView through NotificationInboxListItem holders and
 * reports a tapped row to a listener by its position. The listener is held weakly, and each bind
 * installs a fresh click handler on the row.
 */
package com.tornera.tornera.scenes.notificationinbox

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class NotificationInboxAdapter(
    private var notificationModels: MutableList<NotificationInboxFragment.NotificationModel>,
    listener: NotificationInboxAdapterListener,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Weak reference so the adapter does not keep the listener alive; once it is collected, clicks
     * are silently dropped by the null-safe get.
     */
    private var notificationInboxAdapterListener: WeakReference<NotificationInboxAdapterListener>

    init {
        notificationInboxAdapterListener = WeakReference(listener)
    }

    override fun getItemCount(): Int {
        return (notificationModels?.count() ?: 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NotificationInboxListItem.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NotificationInboxListItem).updateView(notificationModels[position], context)
        // The handler captures the position passed to this bind and is replaced whenever the
        // holder is bound again.
        holder.itemView.setOnClickListener {
            notificationInboxAdapterListener?.get()?.notificationClicked(position)
        }
    }


}
