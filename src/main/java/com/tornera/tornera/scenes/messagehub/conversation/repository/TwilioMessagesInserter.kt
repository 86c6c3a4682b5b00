/*
 * Puts each given message into the map keyed by its sid. An existing sid is overwritten, and for
 * repeated sids the last message wins.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.Message

internal class TwilioMessagesInserter(private val messages: Array<out Message>) : (MutableMap<String, Message>) -> Unit {
    override fun invoke(messageMap: MutableMap<String, Message>) {
        messages.forEach { message ->
            messageMap[message.sid] = message
        }
    }
}
