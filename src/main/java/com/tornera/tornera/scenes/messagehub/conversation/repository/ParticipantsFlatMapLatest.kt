package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.Participant
import com.twilio.conversations.User
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun participantsFlatMapLatest(collector: FlowCollector<Map<String, User?>>, it: List<Participant>) {
    collector.emitAll(
        if (it.isEmpty()) {
            // if no participants, return an empty map of users
            flowOf<Map<String, User?>>(emptyMap())
        } else {
            // pull the users from the participants and merge the result
            combine(it.map { participant ->
                callbackFlow<Pair<String, User?>> { participantBlock(participant) }
            }) { users -> users.toMap() }
        }
    )
}
