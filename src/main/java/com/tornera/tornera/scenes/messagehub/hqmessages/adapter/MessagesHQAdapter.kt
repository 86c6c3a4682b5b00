/*
 * Shows HQMessageUiModel items in a RecyclerView, and ListAdapter works out updates with the
 * model's diff callback. Each bind fills the row's texts and visibility flags from the model. It
 * also attaches a click listener that passes that row's model to onItemClick.
 */
package com.tornera.tornera.scenes.messagehub.hqmessages.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.databinding.MessagesHqItemBinding
import com.tornera.tornera.scenes.messagehub.hqmessages.model.HQMessageUiModel

class MessagesHQAdapter(private val onItemClick: (HQMessageUiModel) -> Unit) :
    ListAdapter<HQMessageUiModel, MessagesHQAdapter.ViewHolder>(HQMessageUiModel.DIFF_UTIL_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MessagesHqItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.bind(item)
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows.
            holder.itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    class ViewHolder(val binding: MessagesHqItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(message: HQMessageUiModel) {
            binding.titleTextView.text = message.title
            binding.subtitleTextView.text = message.subtitle
            message.headerText?.let {
                binding.headerTextView.visibility = View.VISIBLE
                binding.headerTextView.text = it
            } ?: run {
                // Hiding the header explicitly matters because holders are reused, and a row that
                // once showed a header would keep it.
                binding.headerTextView.visibility = View.GONE
            }
            // INVISIBLE keeps the divider's space, so rows with and without a divider take the
            // same room.
            binding.divider.visibility = if (message.divider) View.VISIBLE else View.INVISIBLE
            // The unread marker shows only when isRead is false.
            binding.unreadMarkerImageView.visibility = if (message.isRead) View.GONE else View.VISIBLE
        }
    }
}
