// Stand-in for the Intercom Android SDK (io.intercom.android:intercom-sdk-base): unread count listener.
package io.intercom.android.sdk;

public interface UnreadConversationCountListener {
    void onCountUpdate(int unreadCount);
}
