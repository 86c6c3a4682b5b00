/*
 * Holds the header row of weekday labels for a calendar list, inflated from item_calendar_days.
 * The private constructor leaves the Static.create factory as the way to build it; the factory
 * takes the resources from the parent's context.
 */
package com.tornera.tornera.scenes.availability.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R

class DaysLabelListItem private constructor(
    itemView: View,
    val resources: Resources
) : RecyclerView.ViewHolder(itemView) {

    class Model

    fun updateView() {

    }

    /**
     * Each label is found and cast to TextView once when the holder is built; these initialisers
     * run after the superclass has stored itemView.
     */
    val mondayLabel = itemView.findViewById(R.id.mondayLabel) as TextView
    val tuesdayLabel = itemView.findViewById(R.id.tuesdayLabel) as TextView
    val wednesdayLabel = itemView.findViewById(R.id.wednesdayLabel) as TextView
    val thursdayLabel = itemView.findViewById(R.id.thursdayLabel) as TextView
    val fridayLabel = itemView.findViewById(R.id.fridayLabel) as TextView
    val saturdayLabel = itemView.findViewById(R.id.saturdayLabel) as TextView
    val sundayLabel = itemView.findViewById(R.id.sundayLabel) as TextView

    companion object Static {
        /**
         * parent must not be null: its context supplies both the inflater and the resources, and
         * resources!! throws when they are missing.
         */
        fun create(parent: ViewGroup?): DaysLabelListItem {

            val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_calendar_days, parent, false)

            val resources = parent?.context?.resources

            return DaysLabelListItem(view, resources!!)
        }
    }
}
