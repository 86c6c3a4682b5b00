/*
 * Holds the month header row of an availability calendar list. create inflates the month layout
 * and captures the parent's resources. updateView writes only the month label; the model's weeks
 * list is carried along but not read here.
 */
package com.tornera.tornera.scenes.availability.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R

class MonthListItem private constructor(itemView: View, val resources: Resources) : RecyclerView.ViewHolder(itemView) {

    val monthTextView: TextView = itemView.findViewById(R.id.monthTextView)

    companion object Static {
        fun create(parent: ViewGroup?): MonthListItem {
            val inflater = LayoutInflater.from(parent?.context)
            val view: View = inflater.inflate(R.layout.item_calendar_month, parent, false)
            val resources = parent?.context?.resources!!
            return MonthListItem(view, resources)
        }
    }

    /**
     * As a data class, equality compares both the month label and the weeks list.
     */
    data class Model(val month: String, val weeks: List<WeekListItem.Model>)

    fun updateView(model: Model) {
        monthTextView.text = model.month
    }
}
