/*
 * Row holder for an inventory item with a checkbox, a label and a count field that it always
 * blanks. create inflates the checkbox-and-count layout without attaching it, and updateView binds
 * a model. A tap on either the row or the checkbox runs toggleCheck, which flips the model's flag
 * and then tells the listener.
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

class AdditionalRoomInventoryListItem(val context: Context, itemView: View, val listener: RoomInventoryItemListener): RecyclerView.ViewHolder(itemView) {

    companion object Static {
        fun create(context: Context, parent: ViewGroup?, listener: RoomInventoryItemListener): AdditionalRoomInventoryListItem {
            // The layout is inflated with the parent's context, while the passed context is kept
            // for colour lookups.
            val layoutInflater = LayoutInflater.from(parent?.context)
            val view = layoutInflater.inflate(R.layout.item_cell_with_checkbox_and_count, parent, false)
            return AdditionalRoomInventoryListItem(context, view, listener)
        }
    }

    private val roomInventoryTextView = itemView.findViewById<View>(R.id.cellWithCheckboxTextView) as TextView
    private val roomInventoryCountTextView = itemView.findViewById<View>(R.id.cellWithCheckboxCountTextView) as TextView
    private val roomInventoryCheckBox = itemView.findViewById<View>(R.id.cellCheckbox) as CheckBox


    fun updateView(model: RoomInventoryListItem.Model, position: Int) {
        roomInventoryCheckBox.isChecked = model.isChecked
        roomInventoryCountTextView.text = ""
        // Both handlers are replaced on every bind, so a recycled holder toggles only its latest
        // model.
        itemView.setOnClickListener {
            toggleCheck(model, position)
        }
        roomInventoryCheckBox.setOnClickListener {
            toggleCheck(model, position)
        }
        roomInventoryTextView.setTextColor(ContextCompat.getColor(context, R.color.highEmphasis))
        roomInventoryTextView.text = model.labelText
    }

    private fun toggleCheck(model: RoomInventoryListItem.Model, position: Int) {
        // The model object is changed in place, so the adapter's list keeps the new state when the
        // row is rebound.
        model.isChecked = !model.isChecked
        roomInventoryCheckBox.isChecked = model.isChecked
        listener.roomInventoryItemTap(model, position)
    }
}
