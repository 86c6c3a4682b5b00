/*
 * Supplies the fixed weekday header row of the availability calendar. Its Model carries no data
 * and exists so the adapter can recognise the header row by its type.
 */
package com.tornera.tornera.scenes.availability.legacy.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R

class DaysLabelListItem private constructor(itemView: View, resources: Resources) :
    RecyclerView.ViewHolder(itemView) {

    class Model
    val mondayLabel: TextView = itemView.findViewById(R.id.mondayLabel)
    val tuesdayLabel: TextView = itemView.findViewById(R.id.tuesdayLabel)
    val wednesdayLabel: TextView = itemView.findViewById(R.id.wednesdayLabel)
    val thursdayLabel: TextView = itemView.findViewById(R.id.thursdayLabel)
    val fridayLabel: TextView = itemView.findViewById(R.id.fridayLabel)
    val saturdayLabel: TextView = itemView.findViewById(R.id.saturdayLabel)
    val sundayLabel: TextView = itemView.findViewById(R.id.sundayLabel)
    val resources: Resources = resources

    /**
     * The weekday names come from the inflated layout, so binding has nothing to set.
     */
    fun updateView() {

    }

    companion object Static {
        /**
         * Inflates without attaching because RecyclerView adds the view itself. The parent must be
         * non-null, or the !! throws.
         */
        fun create(parent: ViewGroup?): DaysLabelListItem {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_calendar_days, parent, false)
            val resources = parent!!.context.resources

            return DaysLabelListItem(view, resources)
        }
    }
}
