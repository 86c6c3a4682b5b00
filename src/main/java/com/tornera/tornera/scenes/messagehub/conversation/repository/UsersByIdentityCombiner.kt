/*
 * Emits a map from user identity to friendly name for the latest users. When two users share an
 * identity, associateBy keeps the later one, so [a:Ann, a:Al] gives {a=Al}.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.User
import kotlinx.coroutines.flow.FlowCollector

class UsersByIdentityCombiner {

    suspend operator fun invoke(collector: FlowCollector<Map<String, String>>, values: Array<User>) {
        val usersByIdentity = values.associateBy { user -> user.identity }
        val namesByIdentity = usersByIdentity.mapValues { (_, user) -> user.friendlyName }

        collector.emit(namesByIdentity)
    }
}
