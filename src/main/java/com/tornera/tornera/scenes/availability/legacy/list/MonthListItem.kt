/*
 * Shows a month heading row in the availability calendar. Its Model also carries that month's week
 * models, which the adapter places as separate rows after this one, so this holder binds only the
 * month text.
 */
package com.tornera.tornera.scenes.availability.legacy.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R

class MonthListItem private constructor(itemView: View, resources: Resources): RecyclerView.ViewHolder(itemView) {

    data class Model(
        val month: String,
        val weeks: List<WeekListItem.Model>
    )

    val monthTextView: TextView = itemView.findViewById(R.id.monthTextView)
    val resources: Resources = resources

    fun updateView(model: Model) {
        this.monthTextView.text = model.month
    }

    companion object Static {
        /**
         * Uses the same inflation as the other rows: unattached, with a parent that must not be
         * null.
         */
        fun create(parent: ViewGroup?): MonthListItem {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_calendar_month, parent, false)
            val resources = parent!!.context.resources
            return MonthListItem(view, resources)
        }
    }
}
