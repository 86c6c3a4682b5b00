// Stand-in for the Twilio Conversations Android SDK (com.twilio:conversations-android): a chat user.
package com.twilio.conversations;

import org.json.JSONObject;

/**
 * A user as the conversations server describes it.
 */
public class User {
    public enum UpdateReason { FRIENDLY_NAME, ATTRIBUTES }

    private final String identity;
    private final String friendlyName;

    User(JSONObject json) {
        identity = json.optString("identity");
        friendlyName = json.optString("friendlyName");
    }

    public String getIdentity() {
        return identity;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    @Override
    public String toString() {
        return "User(" + identity + ")";
    }
}
