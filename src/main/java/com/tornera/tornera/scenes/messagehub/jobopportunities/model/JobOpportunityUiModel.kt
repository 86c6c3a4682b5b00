/*
 * Pairs a job slot with its seen flag for display and supplies the DiffUtil callback used to
 * compare rows.
 */
package com.tornera.tornera.scenes.messagehub.jobopportunities.model

import androidx.recyclerview.widget.DiffUtil
import com.tornera.tornera.scenes.messagehub.recyclerview.CommsJobSlot

internal data class JobOpportunityUiModel(
    val jobOpportunity: CommsJobSlot,
    val wasSeen: Boolean
) {
    companion object {
        /**
         * Items are the same when their slotIds match; contents are the same when the models are equal
         */
        val DIFF_UTIL_CALLBACK: DiffUtil.ItemCallback<JobOpportunityUiModel> = object : DiffUtil.ItemCallback<JobOpportunityUiModel>() {
            override fun areItemsTheSame(oldItem: JobOpportunityUiModel, newItem: JobOpportunityUiModel): Boolean {
                return oldItem.jobOpportunity.slotId == newItem.jobOpportunity.slotId
            }

            override fun areContentsTheSame(oldItem: JobOpportunityUiModel, newItem: JobOpportunityUiModel): Boolean {
                // Data-class equality compares both the slot and wasSeen, so a change to the seen
                // flag alone is reported as a content change on the same item.
                return oldItem == newItem
            }
        }
    }
}
