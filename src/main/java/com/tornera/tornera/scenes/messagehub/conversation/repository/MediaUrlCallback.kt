/*
 * Bridges a Twilio callback listener to a suspended coroutine. Success resumes the continuation
 * with the media URL, and an error resumes it with an exception carrying the error message.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.CallbackListener
import com.twilio.conversations.ErrorInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class MediaUrlCallback(private val continuation: CancellableContinuation<String>) :
    CallbackListener<String> {
    override fun onSuccess(result: String?) {
        // A null result resumes with an empty string instead of null.
        continuation.resume(result ?: "")
    }

    override fun onError(errorInfo: ErrorInfo?) = continuation.resumeWithException(
        Exception(errorInfo?.message),
    )
}
