/*
 * Adapter for the main inventory list: each row is a RoomInventoryListItem that shows the item
 * count, bound by position into the constructor's list and sharing one listener.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.roominventorylist

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class RoomInventoryAdapter(val context: Context, private var roomInventoryListItems: List<RoomInventoryListItem.Model>, private var roomInventoryListener: RoomInventoryItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomInventoryListItem.create(context, parent, roomInventoryListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RoomInventoryListItem).updateView(roomInventoryListItems[position], position)
    }

    override fun getItemCount(): Int {
        return roomInventoryListItems.size
    }
}
