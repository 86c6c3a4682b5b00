/*
 * Wraps messages and adds a spinner row, so that a single list feeds the conversation adapter. It
 * also provides the DiffUtil callback for that list.
 */
package com.tornera.tornera.scenes.messagehub.conversation.model

import androidx.recyclerview.widget.DiffUtil

/**
 * A row of the conversation list: a message, or the spinner shown while older messages load.
 */
sealed class MessageUiModel {
    data class Message(val model: MessageModel) : MessageUiModel()

    object LoadingPreviousMessages : MessageUiModel()

    companion object {
        /**
         * Messages are the same row when their sids match.
         */
        val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<MessageUiModel>() {
            // The spinner row is an object, so it matches only itself by identity. A message never
            // matches the spinner.
            override fun areItemsTheSame(oldItem: MessageUiModel, newItem: MessageUiModel): Boolean =
                if (oldItem is Message && newItem is Message) oldItem.model.sid == newItem.model.sid else oldItem === newItem

            // Uses data-class equality, so a row with the same sid but changed date or content is
            // rebound in place.
            override fun areContentsTheSame(oldItem: MessageUiModel, newItem: MessageUiModel): Boolean = oldItem == newItem
        }
    }
}
