// Stand-in for the Twilio Conversations Android SDK (com.twilio:conversations-android): conversation events.
package com.twilio.conversations;

/**
 * Events of one conversation, delivered on the main thread.
 */
public interface ConversationListener {
    void onMessageAdded(Message message);

    void onMessageUpdated(Message message, Message.UpdateReason reason);

    void onMessageDeleted(Message message);

    void onParticipantAdded(Participant participant);

    void onParticipantUpdated(Participant participant, Participant.UpdateReason reason);

    void onParticipantDeleted(Participant participant);

    void onTypingStarted(Conversation conversation, Participant participant);

    void onTypingEnded(Conversation conversation, Participant participant);

    void onSynchronizationChanged(Conversation conversation);
}
