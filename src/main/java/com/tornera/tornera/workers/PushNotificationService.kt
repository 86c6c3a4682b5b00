package com.tornera.tornera.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat
import androidx.lifecycle.DefaultLifecycleObserver

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.entities.PushNotification
import com.tornera.tornera.utils.LoggingManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.twilio.conversations.NotificationPayload

import io.intercom.android.sdk.push.IntercomPushClient

import java.util.HashMap
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The Push Notification service will handle FCM core integration with Firebase
 * The IntercomPushClient is used for handling Intercom pushes
 */
class PushNotificationService : FirebaseMessagingService(), DefaultLifecycleObserver {

    /**
     * Null until setActivity is called; Twilio registration is skipped while it is null.
     */
    private var parentActivity: MainActivity? = null
    private var userId: UUID? = null
    private var token: String? = null
    private var mFirestore : FirebaseFirestore = FirebaseFirestore.getInstance()
    private val intercomPushClient = IntercomPushClient()

    private val dbCollectionKey = "users"
    internal val dbDeviceTokenKey = "device-token"

    fun setActivity(activity: MainActivity){
        parentActivity = activity
    }

    /**
     * Updates the device token in Firebase.
     */
    fun updateUserToken(userId: UUID) {
        // Keep userId in state to trigger a token update
        this.userId = userId

        // Twilio registration runs after the Firestore check is started, whether or not that check
        // later succeeds.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener({ task ->
            if (!task.isSuccessful) {
                LoggingManager.logMessage(this.javaClass.toString(), "getInstanceId failed - " + task.exception, LoggingManager.LogLevel.ERROR)
                return@addOnCompleteListener
            }

            // Get new Instance ID token
            val newToken = task.result?.token
            // A successful task without a token ends here silently, with nothing sent to Firestore
            // or Twilio.
            if (newToken == null) { return@addOnCompleteListener }
            LoggingManager.logMessage(this.javaClass.toString(), "getInstanceId token - " + newToken, LoggingManager.LogLevel.DEBUG)

            // Compare saved token with incoming token
            checkIfTokenNeedsToBeUpdated(userId, newToken)

            // Notify the Token to Twilio
            parentActivity?.registerFCMTokenWithTwilio(newToken)
        })
    }

    /**
     * Handle those cases in which the token needs to be refreshed
     */
    override fun onNewToken(newToken: String) {
        // Log the new token
        LoggingManager.logMessage(this.javaClass.toString(), "Refreshed token - " + newToken, LoggingManager.LogLevel.INFO)

        // Intercom and Twilio get every refreshed token, even when it matches the one already
        // held.
        intercomPushClient.sendTokenToIntercom(application, newToken)
        parentActivity?.registerFCMTokenWithTwilio(newToken)

        // The first token seen is only remembered, with no server check; only a later, different
        // token is compared against Firestore, and only once updateUserToken has set a user.
        val currentToken = this.token
        if (null == currentToken) {
            this.token = newToken
        } else if (currentToken == newToken) {
            LoggingManager.logMessage(this.javaClass.toString(), "Refreshed token is the same. Nothing to do.", LoggingManager.LogLevel.INFO)
        } else if (currentToken != newToken) {
            this.token = newToken

            // Use the new token to check against the saved token
            val userId = userId
            userId?.let { id -> checkIfTokenNeedsToBeUpdated(id, newToken) }
        }
    }

    /**
     * Compare the current saved token with the incoming one to avoid redundant calls to Firebase
     * If there is a mismatch, store the new token
     */
    private fun checkIfTokenNeedsToBeUpdated(userId: UUID, token: String) {
        LoggingManager.logMessage(this.javaClass.toString(), "Retrieving token from server", LoggingManager.LogLevel.INFO)
        // Document ids are the upper-cased UUID string, so reads and writes must use the same
        // casing or they address different documents.
        mFirestore.collection(dbCollectionKey).document(userId.toString().uppercase(Locale.getDefault())).get()
                .addOnSuccessListener { document ->
                    val storedToken = document.data?.get(dbDeviceTokenKey) as String?
                    if (null != storedToken) {
                        LoggingManager.logMessage(this.javaClass.toString(), "Token retrieved from server token="
                                + storedToken, LoggingManager.LogLevel.INFO)
                    }
                    // Writing only on a missing or different token skips a redundant Firestore
                    // write when the server already holds this token.
                    if (null == storedToken || storedToken != token) {
                        persistDeviceToken(userId, token)
                    }
                }
                .addOnFailureListener { exception ->
                    LoggingManager.logMessage(this.javaClass.toString(), "Could not read User token error=" + exception.message, LoggingManager.LogLevel.ERROR)
                }
    }

    /**
     * Send instance ID token to server and persist a reference to the token
     */
    internal fun persistDeviceToken(userId: UUID, token: String) {
        LoggingManager.logMessage(this.javaClass.toString(), "Sending token - token=" + token, LoggingManager.LogLevel.INFO)
        val data = HashMap<String, String>()
        data[dbDeviceTokenKey] = token

        mFirestore.collection(dbCollectionKey)
                .document(userId.toString().uppercase(Locale.getDefault()))
                .set(data, SetOptions.merge())
                .addOnSuccessListener { LoggingManager.logMessage(this.javaClass.toString(), "User token successfully written", LoggingManager.LogLevel.INFO) }
                .addOnFailureListener { e -> LoggingManager.logMessage(this.javaClass.toString(), "Error writing User token error=" + e.toString(), LoggingManager.LogLevel.ERROR) }
    }

    /**
     * This method is called when a push notification is received
     * @param remoteMessage the interface to read the message received
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages come from Twilio, Intercom or the Tornera backend, each with its own structure
        // Twilio messages are recognized by the twi_message_type field and read from message_sid and twi_body
        // Intercom pushes are handed to the Intercom client, everything else is shown as a Tornera notification
        val dataPayload = remoteMessage.data
        // A blank or absent twi_message_type counts as not Twilio, so the id is then read from
        // "id" rather than "message_sid".
        val isTwilio = remoteMessage.data["twi_message_type"]?.isNotEmpty() ?: false

        // Missing id or body fields become empty strings, never null; title stays null for Twilio
        // pushes and is shown as empty text.
        val pushNotification = PushNotification(
            id = dataPayload[if (isTwilio) "message_sid" else "id"] ?: "",
            title = if (isTwilio) null else dataPayload["title"],
            message = (if (isTwilio) dataPayload["twi_body"] else dataPayload["message"]) ?: "",
            type = PushNotification.Type.BACKEND.name
        )

        // Intercom pushes are never shown through notify here; they are still stored below when
        // they carry a message.
        if (intercomPushClient.isIntercomPush(dataPayload)) {
            intercomPushClient.handlePush(application, dataPayload)
            pushNotification.type = "INTERCOM"
        } else {
            notify(pushNotification, dataPayload)
        }

        // Pushes with no text, including data-only ones, are shown but never stored.
        if (pushNotification.message.isNotEmpty()) {
            storeNotification(pushNotification)
        }
    }

    /**
     * Show the push notification
     * pushNotification: The data to be included in the notification
     * payload: The original data payload, used to read the Twilio conversation SID
     */
    private fun notify(pushNotification: PushNotification, payload: Map<String, String>) {
        // Without an application context nothing is shown, yet the push is still stored by the
        // caller.
        if (applicationContext == null) { return }

        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("id", pushNotification.id)
        // Non-Twilio payloads are read through the Twilio parser too; the extra is added only when
        // a non-empty SID comes back.
        val conversationSid = NotificationPayload(payload).conversationSid
        if (conversationSid.isNotEmpty()) {
            intent.putExtra("conversationSid", conversationSid)
        }

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Request code 0 and notification id 0 are fixed, so each new push replaces the previous
        // pending intent and the previous notification on screen.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.push_notification_icon)
            .setColor(resources.getColor(R.color.Green, null))
            .setContentTitle(pushNotification.title ?: "")
            .setContentText(pushNotification.message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists is a no-op apart from name updates, so calling
        // this on every push is harmless.
        val channel = NotificationChannel(channelId, getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)
        notificationManager.notify(0, notificationBuilder.build())
    }

    private fun storeNotification(pushNotification: PushNotification) {
        val applicationContext = this.applicationContext
        // The insert runs on the IO dispatcher in GlobalScope, so it is not tied to this service's
        // lifetime and can finish after onMessageReceived returns.
        AppDatabase.getDatabase(applicationContext).apply {
            GlobalScope.launch(Dispatchers.IO) {
                pushNotificationDAO().insert(pushNotification)
            }
        }
    }
}
