/*
 * Displays a header row in a RecyclerView list. create inflates the row layout and keeps the
 * parent's context, then updateView copies a Model's title and message into the row and turns its
 * Status into a colored, uppercased status label. Day-based statuses pick a plural string by the
 * Model's day count, so the same count both chooses the plural form and fills it.
 */
package com.tornera.tornera.scenes.axleavailabilitydetails.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.utils.StringUtils
import java.util.Locale

class SelectionHeaderListItem private constructor(
    itemView: View,
    val context: Context
) : RecyclerView.ViewHolder(itemView) {

    companion object Static {
        fun create(parent: ViewGroup?): SelectionHeaderListItem {
            val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_axle_availability_selection_header, parent, false)
            // The parent and its context must be non-null, or the !! throws a
            // NullPointerException; the context is kept to resolve colors in updateView.
            return SelectionHeaderListItem(view, parent?.context!!)
        }
    }

    val titleTextView: TextView = itemView.findViewById(R.id.selectionHeaderTitleTextView)
    val statusTextView: TextView = itemView.findViewById(R.id.selectionHeaderStatusTextView)
    val messageTextView: TextView =
        itemView.findViewById(R.id.selectionHeaderMessageTextView)

    /**
     * Data for one header; status is mutable, so a holder shows a changed status only after
     * updateView runs again with this Model.
     */
    class Model(
        val days: Int,
        val title: String,
        val message: String,
        var status: Status
    )

    enum class Status {
        Submitted,
        UnsavedChanges,
        Overdue,
        DueSoon,
        DueNow,
        Unsubmitted
    }

    fun updateView(model: Model) {
        titleTextView.text = model.title
        messageTextView.text = model.message

        // Every status branch sets both color and text, so a recycled view never keeps the
        // previous row's label or color.
        when (model.status) {
            Status.Submitted -> {
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.Green))
                statusTextView.text =
                    StringUtils.getString(R.string.submitted).uppercase(Locale.getDefault())
            }
            Status.UnsavedChanges -> {
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.darkYellow))
                statusTextView.text =
                    StringUtils.getString(R.string.unsaved_changes).uppercase(Locale.getDefault())
            }
            Status.Overdue -> {
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.alertRed))
                // days is passed twice, once to choose the plural form and once as the format
                // argument, so days = 3 selects the form for 3 and inserts 3 into it before
                // uppercasing.
                statusTextView.text =
                    StringUtils.getQuantityString(
                        R.plurals.due_days_ago,
                        model.days,
                        model.days
                    )
                        .uppercase(Locale.getDefault())
            }
            Status.DueSoon -> {
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.darkYellow))
                statusTextView.text =
                    StringUtils.getQuantityString(
                        R.plurals.due_in_days,
                        model.days,
                        model.days
                    )
                        .uppercase(Locale.getDefault())
            }
            Status.DueNow -> {
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.alertRed))
                statusTextView.text =
                    StringUtils.getString(R.string.due_now).uppercase(Locale.getDefault())
            }
            // Uses the same due_in_days plural as DueSoon and differs from it only in the
            // mediumEmphasis color.
            Status.Unsubmitted -> {
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.mediumEmphasis))
                statusTextView.text =
                    StringUtils.getQuantityString(
                        R.plurals.due_in_days,
                        model.days,
                        model.days
                    ).uppercase(Locale.getDefault())
            }
            else -> {
                // do nothing
            }
        }
    }
}
