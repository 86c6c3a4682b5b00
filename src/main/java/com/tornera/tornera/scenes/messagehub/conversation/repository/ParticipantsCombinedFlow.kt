/*
 * Combines per-participant User flows into one map of identity to friendly name through kotlinx's
 * internal combineInternal, which the file-level Suppress makes callable. Once every flow has
 * emitted, each new User re-runs UsersByIdentityCombiner over the latest values.
 * CombinedUsersArrayFactory supplies the value array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class ParticipantsCombinedFlow(private val flowArray: Array<Flow<User>>) : Flow<Map<String, String>> {

    override suspend fun collect(collector: FlowCollector<Map<String, String>>) {
        collector.combineInternal(
            flows = flowArray,
            arrayFactory = CombinedUsersArrayFactory(flowArray),
            transform = { values -> UsersByIdentityCombiner()(this, values) },
        )
    }
}
