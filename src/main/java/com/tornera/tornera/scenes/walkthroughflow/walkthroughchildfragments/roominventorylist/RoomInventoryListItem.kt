/*
 * Row holder for the main inventory list, together with the Model it shows. create inflates the
 * checkbox-and-count layout, and updateView copies label, checked state and count onto the views.
 * It also wires both the row and the checkbox to toggleCheck, which flips the model's isChecked in
 * place before notifying the listener.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.roominventorylist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.R

class RoomInventoryListItem(val context: Context, itemView: View, val listener: RoomInventoryItemListener): RecyclerView.ViewHolder(itemView) {

    companion object Static {
        fun create(context: Context, parent: ViewGroup?, listener: RoomInventoryItemListener): RoomInventoryListItem {
            val layoutInflater = LayoutInflater.from(parent?.context)
            val view = layoutInflater.inflate(R.layout.item_cell_with_checkbox_and_count, parent, false)
            return RoomInventoryListItem(context, view, listener)
        }
    }

    private val roomInventoryTextView = itemView.findViewById<View>(R.id.cellWithCheckboxTextView) as TextView
    private val roomInventoryCountTextView = itemView.findViewById<View>(R.id.cellWithCheckboxCountTextView) as TextView
    private val roomInventoryCheckBox = itemView.findViewById<View>(R.id.cellCheckbox) as CheckBox


    fun updateView(model: Model, position: Int) {
        roomInventoryCheckBox.isChecked = model.isChecked
        // A count of 3 shows "3"; a count of 1, 0 or below shows nothing, so single items carry no
        // number.
        roomInventoryCountTextView.text = if (model.count > 1) { model.count.toString() } else { "" }
        // Handlers are reset on every bind so a recycled row never keeps a click tied to an old
        // model or position.
        itemView.setOnClickListener {
            toggleCheck(model, position)
        }
        roomInventoryCheckBox.setOnClickListener {
            toggleCheck(model, position)
        }
        roomInventoryTextView.setTextColor(ContextCompat.getColor(context, R.color.highEmphasis))
        roomInventoryTextView.text = model.labelText
    }

    private fun toggleCheck(model: Model, position: Int) {
        // The shared model is flipped, not a copy, so the list reflects the tap; the listener runs
        // last and sees the new value.
        model.isChecked = !model.isChecked
        roomInventoryCheckBox.isChecked = model.isChecked
        listener.roomInventoryItemTap(model, position)
    }

    class Model(val labelText: String = "",
                val slug: String = "",
                var count: Int,
                var isChecked: Boolean)

}
