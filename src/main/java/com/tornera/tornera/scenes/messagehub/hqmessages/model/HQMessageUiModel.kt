/*
 * Holds the display data for one HQ message row, along with a diff callback that tells ListAdapter
 * which rows match and which have changed.
 */
package com.tornera.tornera.scenes.messagehub.hqmessages.model

import androidx.recyclerview.widget.DiffUtil
import com.tornera.bellhopsredux.state.conversations.models.Communication

data class HQMessageUiModel(
    val communication: Communication? = null,
    val headerText: String? = null,
    val title: String = "",
    val subtitle: String = "",
    val divider: Boolean = false,
    val isRead: Boolean = true
) {
    companion object {
        val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<HQMessageUiModel>() {
            override fun areItemsTheSame(
                oldItem: HQMessageUiModel,
                newItem: HQMessageUiModel
            ): Boolean {
                // Rows match by communication id, so two rows with no communication, or with null
                // ids, count as the same item.
                return oldItem.communication?.id == newItem.communication?.id
            }

            override fun areContentsTheSame(
                oldItem: HQMessageUiModel,
                newItem: HQMessageUiModel
            ): Boolean {
                // Data-class equality compares every field, so a change in read state, header or
                // divider rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
