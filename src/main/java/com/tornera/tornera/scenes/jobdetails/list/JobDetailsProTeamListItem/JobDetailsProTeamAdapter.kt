/*
 * Adapter that shows one pro card per model, building each with
 * JobDetailsProTeamProCardItem.create and filling it through updateView on bind. The cards get the
 * item listener only through a weak reference. The list passed in is stored as is, so later
 * changes to it appear after a notify call.
 */
package com.tornera.tornera.scenes.jobdetails.list.JobDetailsProTeamListItem

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class JobDetailsProTeamAdapter(
    private var cards: List<JobDetailsProTeamProCardItem.Model>,
    itemsListener: JobDetailsProTeamProCardItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val proCardItemListener: WeakReference<JobDetailsProTeamProCardItemListener> =
        WeakReference(itemsListener)

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        JobDetailsProTeamProCardItem.create(parent, proCardItemListener)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as JobDetailsProTeamProCardItem).updateView(cards[position])
    }
}
