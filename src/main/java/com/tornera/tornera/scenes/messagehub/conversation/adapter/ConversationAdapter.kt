/*
 * Binds the base adapter's rows into one layout that holds a loading spinner, a date header, a
 * sent bubble and a received bubble. Each bind first switches off the parts the row doesn't use,
 * then fills in the date and the visible bubble. The bubble's content binding then goes to
 * bindContent. The scope and getMediaUrl are only passed on to the base class, whose
 * setImageContent handles images.
 */
package com.tornera.tornera.scenes.messagehub.conversation.adapter

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.databinding.ChatsItemBinding
import com.tornera.tornera.databinding.ChatsItemContentBinding
import com.tornera.tornera.scenes.messagehub.BaseMessageAdapter
import com.tornera.tornera.scenes.messagehub.conversation.model.MessageModel
import com.tornera.tornera.scenes.messagehub.conversation.model.MessageUiModel
import kotlinx.coroutines.CoroutineScope

/**
 * Shows sent messages on one side and received ones, with the author's name, on the other; the
 * loading row shows only its spinner.
 */
class ConversationAdapter(
    scope: CoroutineScope,
    getMediaUrl: suspend (content: MessageModel.Content.Image) -> String
) : BaseMessageAdapter<ConversationAdapter.ViewHolder>(scope, getMediaUrl) {

    /**
     * There is a single view type, which is why onBindViewHolder toggles visibility instead of
     * choosing a layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ChatsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        binding.loadingPreviousMessagesProgressBar.visibility =
            if (item is MessageUiModel.LoadingPreviousMessages) View.VISIBLE else View.GONE
        // This is null for the loading row. Both bubbles and the date header are then hidden, and
        // the bind stops at the return below.
        val model = (item as? MessageUiModel.Message)?.model
        binding.chatsItemSent.root.visibility = if (model is MessageModel.Sent) View.VISIBLE else View.GONE
        binding.chatsItemReceived.root.visibility = if (model is MessageModel.Received) View.VISIBLE else View.GONE
        binding.dateHeaderLinearLayout.visibility = if (model != null) View.VISIBLE else View.GONE
        model ?: return

        // The pattern gives month abbreviation, day, 12-hour time and AM/PM, using the device's
        // timezone.
        binding.dateTextView.text = DateFormat.format("MMM d, h:mm a", model.date)
        // Only the received bubble gets an author name; the sent bubble's content binding is used
        // as it is.
        val content = if (model is MessageModel.Received) {
            binding.chatsItemReceived.content.apply { nameTextView.text = model.user }
        } else {
            binding.chatsItemSent.content
        }
        bindContent(content, model.content)
    }

    /**
     * Each branch sets every view it touches, both to visible and to gone. A recycled holder may
     * have shown the other content type.
     */
    private fun bindContent(content: ChatsItemContentBinding, messageContent: MessageModel.Content) {
        when (messageContent) {
            is MessageModel.Content.Text -> {
                content.descTextView.visibility = View.VISIBLE
                content.descTextView.text = messageContent.text
                content.imageMessageGroup.visibility = View.GONE
                // The image spinner is hidden for text. For images its state is left to
                // setImageContent.
                content.imageProgressBar.visibility = View.GONE
            }
            is MessageModel.Content.Image -> {
                content.descTextView.visibility = View.GONE
                content.imageMessageGroup.visibility = View.VISIBLE
                setImageContent(messageContent, content.imageView, content.imageProgressBar)
            }
        }
    }

    class ViewHolder(val binding: ChatsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
