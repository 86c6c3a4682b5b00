/*
 * Adapter that shows the pro rows of a ProItemsModel with a single view type, so every holder is a
 * ProListItem. Rows are read from the model's items list at bind time.
 */
package com.tornera.tornera.scenes.confirmtime

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * Binds each pro row of the lead's confirm-time lists from the fragment's shared items model.
 */
class LeadConfirmTimeAdapter constructor(
    private var proItems: LeadConfirmTimeFragment.ProItemsModel,
    private var proListener: ProListItemListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder gets its own weak reference to the one listener, so the rows never keep the
        // listener alive.
        return ProListItem.create(parent, WeakReference(proListener))
    }

    /**
     * Only the final position is flagged as last, which hides that row's divider.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProListItem).updateView(proItems.items[position], position == proItems.items.size - 1)
    }

    override fun getItemCount() = proItems.items.size
}
