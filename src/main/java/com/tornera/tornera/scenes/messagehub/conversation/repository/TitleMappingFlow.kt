/*
 * Derives a String flow from loadable conversation states. Each collection subscribes to the
 * source anew through a fresh TitleMappingCollector, which holds the downstream collector, the
 * repository and the user.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.tornera.bellhopsredux.state.user.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleMappingFlow(
    private val sourceFlow: Flow<LoadableState<RemoteConversationModel>>,
    private val repository: ConversationRepository,
    private val user: User,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        sourceFlow.collect(TitleMappingCollector(collector, repository, user))
    }
}
