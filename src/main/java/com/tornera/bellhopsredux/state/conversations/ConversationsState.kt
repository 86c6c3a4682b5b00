/*
 * Holds the conversation data that ConversationsReducer mutates in place, together with a loading
 * flag and an error for each of its five fetches. The flags and errors are @Transient. readObject
 * then resets every field, including the collections that default deserialization just restored,
 * so a deserialized state starts empty, with "" for the token and the manager id.
 */
package com.tornera.bellhopsredux.state.conversations

import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.conversations.models.Communication
import com.tornera.bellhopsredux.state.conversations.models.Conversation
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class ConversationsState : Serializable {
    var communications: MutableList<Communication> = mutableListOf()
    var marketConversations: MutableMap<String, Conversation> = mutableMapOf()
    var orderConversations: MutableMap<String, Conversation> = mutableMapOf()
    /**
     * lateinit: on a new instance this throws UninitializedPropertyAccessException until a token
     * success action assigns it; after deserialization it is "".
     */
    lateinit var twilioAccessToken: String
    lateinit var marketManagerId: String

    @Transient
    var gettingCommunications: Boolean = false
    @Transient
    var getCommunicationsError: TorneraError? = null

    @Transient
    var gettingMarketConversations: Boolean = false
    @Transient
    var getMarketConversationsError: TorneraError? = null

    @Transient
    var gettingOrderConversations: Boolean = false
    @Transient
    var getOrderConversationsError: TorneraError? = null

    @Transient
    var gettingTwilioAccessToken: Boolean = false
    @Transient
    var getTwilioAccessTokenError: TorneraError? = null

    @Transient
    var gettingMarketManagerId: Boolean = false
    @Transient
    var getMarketManagerIdError: TorneraError? = null

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        // Replaces the collections restored by defaultReadObject with empty ones, so saved
        // communications and conversations are not carried across.
        communications = mutableListOf()
        marketConversations = mutableMapOf()
        orderConversations = mutableMapOf()
        twilioAccessToken = ""
        marketManagerId = ""
        // Java deserialization does not run field initializers for this class, so the transient
        // flags and errors are set back to the same values a new instance has.
        gettingCommunications = false
        getCommunicationsError = null
        gettingMarketConversations = false
        getMarketConversationsError = null
        gettingOrderConversations = false
        getOrderConversationsError = null
        gettingTwilioAccessToken = false
        getTwilioAccessTokenError = null
        gettingMarketManagerId = false
        getMarketManagerIdError = null
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
