/*
 * Binds a row holding a single checkbox that turns a shift template on or off and reports each
 * user toggle through the weakly held adapter listener. The adapter creates the holder through
 * create and sets the checkbox from the Model on each bind.
 */
package com.tornera.tornera.scenes.availabilitydetails.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import java.lang.ref.WeakReference

class ShiftTemplateListItem private constructor(itemView: View, var listener: WeakReference<AvailabilityDetailsAdapterListener>) : RecyclerView.ViewHolder(itemView) {

        class Model(
                val checked: Boolean
        )

        val textView: TextView = itemView.findViewById(R.id.textView)
        private val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkBox)

        companion object Static {
                /**
                 * Inflates the row with attachToRoot false so that the RecyclerView can attach it
                 * itself.
                 */
                fun create(parent: ViewGroup?, listener: WeakReference<AvailabilityDetailsAdapterListener>): ShiftTemplateListItem {
                        val inflater = LayoutInflater.from(parent?.context)
                        val view = inflater.inflate(R.layout.item_shift_template, parent, false)
                        return ShiftTemplateListItem(view, listener)
                }
        }

        fun updateView(model: Model) {
                // The previous bind's listener is dropped and this one attached after isChecked is
                // set, so assigning the model value does not report a toggle.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = model.checked

                // Only the new checked state is reported, with no identifier, and nothing is sent
                // if the listener's target has been collected.
                checkBox.setOnCheckedChangeListener { _, isChecked -> listener.get()?.templateToggled(isChecked) }
        }
}
