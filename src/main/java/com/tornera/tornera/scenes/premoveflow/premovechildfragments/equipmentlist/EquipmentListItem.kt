/*
 * Shows one checkable equipment row. create inflates the checkbox layout and wraps it, and
 * updateView copies a Model's checked state and label into the views. A tap on the row or on the
 * checkbox flips the Model's flag in place, syncs the checkbox and reports the Model and position
 * to the listener.
 */
package com.tornera.tornera.scenes.premoveflow.premovechildfragments.equipmentlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.tornera.type.EquipmentType
import com.tornera.tornera.R

class EquipmentListItem(
    val context: Context,
    itemView: View,
    val listener: EquipmentListItemListener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * isChecked is mutable so that a tap changes the adapter's own list entry, which keeps the
     * checked state when the row is bound again.
     */
    class Model(
        val equipmentType: EquipmentType,
        val labelText: String = "",
        var isChecked: Boolean
    )

    companion object Static {
        fun create(
            context: Context,
            parent: ViewGroup?,
            listener: EquipmentListItemListener
        ): EquipmentListItem {
            val inflater = LayoutInflater.from(parent?.context)
            val view = inflater.inflate(R.layout.item_cell_with_checkbox, parent, false)
            return EquipmentListItem(context, view, listener)
        }
    }

    private val equipmentItemTextView = itemView.findViewById<View>(R.id.cellWithCheckboxTextView) as TextView
    private val equipmentItemCheckBox = itemView.findViewById<View>(R.id.cellCheckbox) as CheckBox

    fun updateView(model: Model, position: Int) {


        equipmentItemCheckBox.isChecked = model.isChecked

        // Both listeners are replaced on each bind, so a recycled row acts on its current Model,
        // not an earlier one.
        itemView.setOnClickListener {
            model.isChecked = !model.isChecked
            equipmentItemCheckBox.isChecked = model.isChecked
            listener.equipmentItemTap(model, position)
        }

        equipmentItemCheckBox.setOnClickListener {
            model.isChecked = !model.isChecked
            equipmentItemCheckBox.isChecked = model.isChecked
            listener.equipmentItemTap(model, position)
        }


        equipmentItemTextView.setTextColor(ContextCompat.getColor(context, R.color.highEmphasis))
        equipmentItemTextView.setText(model.labelText)
    }
}
