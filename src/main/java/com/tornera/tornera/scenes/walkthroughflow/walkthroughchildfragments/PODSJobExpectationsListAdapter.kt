/*
 * Shows the job expectations from a string array resource as checkable rows and reports the whole
 * selection to the caller through a callback. Every entry starts unchecked. The callback runs once
 * at construction with that initial list and again after each tap. Each view holder keeps a
 * reference to the adapter, flips the entry at its layout position, redraws only that row, and
 * then passes the list back.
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

class PODSJobExpectationsListAdapter(
    context: Context,
    private val podsJobExpectationSelection: (List<Pair<String, Boolean>>) -> Unit
) : RecyclerView.Adapter<PODSJobExpectationsListAdapter.ViewHolder>() {

    private val podsJobExpectation: MutableList<Pair<String, Boolean>> =
        context.resources.getStringArray(R.array.pods_job_expectations)
            .map { Pair(it, false) }.toMutableList()

    init {
        // Gives the caller the all-unchecked list before any tap, so its state matches the rows on
        // screen.
        podsJobExpectationSelection(podsJobExpectation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_cell_end_check, parent, false),
            this
        )

    override fun getItemCount(): Int = podsJobExpectation.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (option, isSelected) = podsJobExpectation[position]

        holder.checkImageView.setImageResource(
            if (isSelected) R.drawable.green_check else R.drawable.ic_empty_check
        )
        holder.checkItemTextview.text = option
    }

    class ViewHolder(itemView: View, val adapter: PODSJobExpectationsListAdapter) :
        RecyclerView.ViewHolder(itemView) {

        val checkImageView: ImageView = itemView.findViewById(R.id.checkImageView)
        val checkItemTextview: TextView = itemView.findViewById(R.id.checkItemTextview)

        init {
            itemView.setOnClickListener {
                val position = layoutPosition
                val (option, isSelected) = adapter.podsJobExpectation[position]

                // Pairs are immutable, so the toggle replaces the entry instead of changing it in
                // place. For example, ("x", false) becomes ("x", true).
                adapter.podsJobExpectation[position] = Pair(option, !isSelected)
                adapter.notifyItemChanged(position)

                // The callback gets the adapter's own list rather than a copy, so a reference the
                // caller keeps will also show later toggles.
                adapter.podsJobExpectationSelection(adapter.podsJobExpectation)
            }
        }
    }
}
