// Stand-in for the Twilio Conversations demo app's extensions (com.twilio.conversations.app.common.extensions).
package com.twilio.conversations.app.common.extensions

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ErrorInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The number of messages in the conversation, read from the conversations server.
 */
suspend fun Conversation.getMessageCount(): Long = suspendCoroutine { continuation ->
    getMessagesCount(object : CallbackListener<Long> {
        override fun onSuccess(result: Long) = continuation.resume(result)

        override fun onError(errorInfo: ErrorInfo) = continuation.resumeWithException(RuntimeException(errorInfo.message))
    })
}
