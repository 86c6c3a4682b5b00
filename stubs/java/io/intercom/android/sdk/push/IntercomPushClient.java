// Stand-in for the Intercom Android SDK (io.intercom.android:intercom-sdk-fcm): push handling.
package io.intercom.android.sdk.push;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.Map;

/**
 * Recognizes Intercom pushes (receiver "intercom_sdk") and shows them as notifications.
 */
public class IntercomPushClient {
    private static final String CHANNEL_ID = "intercom_chat_replies_channel";

    /** Without an Intercom workspace there is nowhere to send the device token. */
    public void sendTokenToIntercom(Application application, String token) {
    }

    public boolean isIntercomPush(Map<String, String> message) {
        return "intercom_sdk".equals(message.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> message) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat replies", NotificationManager.IMPORTANCE_DEFAULT));
        int icon = application.getApplicationInfo().icon != 0 ? application.getApplicationInfo().icon : android.R.drawable.sym_action_chat;
        // No content intent is set, so a tap only dismisses the notification, unlike the Intercom
        // SDK, whose push notification opens the conversation.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(application, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(message.get("author_name"))
                .setContentText(message.get("message"))
                .setAutoCancel(true);
        manager.notify(CHANNEL_ID, message.hashCode(), notification.build());
    }
}
