package com.tornera.tornera.workers

import android.content.Context

import com.tornera.tornera.MainActivity

import java.util.UUID

interface PushNotificationWorkerInterface {
    /**
     * Records the user and activity, then syncs the device token for that user and registers it
     * with Twilio.
     */
    fun updateUserToken(userId: UUID, parentActivity: MainActivity)

    /**
     * Marks a push notification as read or unread in the local database
     * id: ID of the notification to update
     * unread: Whether it should be set as read or unread
     * context: The context used to open the database
     */
    fun setUnread(id: String, unread: Boolean, context: Context)
}
