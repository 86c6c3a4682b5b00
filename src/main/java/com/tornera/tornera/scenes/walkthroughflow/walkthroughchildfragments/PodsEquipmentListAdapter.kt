/*
 * Lists the equipment options from a string array resource as rows with a check mark and sends the
 * full option-and-selected list to the caller. Every option starts unselected. The caller is
 * notified once when the adapter is created and again after every tap. A tap on a row flips that
 * row's flag in the shared list, redraws just that position, and passes the list on.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R

class PodsEquipmentListAdapter(
    context: Context,
    private val equipmentListSelection: (List<Pair<String, Boolean>>) -> Unit
) : RecyclerView.Adapter<PodsEquipmentListAdapter.ViewHolder>() {

    private val equipmentList: MutableList<Pair<String, Boolean>> =
        context.resources.getStringArray(R.array.pods_equipment)
            .map { Pair(it, false) }.toMutableList()

    init {
        // Reports the starting all-false list so the caller has a selection before the user taps
        // anything.
        equipmentListSelection(equipmentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_cell_end_check, parent, false),
            this
        )

    override fun getItemCount(): Int = equipmentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (option, isSelected) = equipmentList[position]

        holder.checkImageView.setImageResource(
            if (isSelected) R.drawable.green_check else R.drawable.ic_empty_check
        )
        holder.checkItemTextview.text = option
    }

    class ViewHolder(itemView: View, val adapter: PodsEquipmentListAdapter) :
        RecyclerView.ViewHolder(itemView) {

        val checkImageView: ImageView = itemView.findViewById(R.id.checkImageView)
        val checkItemTextview: TextView = itemView.findViewById(R.id.checkItemTextview)

        init {
            itemView.setOnClickListener {
                val position = layoutPosition
                val (option, isSelected) = adapter.equipmentList[position]

                // The tapped row's pair is replaced with a new pair that keeps the same text and
                // has the opposite flag.
                adapter.equipmentList[position] = Pair(option, !isSelected)
                adapter.notifyItemChanged(position)

                // The adapter's live list is passed on, not a snapshot, so the caller sees every
                // later change to it.
                adapter.equipmentListSelection(adapter.equipmentList)
            }
        }
    }
}
