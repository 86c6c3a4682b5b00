// Stand-in for the Twilio Conversations Android SDK (com.twilio:conversations-android): a conversation.
package com.twilio.conversations;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A conversation whose participants and messages the conversations server keeps; a message sent
 * here is stored there and reported to this conversation's listeners.
 */
public class Conversation {
    public enum UpdateReason { FRIENDLY_NAME, ATTRIBUTES }

    private final ConversationsClient client;
    private final String sid;
    private volatile String friendlyName;
    private volatile List<Participant> participants = new ArrayList<>();
    private final List<ConversationListener> listeners = new CopyOnWriteArrayList<>();

    Conversation(ConversationsClient client, JSONObject json) {
        this.client = client;
        this.sid = json.optString("sid");
        update(json);
    }

    void update(JSONObject json) {
        friendlyName = ConversationsClient.optString(json, "friendlyName");
    }

    public String getSid() {
        return sid;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void addListener(ConversationListener listener) {
        listeners.add(listener);
    }

    public void removeAllListeners() {
        listeners.clear();
    }

    /** The newest count messages, oldest first. */
    public void getLastMessages(int count, CallbackListener<List<Message>> listener) {
        fetchMessages("?limit=" + count, listener);
    }

    /** At most count messages up to and including the one at index, oldest first, as the SDK documents. */
    public void getMessagesBefore(long index, int count, CallbackListener<List<Message>> listener) {
        fetchMessages("?before=" + (index + 1) + "&limit=" + count, listener);
    }

    /** Message indexes run from 0 in order, so the newest index + 1 is the count. */
    public void getMessagesCount(CallbackListener<Long> listener) {
        client.call(listener, () -> {
            JSONArray array = new JSONArray(client.request("GET", messagesPath() + "?limit=1", null));
            return array.length() == 0 ? 0L : array.getJSONObject(array.length() - 1).getLong("index") + 1;
        });
    }

    /** Stores the message on the server; the listener and then the conversation's listeners get it. */
    public void sendMessage(Message.Options options, CallbackListener<Message> listener) {
        client.call(new CallbackListener<Message>() {
            @Override
            public void onSuccess(Message message) {
                listener.onSuccess(message);
                // Only messages sent through this client reach onMessageAdded. Messages that
                // others add on the server are never reported, unlike the SDK's live connection,
                // which reports them as they arrive.
                for (ConversationListener l : listeners) {
                    l.onMessageAdded(message);
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                listener.onError(errorInfo);
            }
        }, () -> new Message(this, new JSONObject(client.request("POST", messagesPath(), options.toJson().toString()))));
    }

    /** The participant with this identity, from the list read with the last messages. */
    Participant participantOf(String identity) {
        // The participants list is empty until a getLastMessages or getMessagesBefore call has
        // finished, so Message.participant gives null before then. The SDK keeps participants in
        // sync without that call.
        for (Participant participant : participants) {
            if (participant.getIdentity().equals(identity)) {
                return participant;
            }
        }
        return null;
    }

    ConversationsClient getClient() {
        return client;
    }

    private void fetchMessages(String query, CallbackListener<List<Message>> listener) {
        client.call(listener, () -> {
            JSONArray people = new JSONArray(client.request("GET", path() + "/participants", null));
            List<Participant> loaded = new ArrayList<>();
            for (int i = 0; i < people.length(); i++) {
                loaded.add(new Participant(client, people.getJSONObject(i)));
            }
            participants = loaded;

            JSONArray array = new JSONArray(client.request("GET", messagesPath() + query, null));
            List<Message> messages = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                messages.add(new Message(this, array.getJSONObject(i)));
            }
            return messages;
        });
    }

    private String path() {
        return "/twilio/conversations/" + Uri.encode(sid);
    }

    private String messagesPath() {
        return path() + "/messages";
    }

    @Override
    public String toString() {
        return sid;
    }
}
