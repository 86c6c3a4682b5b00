/*
 * Binds the final list row, a checkbox that shows the model's checked state and forwards user
 * toggles to the adapter listener as templateToggled.
 */
package com.tornera.tornera.scenes.axleavailabilitydetails.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import java.lang.ref.WeakReference

class AxleShiftTemplateListItem private constructor(itemView: View, var listener: WeakReference<AxleAvailabilityDetailsAdapterListener>) : RecyclerView.ViewHolder(itemView) {

    val textView: TextView = itemView.findViewById(R.id.textView)
    val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkBox)

    companion object Static {
        fun create(parent: ViewGroup?, listener: WeakReference<AxleAvailabilityDetailsAdapterListener>): AxleShiftTemplateListItem {
            val inflater = LayoutInflater.from(parent?.context)
            val view = inflater.inflate(R.layout.item_axle_availability_template, parent, false)
            return AxleShiftTemplateListItem(view, listener)
        }
    }

    fun updateView(model: Model) {
        // The previous bind's listener is dropped, so setting the model's state reports no toggle.
        checkBox.setOnCheckedChangeListener(null)

        checkBox.apply {
            isChecked = model.checked
            // The listener is attached after isChecked is set, so only later user changes are
            // reported; if the listener has been collected, the toggle goes unreported.
            setOnCheckedChangeListener { buttonView, isChecked ->
                listener.get()?.templateToggled(isChecked)
            }
        }
    }

    class Model(val checked: Boolean)
}
