/*
 * Binds job opportunity models into rows through ListAdapter, which diffs each submitted list with
 * the model's own callback. A row shows the slot title, weighted by the seen flag, and the job
 * time converted to the slot's zone.
 */
package com.tornera.tornera.scenes.messagehub.recyclerview

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.databinding.JobOppListItemBinding
import com.tornera.tornera.scenes.messagehub.jobopportunities.model.JobOpportunityUiModel
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Lists the job opportunities; an unseen one is shown in bold, and a tap hands its slot to onClick.
 */
internal class MessageOppAdapter(
    private val context: Context,
    private val onClick: (CommsJobSlot) -> Unit
) : ListAdapter<JobOpportunityUiModel, MessageOppAdapter.ViewHolder>(JobOpportunityUiModel.DIFF_UTIL_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the context given to the constructor rather than the parent's context.
        return ViewHolder(JobOppListItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val slot = item.jobOpportunity
        holder.binding.titleTextView.text = slot.title
        holder.binding.titleTextView.setTypeface(null, if (item.wasSeen) Typeface.NORMAL else Typeface.BOLD)
        // The date is shown in the slot's own timezone, like the details screen.
        holder.binding.fullDateTextView.text = slot.jobDateTime?.let {
            // jobDateTime is parsed as ISO-8601 and moved to the zone named by jobDateTz; a null
            // zone id makes Joda use its default zone. A string that doesn't parse, or an unknown
            // zone id, throws. A null jobDateTime shows as empty text.
            DateTime.parse(it).withZone(DateTimeZone.forID(slot.jobDateTz)).toString("MMM d, h:mma")
        } ?: ""
        // The slot is handed on, not the UI model, so the receiver never sees the seen flag.
        holder.itemView.setOnClickListener { onClick(slot) }
    }

    class ViewHolder(val binding: JobOppListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
