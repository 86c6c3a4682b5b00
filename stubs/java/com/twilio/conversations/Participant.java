// Stand-in for the Twilio Conversations Android SDK (com.twilio:conversations-android): a conversation member.
package com.twilio.conversations;

import android.net.Uri;

import org.json.JSONObject;

/**
 * A participant of a conversation; its user is read from the conversations server.
 */
public class Participant {
    public enum UpdateReason { ATTRIBUTES }

    private final ConversationsClient client;
    private final String sid;
    private final String identity;

    Participant(ConversationsClient client, JSONObject json) {
        this.client = client;
        sid = json.optString("sid");
        identity = json.optString("identity");
    }

    public String getSid() {
        return sid;
    }

    public String getIdentity() {
        return identity;
    }

    /**
     * Fetches the participant's user (GET /twilio/users/{identity}).
     */
    public void getAndSubscribeUser(CallbackListener<User> listener) {
        // The user is fetched only once and no subscription is made, so onUserSubscribed and
        // onUserUpdated never follow, unlike in the SDK.
        client.call(listener, () -> new User(new JSONObject(client.request("GET", "/twilio/users/" + Uri.encode(identity), null))));
    }
}
