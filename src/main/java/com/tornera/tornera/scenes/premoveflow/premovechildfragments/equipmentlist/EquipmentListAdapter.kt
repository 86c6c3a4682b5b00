/*
 * Feeds a fixed list of equipment models into a RecyclerView: each row is built as an
 * EquipmentListItem wired to the shared listener, then bound by position.
 */
package com.tornera.tornera.scenes.premoveflow.premovechildfragments.equipmentlist

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class EquipmentListAdapter(
    val context: Context,
    private var equipmentListItems: List<EquipmentListItem.Model>,
    private var equipmentListener: EquipmentListItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EquipmentListItem.create(context, parent, equipmentListener)
    }

    /**
     * The cast holds only because onCreateViewHolder always returns an EquipmentListItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EquipmentListItem).updateView(equipmentListItems[position], position)
    }

    override fun getItemCount(): Int = equipmentListItems.size
}
