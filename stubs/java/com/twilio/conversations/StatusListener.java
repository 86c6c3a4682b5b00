// Stand-in for the Twilio Conversations Android SDK (com.twilio:conversations-android): status callback.
package com.twilio.conversations;

/**
 * Receives the outcome of an asynchronous client call that has no result value.
 */
public interface StatusListener {
    void onSuccess();

    default void onError(ErrorInfo errorInfo) {
    }
}
