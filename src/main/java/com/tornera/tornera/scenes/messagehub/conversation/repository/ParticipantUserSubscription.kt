package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.Participant
import com.twilio.conversations.User
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ParticipantUserSubscription(private val participant: Participant) {

    // Sends the participant's user into the scope and suspends until the channel is closed.
    suspend fun ProducerScope<User>.subscribe() {
        // The type argument is unused by the listener; Any? only satisfies the declaration.
        val listener: ParticipantUserListener<Any?> = ParticipantUserListener(this)

        participant.getAndSubscribeUser(listener)

        // Keeps the producer open so later user updates can still be sent; returns only when the
        // channel closes or the scope is cancelled.
        awaitClose()
    }
}
