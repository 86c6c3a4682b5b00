// Stand-in for the Twilio Conversations Android SDK (com.twilio:conversations-android): result callback.
package com.twilio.conversations;

/**
 * Receives the result of an asynchronous client call on the main thread.
 */
public interface CallbackListener<T> {
    void onSuccess(T result);

    default void onError(ErrorInfo errorInfo) {
    }
}
