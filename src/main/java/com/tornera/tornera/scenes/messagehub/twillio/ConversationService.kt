/*
 * Wraps a Twilio Conversations client for the message hub. It creates the client once from an
 * access token, publishes the user's conversation list as LiveData, attaches message callbacks to
 * one conversation, pages message history and registers or unregisters the FCM push token. The
 * client is held in a CompletableDeferred that the creation callback completes, so every method
 * that needs it awaits that first, either on GlobalScope IO coroutines or in the caller's suspend
 * context; calls made earlier simply wait. The context saved during initialization is what lets
 * token state be read and written through SharedPreferencesManager, and FCM work is skipped while
 * it is null.
 */
package com.tornera.tornera.scenes.messagehub.twillio

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.tornera.tornera.utils.SharedPreferencesManager
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationListener
import com.twilio.conversations.ConversationsClient
import com.twilio.conversations.ConversationsClientListener
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Message
import com.twilio.conversations.NotificationPayload
import com.twilio.conversations.Participant
import com.twilio.conversations.StatusListener
import com.twilio.conversations.User
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ConversationService {
    /**
     * Completed at most once, by the creation callback; every client user suspends on await until
     * then, so nothing here fails for lack of a client.
     */
    private val conversationsClient = CompletableDeferred<ConversationsClient>()
    /**
     * Filled with postValue because it is written from IO coroutines, not the main thread.
     */
    val conversations = MutableLiveData<List<Conversation>>()
    /**
     * Holds the token whose registration was last started in this process. It is set before Twilio
     * confirms, so a second request for the same token while one is in flight is skipped. It is
     * cleared only by a successful unregister.
     */
    var currentFCMToken: String = ""
    /**
     * Stays null until initializeWithAccessToken, and the token helpers below do nothing while it
     * is null.
     */
    var context: Context? = null

    fun loadChannels() {
        GlobalScope.launch(Dispatchers.IO) {
            val client = conversationsClient.await()
            conversations.postValue(client.myConversations)
        }
    }

    /**
     * Runs when the client has been created. It completes the deferred first, which releases every
     * waiting coroutine, then pushes the saved FCM token and starts listening for conversation
     * changes.
     */
    private var mConversationsClientCallback: CallbackListener<ConversationsClient> = CallbackListener {
        conversationsClient.complete(it)
        updateFCMToken()
        it.addListener(object : ConversationsClientListener {
            override fun onConversationAdded(conversation: Conversation) {
               loadChannels()
            }

            override fun onConversationDeleted(conversation: Conversation) {
                loadChannels()
            }

            override fun onConversationSynchronizationChange(conversation: Conversation) {
                LogInstrumentation.d(TAG, "onConversationSynchronizationChange: $conversation ")
            }

            override fun onConversationUpdated(conversation: Conversation, reason: Conversation.UpdateReason) {
                loadChannels()
            }

            override fun onError(errorInfo: ErrorInfo) {
                LogInstrumentation.d(TAG, "onError: $errorInfo")
            }

            override fun onUserUpdated(user: User, reason: User.UpdateReason) {
                LogInstrumentation.d(TAG, "onUserUpdated: $user $reason")
            }

            override fun onUserSubscribed(user: User) {
                LogInstrumentation.d(TAG, "onUserSubscribed: $user ")
            }

            override fun onUserUnsubscribed(user: User) {
                LogInstrumentation.d(TAG, "onUserUnsubscribed: $user ")
            }

            override fun onClientSynchronization(synchronizationStatus: ConversationsClient.SynchronizationStatus) {
                // Only a completed synchronization reloads the list; other statuses are ignored.
                if (synchronizationStatus == ConversationsClient.SynchronizationStatus.COMPLETED) {
                    loadChannels()
                }
            }

            override fun onNewMessageNotification(conversationSid: String, messageSid: String, messageIndex: Long) {
                LogInstrumentation.d(TAG, "onNewMessageNotification: $conversationSid $messageSid $messageIndex")
            }

            override fun onAddedToConversationNotification(conversationSid: String) {
                LogInstrumentation.d(TAG, "onAddedToConversationNotification: $conversationSid ")
            }

            override fun onRemovedFromConversationNotification(conversationSid: String) {
                LogInstrumentation.d(TAG, "onRemovedFromConversationNotification: $conversationSid ")
            }

            override fun onNotificationSubscribed() {
                LogInstrumentation.d(TAG, "onNotificationSubscribed")
            }

            override fun onNotificationFailed(errorInfo: ErrorInfo) {
                LogInstrumentation.d(TAG, "onNotificationFailed: $errorInfo ")
            }

            override fun onConnectionStateChange(connectionState: ConversationsClient.ConnectionState) {
                LogInstrumentation.d(TAG, "onConnectionStateChange: $connectionState ")
            }

            override fun onTokenExpired() {
                LogInstrumentation.d(TAG, "onTokenExpired")
            }

            override fun onTokenAboutToExpire() {
                LogInstrumentation.d(TAG, "onTokenAboutToExpire")
            }
        })
    }

    fun initializeWithAccessToken(context: Context, token: String) {
        // Once a client exists, later calls return here, so a new access token passed in is not
        // applied.
        if (conversationsClient.isCompleted) {
            return
        }
        val props = ConversationsClient.Properties.newBuilder().createProperties()
        // The context must be stored before create, because the creation callback's updateFCMToken
        // reads preferences through it.
        this.context = context

        ConversationsClient.create(context, token, props, mConversationsClientCallback)
    }

    /**
     * Suspends only until the client is ready. The conversation is fetched and the listener
     * attached later, in the getConversation callback, so the message callbacks can start firing
     * after this function returns.
     */
    suspend fun joinConversation(twilioConversationId: String, onMessageAdded: (Message) -> Unit, onMessageDeleted: (Message) -> Unit) {
        val client = conversationsClient.await()
        client.getConversation(twilioConversationId, CallbackListener {
            // Clearing existing listeners keeps a rejoin of the same conversation from delivering
            // each message twice. It also removes any other listener on that conversation object.
            it.removeAllListeners()
            it.addListener(object : ConversationListener {
                override fun onMessageAdded(message: Message) {
                    onMessageAdded.invoke(message)
                }

                override fun onMessageUpdated(message: Message, reason: Message.UpdateReason) {
                    // Updated messages are routed through onMessageAdded, so that callback has to
                    // cope with a message it already holds.
                    onMessageAdded.invoke(message)
                }

                override fun onMessageDeleted(message: Message) {
                    onMessageDeleted.invoke(message)
                }

                override fun onParticipantAdded(participant: Participant) {

                }

                override fun onParticipantUpdated(participant: Participant, reason: Participant.UpdateReason) {

                }

                override fun onParticipantDeleted(participant: Participant) {

                }

                override fun onTypingStarted(conversation: Conversation, participant: Participant) {

                }

                override fun onTypingEnded(conversation: Conversation, participant: Participant) {

                }

                override fun onSynchronizationChanged(conversation: Conversation) {

                }

            })
        })
    }

    fun handleNotification(payload: NotificationPayload) {
        GlobalScope.launch(Dispatchers.IO) {
            val client = conversationsClient.await()
            client.handleNotification(payload)
        }
    }

    // FCM Token

    private fun updateFCMToken() {
        // Re-registers the token saved in preferences once the client exists; registerFCMToken
        // ignores it if it is empty or already registered.
        context?.let { registerFCMToken(SharedPreferencesManager.getFCMToken(it)) }
    }

    fun registerFCMToken(fcmToken: String) {
        if (doesTokenNeedUpdating(fcmToken)) {
            currentFCMToken = fcmToken
            GlobalScope.launch(Dispatchers.IO) {
                val client = conversationsClient.await()
                client.registerFCMToken(
                    ConversationsClient.FCMToken(fcmToken),
                    object : StatusListener {
                        override fun onSuccess() {
                            storeRegisteredFCMTwilioToken(fcmToken)
                        }

                        override fun onError(errorInfo: ErrorInfo) {
                            LogInstrumentation.d(TAG, "onRegisterFCMTokenError: ${errorInfo.message} ")
                        }
                    }
                )
            }
        }
    }

    /**
     * Example: the stored registered token is "A" and currentFCMToken is empty. Passing "A"
     * returns false. Passing "B" returns true, and a second "B" before success returns false
     * because currentFCMToken is now "B".
     */
    private fun doesTokenNeedUpdating(fcmToken: String): Boolean {
        if (fcmToken.isEmpty()) {
            return false
        }
        // Null when no context is set, so the check below cannot match and only currentFCMToken
        // decides.
        val registeredTwilioToken = context?.let { SharedPreferencesManager.getTwilioCurrentFCMToken(it) }
        if (fcmToken == registeredTwilioToken) {
            return false
        }
        return currentFCMToken != fcmToken
    }

    fun unregisterFCMToken() {
        GlobalScope.launch(Dispatchers.IO) {
            // Copied into a local so the success callback clears preferences through the same
            // context that was read here.
            val context = context ?: return@launch
            val registeredToken = SharedPreferencesManager.getTwilioCurrentFCMToken(context)
            // An empty stored token means nothing is registered, so no unregister call is made.
            if (registeredToken.isEmpty()) {
                return@launch
            }
            val client = conversationsClient.await()
            client.unregisterFCMToken(
                ConversationsClient.FCMToken(registeredToken),
                object : StatusListener {
                    override fun onSuccess() {
                        SharedPreferencesManager.setTwilioCurrentFCMToken(context, "")
                        // Clearing both the stored token and the in-memory token lets the same
                        // token pass doesTokenNeedUpdating and register again later.
                        currentFCMToken = ""
                    }

                    override fun onError(errorInfo: ErrorInfo) {
                        LogInstrumentation.d(TAG, "onUnregisterFCMTokenError: ${errorInfo.message} ")
                    }
                }
            )
        }
    }

    private fun storeRegisteredFCMTwilioToken(fcmToken: String) {
        context?.let { SharedPreferencesManager.setTwilioCurrentFCMToken(it, fcmToken) }
    }

   /**
    * Pages history SIZE messages at a time. Without lastMessage it fetches the newest page; with
    * one it fetches the page before it. The Twilio callback is turned into a suspending result.
    */
   suspend fun loadMessages(conversation: Conversation, lastMessage: Message? = null): List<Message> = suspendCoroutine { continuation ->
       val callback = object : CallbackListener<List<Message>> {
           override fun onSuccess(result: List<Message>?) {
               // A null result becomes an empty list.
               continuation.resume(result ?: listOf())
           }

           override fun onError(errorInfo: ErrorInfo?) {
               super.onError(errorInfo)
               // Failures surface as a RuntimeException thrown from the suspending call; its
               // message may be null.
               continuation.resumeWithException(RuntimeException(errorInfo?.message))
           }
       }
       if (lastMessage == null) {
           conversation.getLastMessages(SIZE, callback)
       } else {
           // Example: if lastMessage has index 40, this asks for 20 messages starting at index 39.
           conversation.getMessagesBefore(lastMessage.messageIndex - 1, SIZE, callback)
       }
    }

    companion object {
        const val TAG = "ConversationService"
        /**
         * Page size for both history queries.
         */
        const val SIZE = 20
    }
}
