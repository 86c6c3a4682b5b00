package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.tornera.bellhopsredux.state.user.models.User
import com.twilio.conversations.Message
import com.twilio.conversations.Participant

internal class ParticipantsFilter {

    /**
     * Drops messages without a participant and the user's own, by comparing participant identity to
     * user id; duplicates remain, one per message.
     */
    operator fun invoke(messages: Collection<Message>, user: User) = messages.mapNotNullTo(ArrayList()) { message ->
        message.participant?.takeUnless { it.identity == user.id.toString() }
    }
}
