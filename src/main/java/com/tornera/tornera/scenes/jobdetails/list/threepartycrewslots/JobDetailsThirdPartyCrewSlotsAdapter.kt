/*
 * Lists third-party crew slot models. ListAdapter diffs each submitted list with the model's
 * DIFF_UTIL_CALLBACK, so only changed rows rebind.
 */
package com.tornera.tornera.scenes.jobdetails.list.threepartycrewslots

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.tornera.tornera.databinding.ItemJobDetailsThirdPartyCrewSlotBinding

/**
 * The trucks and pros a third-party crew provides for the job, one row each.
 */
class JobDetailsThirdPartyCrewSlotsAdapter :
    ListAdapter<JobDetailsThirdPartyCrewSlotItem.Model, JobDetailsThirdPartyCrewSlotItem>(
        JobDetailsThirdPartyCrewSlotItem.Model.DIFF_UTIL_CALLBACK
    ) {
    /**
     * Inflated without attaching to parent, since RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = JobDetailsThirdPartyCrewSlotItem(
        ItemJobDetailsThirdPartyCrewSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: JobDetailsThirdPartyCrewSlotItem, position: Int) {
        holder.bind(getItem(position))
    }
}
