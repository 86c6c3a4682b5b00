/*
 * Removes each given message from a map keyed by message sid. Sids that are not present are
 * ignored, and an empty argument list leaves the map unchanged.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.Message

internal class RemoveTwilioMessagesAction(private vararg val messages: Message) : (MutableMap<String, Message>) -> Unit {
    override fun invoke(doWithTwilioMessages: MutableMap<String, Message>) {
        messages.forEach { it: Message -> doWithTwilioMessages.remove(it.sid) }
    }
}
