/*
 * Allocates one empty nullable User slot per flow, as the value array for combining.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.User
import kotlinx.coroutines.flow.Flow

class CombinedUsersArrayFactory(private val flowArray: Array<out Flow<User>>) :
    () -> Array<User?> {
    override fun invoke() = arrayOfNulls<User>(flowArray.size)
}
