/*
 * Provides the RecyclerView row for one selectable issue: a label and a pink checkbox.
 * Static.create inflates the row. updateView then syncs the checkbox with its Model and wires taps
 * that flip Model.isChecked and report to the listener. The checked state lives in the mutable
 * Model, not the view, so it survives row recycling.
 */
package com.tornera.tornera.scenes.issues.issueschildfragments.issueslist

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.tornera.type.IssueQuestion
import com.tornera.tornera.R

class IssueListItem(val context: Context, itemView: View, val listener: IssueListItemListener) : RecyclerView.ViewHolder(itemView) {

    companion object Static {
        fun create(context: Context, parent: ViewGroup?, listener: IssueListItemListener): IssueListItem {
            // Inflating with the parent but without attaching lets the row take its layout params
            // from the RecyclerView.
            val layoutInflater = LayoutInflater.from(parent?.context)
            val view = layoutInflater.inflate(R.layout.item_cell_with_pink_checkbox, parent, false)
            return IssueListItem(context, view, listener)
        }
    }

    class Model(val issue: IssueQuestion, val labelText: String = "", var isChecked: Boolean)

    private val issuesItemTextView : TextView = itemView.findViewById(R.id.cellWithCheckboxTextView)
    private val issuesItemCheckBox : CheckBox = itemView.findViewById(R.id.cellCheckbox)

    /**
     * Called on every bind, so both click listeners are replaced each time and always act on the
     * current model and position.
     */
    fun updateView(model: Model, position: Int) {

        issuesItemCheckBox.isChecked = model.isChecked

        /**
         * A tap on the row or on the checkbox does the same thing. For example, if isChecked is
         * false, a tap sets it to true, shows the box checked, and then calls the listener with
         * the updated model.
         */
        itemView.setOnClickListener {
            model.isChecked = !model.isChecked
            issuesItemCheckBox.isChecked = model.isChecked
            listener.issueItemTap(model, position)
        }

        issuesItemCheckBox.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.issues_pink))
        /**
         * Setting the checkbox from the model after the toggle keeps the view and model equal.
         */
        issuesItemCheckBox.setOnClickListener {
            model.isChecked = !model.isChecked
            issuesItemCheckBox.isChecked = model.isChecked
            listener.issueItemTap(model, position)
        }

        issuesItemTextView.setTextColor(ContextCompat.getColor(context, R.color.highEmphasis))
        issuesItemTextView.text = model.labelText

    }
}
