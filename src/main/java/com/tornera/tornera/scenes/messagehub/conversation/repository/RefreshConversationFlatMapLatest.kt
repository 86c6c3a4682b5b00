/*
 * Handles one conversation loading event. It clears the cached messages, then for a loaded
 * conversation joins it with insert and remove callbacks and emits last-message loading progress
 * mapped back to that conversation.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.tornera.bellhopsredux.networking.LoadingEvent
import com.twilio.conversations.Conversation
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun ConversationRepository.refreshConversationFlatMapLatest(
    collector: FlowCollector<LoadingEvent<Conversation>>,
    event: LoadingEvent<Conversation>,
) {
    // The cache is cleared on every event, including Loading and Error, before anything is
    // emitted.
    twilioMessages.value = emptyMap()
    collector.emitAll(
        if (event is LoadingEvent.Success) {
            conversationService.joinConversation(
                event.data.sid,
                RefreshConversationInsertMessage(this),
                RefreshConversationRemoveMessage(this),
            )
            val flow = fetchConversationLastMessages(event.data)
            LoadingEventMapFlow(flow, event)
        } else {
            // Loading and Error events are re-emitted unchanged, without joining anything.
            flowOf(event)
        }
    )
}
