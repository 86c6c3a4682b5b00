// Stand-in for the Twilio Conversations Android SDK (com.twilio:conversations-android): push payload.
package com.twilio.conversations;

import java.util.Map;

/**
 * Reads the data of a Twilio push message; a missing field reads as "" (the index as -1).
 */
public class NotificationPayload {
    static final String NEW_MESSAGE = "twilio.conversations.new_message";
    static final String ADDED_TO_CONVERSATION = "twilio.conversations.added_to_conversation";
    static final String REMOVED_FROM_CONVERSATION = "twilio.conversations.removed_from_conversation";

    private final Map<String, String> payload;

    public NotificationPayload(Map<String, String> payload) {
        this.payload = payload;
    }

    /**
     * This gives the raw type string, where the SDK gives a Type enum value.
     */
    public String getType() {
        return value("twi_message_type");
    }

    public String getConversationSid() {
        return value("conversation_sid");
    }

    public String getMessageSid() {
        return value("message_sid");
    }

    public long getMessageIndex() {
        try {
            return Long.parseLong(value("message_index"));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private String value(String key) {
        String value = payload.get(key);
        return value == null ? "" : value;
    }
}
