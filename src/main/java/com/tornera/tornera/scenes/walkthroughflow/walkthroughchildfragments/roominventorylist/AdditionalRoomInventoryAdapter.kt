/*
 * Feeds a list of room inventory models into a RecyclerView, building each row as an
 * AdditionalRoomInventoryListItem that shares one listener and binding it by index into the list
 * given to the constructor.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.roominventorylist

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class AdditionalRoomInventoryAdapter(val context: Context, private var roomInventoryListItems: List<RoomInventoryListItem.Model>, private var roomInventoryListener: RoomInventoryItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AdditionalRoomInventoryListItem.create(context, parent, roomInventoryListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AdditionalRoomInventoryListItem).updateView(roomInventoryListItems[position], position)
    }

    override fun getItemCount(): Int {
        return roomInventoryListItems.size
    }
}
