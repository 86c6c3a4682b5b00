package com.tornera.tornera.scenes.walkthrough.clipboard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

// The adapter powering the risks RecyclerView
// We are using two row types in a RecyclerView to represent adding a risk
class ClipboardAdapter(private var itemsModel: ClipboardFragment.Model, itemsListener: ClipboardListItemListener, addItemListener: ClipboardAddListItemListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // vars

    private var itemListener: WeakReference<ClipboardListItemListener> = WeakReference(itemsListener)
    private var addItemListItem: WeakReference<ClipboardAddListItemListener> = WeakReference(addItemListener)

    // RecyclerViews support multiple row types
    // We assign our own IDs here
    enum class RowType(val value: Int) {
        ITEM(0),
        ADD_ITEM(1),
    }

    // Public Functions
    override fun getItemViewType(position: Int): Int {
        // Positions 0 to count-1 are items and the final position is the add row. With 3 items,
        // positions 0–2 are ITEM and 3 is ADD_ITEM.
        return if (position < itemsModel.items.count()) {
            RowType.ITEM.value
        } else {
            RowType.ADD_ITEM.value
        }
    }

    override fun getItemCount(): Int {
        // The +1 is the add row, so an empty list still shows one row.
        return itemsModel.items.count() + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == RowType.ITEM.value) {
            ClipboardListItem.create(parent, itemListener)
        } else {
            ClipboardAddListItem.create(parent, addItemListItem)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add row is not bound, so its text field keeps whatever was typed.
        if (holder.itemViewType == RowType.ITEM.value) {
            val listItem = holder as ClipboardListItem
            // This cast throws if a model item is not a String.
            val item = itemsModel.items[position] as String
            listItem.updateView(item, position)
        }
    }

}
