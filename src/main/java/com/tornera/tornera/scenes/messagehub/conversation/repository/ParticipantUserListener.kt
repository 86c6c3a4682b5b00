/*
 * Forwards each User that is fetched successfully into the producer's channel through trySend,
 * which never suspends.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.User
import kotlinx.coroutines.channels.ProducerScope

internal class ParticipantUserListener<T>(
    private val scope: ProducerScope<User>,
) : CallbackListener<User> {
    override fun onSuccess(user: User) {
        scope.trySend(user)
    }
}
