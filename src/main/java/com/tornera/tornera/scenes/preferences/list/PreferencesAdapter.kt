/*
 * Feeds the preferences RecyclerView a push-notifications row and a job-notifications row, each
 * bound from its own model and wired to a weakly held listener. getItemCount rebuilds rowTypeList,
 * which getItemViewType then indexes, so the row order follows the order of the checks in
 * numberOfRows.
 */
package com.tornera.tornera.scenes.preferences.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class PreferencesAdapter(
    var pushNotificationsModel: PushNotificationsListItem.Model,
    var jobNotificationsModel: JobNotificationsListItem.Model,
    pushNotificationsListener: PushNotificationsListItemListener,
    jobNotificationsListener: JobNotificationsListItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class RowType(val value: Int) {
        pushNotifications(0),
        jobNotifications(1)
    }

    /**
     * Holds the view-type value for each position and is valid only after getItemCount has rebuilt
     * it.
     */
    private val rowTypeList: MutableList<Int> = mutableListOf()

    private val pushNotificationsListener: WeakReference<PushNotificationsListItemListener> = WeakReference(pushNotificationsListener)
    private val jobNotificationListener: WeakReference<JobNotificationsListItemListener> = WeakReference(jobNotificationsListener)

    /**
     * Adds one row per non-null model. With the non-null constructor models this gives 2 rows,
     * push at position 0 and job at position 1.
     */
    private fun numberOfRows(pushNotificationsModel: PushNotificationsListItem.Model? = null, jobNotificationsModel: JobNotificationsListItem.Model? = null): Int {
        rowTypeList.clear()

        if (pushNotificationsModel != null) {
            rowTypeList.add(RowType.pushNotifications.value)
        }

        if (jobNotificationsModel != null) {
            rowTypeList.add(RowType.jobNotifications.value)
        }

        return rowTypeList.size
    }

    override fun getItemViewType(position: Int): Int {
        return rowTypeList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == RowType.pushNotifications.value) {
            PushNotificationsListItem.create(parent, pushNotificationsListener)
        } else {
            JobNotificationsListItem.create(parent, jobNotificationListener)
        }
    }

    override fun getItemCount(): Int {
        return numberOfRows(pushNotificationsModel, jobNotificationsModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder having built the matching holder type for this
        // view type.
        if (holder.itemViewType == RowType.pushNotifications.value) {
            (holder as PushNotificationsListItem).let {
                holder.updateView(pushNotificationsModel)
            }
        } else {
            (holder as JobNotificationsListItem).let {
                holder.updateView(jobNotificationsModel)
            }
        }
    }
}
