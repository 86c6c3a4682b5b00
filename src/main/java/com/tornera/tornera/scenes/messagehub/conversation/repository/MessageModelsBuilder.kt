/*
 * Turns Twilio messages into MessageModel entries in input order. Each message gets image or text
 * content, and is marked sent or received by comparing its author with the user's id.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.tornera.tornera.scenes.messagehub.conversation.model.MessageModel
import com.tornera.bellhopsredux.state.user.models.User
import com.twilio.conversations.Message

internal class MessageModelsBuilder {

    operator fun invoke(
        messages: Collection<Message>,
        authorNames: Map<String, String>,
        user: User,
    ) = messages.mapTo(ArrayList(messages.size)) { message ->
        val content = if (message.hasMedia()) {
            MessageModel.Content.Image(message.mediaSid)
        } else {
            MessageModel.Content.Text(message.messageBody)
        }

        // The author is compared with the id's string form; a match yields Sent, which carries no
        // author name.
        if (message.author == user.id.toString()) {
            MessageModel.Sent(
                sid = message.sid,
                date = message.dateCreatedAsDate,
                content = content,
            )
        } else {
            // An author missing from the names map gets an empty name rather than failing.
            MessageModel.Received(
                user = authorNames[message.author].orEmpty(),
                sid = message.sid,
                date = message.dateCreatedAsDate,
                content = content,
            )
        }
    }
}
