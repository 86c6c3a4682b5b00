/*
 * Shows the summary row at the top of the availability details list. It displays a colored,
 * uppercased submission status, the selected hours, and an exclamation marker when the selection
 * is invalid. The adapter builds it through create and calls updateView with a Model on each bind.
 * Each view is looked up once, at construction.
 */
package com.tornera.tornera.scenes.availabilitydetails.list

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

class SelectionCounterListItem private constructor(itemView: View, val context: Context) :
    RecyclerView.ViewHolder(itemView) {

    private val selectedHoursTextView: TextView = this.itemView.findViewById(R.id.selectedHoursTextView)
    private val selectedHoursExclamationTextView: TextView =
        this.itemView.findViewById(R.id.selectedHoursExclamationTextView)
    private val submissionStatusTextView: TextView =
        this.itemView.findViewById(R.id.submissionStatusTextView)

    /**
     * days feeds only the plural status texts; selectedHours fills the hours format;
     * validSelection drives the exclamation marker.
     */
    class Model(
        val days: Int,
        val selectedHours: Int,
        val status: Status,
        val validSelection: Boolean,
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

        // Every branch sets both the color and the text, so a recycled holder never keeps the
        // previous status's look.
        when (model.status) {
            Status.Submitted -> {
                submissionStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.Green))
                submissionStatusTextView.text = StringUtils.getString(R.string.submitted).uppercase(Locale.getDefault())
            }
            Status.UnsavedChanges -> {
                submissionStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.darkYellow))
                submissionStatusTextView.text = StringUtils.getString(R.string.unsaved_changes).uppercase(Locale.getDefault())
            }
            Status.Overdue -> {
                submissionStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.alertRed))
                // days both picks the plural form and fills the placeholder, so 3 yields the
                // plural form for 3 with 3 inserted.
                submissionStatusTextView.text =
                    StringUtils.getQuantityString(R.plurals.due_days_ago, model.days, model.days).uppercase(Locale.getDefault())
            }
            Status.DueSoon -> {
                submissionStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.darkYellow))
                submissionStatusTextView.text =
                    StringUtils.getQuantityString(R.plurals.due_in_days, model.days, model.days).uppercase(Locale.getDefault())
            }
            Status.DueNow -> {
                submissionStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.alertRed))
                submissionStatusTextView.text =
                    StringUtils.getString(R.string.due_now).uppercase(Locale.getDefault())
            }
            Status.Unsubmitted -> {
                // Uses the same due-in-days text as DueSoon, so only the neutral color tells the
                // two states apart.
                submissionStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.mediumEmphasis))
                submissionStatusTextView.text =
                    StringUtils.getQuantityString(R.plurals.due_in_days, model.days, model.days).uppercase(Locale.getDefault())
            }
        }
        // The hours_selected resource is the format pattern that selectedHours is inserted into.
        selectedHoursTextView.text = String.format(StringUtils.getString(R.string.hours_selected), model.selectedHours)
        // GONE rather than INVISIBLE, so the marker takes no space when the selection is valid.
        selectedHoursExclamationTextView.visibility = if (model.validSelection) View.GONE else View.VISIBLE
    }

    companion object Static {
        fun create(parent: ViewGroup?): SelectionCounterListItem {
            // Inflates with parent for layout params but without attaching, because RecyclerView
            // attaches item views itself. The !! throws if parent is null, so a parent is
            // required.
            return SelectionCounterListItem(
                LayoutInflater.from(parent?.context)
                    .inflate(
                        R.layout.item_availability_selection_counter,
                        parent,
                        false
                    ),
                parent?.context!!
            )
        }
    }
}
