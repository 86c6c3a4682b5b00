/*
 * Shows the driver row of the bill of lading list: create inflates its layout, and updateView
 * copies the Model's name, start time and end time into three text views as given, with no
 * formatting.
 */
package com.tornera.tornera.scenes.billoflading.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R

class BillOfLadingDriverInfoListItem private constructor(
    itemView: View,
    val resources: Resources
) : RecyclerView.ViewHolder(itemView) {

    companion object Static {

        fun create(parent: ViewGroup?): BillOfLadingDriverInfoListItem {
            val view = LayoutInflater.from(parent?.context)
                .inflate(
                    R.layout.item_bill_of_lading_driver_info,
                    parent,
                    false
                )
            // Throws through !! if the parent or its context is null.
            return BillOfLadingDriverInfoListItem(view, parent?.context?.resources!!)
        }
    }

    private val driverTextView: TextView = itemView.findViewById(R.id.driverTextView)
    private val startTimeTextView: TextView = itemView.findViewById(R.id.startTimeTextView)
    private val endTimeTextView: TextView = itemView.findViewById(R.id.endTimeTextView)

    fun updateView(model: Model) {
        driverTextView.text = model.name
        startTimeTextView.text = model.startTime
        endTimeTextView.text = model.endTime
    }

    /**
     * Times arrive as ready-made strings; each field defaults to an empty string, so an unset
     * field clears its text view.
     */
    class Model(
        val endTime: String = "",
        val name: String = "",
        val startTime: String = ""
    )
}
