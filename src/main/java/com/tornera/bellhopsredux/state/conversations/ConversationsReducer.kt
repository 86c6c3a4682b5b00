/*
 * Applies fetch actions for communications, market and order conversations, the Twilio access
 * token and the market manager id to a ConversationsState. Each fetch uses three actions. The
 * start action sets its getting flag and clears its error. The success action clears the flag and
 * stores the data. The failure action clears the flag and records the error. The same state object
 * is mutated and returned, and a new one is created only when none is passed in. Any other action
 * returns the state untouched.
 */
package com.tornera.bellhopsredux.state.conversations

import com.tornera.bellhopsredux.actions.ActionCommunicationsGet
import com.tornera.bellhopsredux.actions.ActionCommunicationsGetFailure
import com.tornera.bellhopsredux.actions.ActionCommunicationsGetSuccess
import com.tornera.bellhopsredux.actions.ActionMarketConversationsGet
import com.tornera.bellhopsredux.actions.ActionMarketConversationsGetFailure
import com.tornera.bellhopsredux.actions.ActionMarketConversationsGetSuccess
import com.tornera.bellhopsredux.actions.ActionMarketManagerIdGet
import com.tornera.bellhopsredux.actions.ActionMarketManagerIdGetFailure
import com.tornera.bellhopsredux.actions.ActionMarketManagerIdGetSuccess
import com.tornera.bellhopsredux.actions.ActionOrderConversationsGet
import com.tornera.bellhopsredux.actions.ActionOrderConversationsGetFailure
import com.tornera.bellhopsredux.actions.ActionOrderConversationsGetSuccess
import com.tornera.bellhopsredux.actions.ActionTwilioAccessTokenGet
import com.tornera.bellhopsredux.actions.ActionTwilioAccessTokenGetFailure
import com.tornera.bellhopsredux.actions.ActionTwilioAccessTokenGetSuccess
import com.tornera.bellhopsredux.state.conversations.models.Communication
import com.tornera.bellhopsredux.state.conversations.models.Conversation
import redux.api.Reducer

class ConversationsReducer : Reducer<ConversationsState> {
    /**
     * apply returns its receiver, so the caller gets back the very instance it passed in, not a
     * copy.
     */
    override fun reduce(state: ConversationsState?, action: Any): ConversationsState =
            (state ?: ConversationsState()).apply {
                // An alias for the apply receiver, used to reach the state's collections from
                // inside the nested lambdas below.
                @Suppress("LocalVariableName") val _state = this
                when (action) {
                    is ActionCommunicationsGet -> {
                        gettingCommunications = true
                        getCommunicationsError = null
                    }
                    is ActionCommunicationsGetSuccess -> {
                        // The list is replaced wholesale: it is cleared first, so a success whose
                        // communications is null leaves it empty.
                        communications.clear()
                        gettingCommunications = false
                        // mapNotNull drops any entry for which Communication.createFromFields
                        // yields null.
                        action.data.communications?.mapNotNull { communication ->
                            Communication.createFromFields(communication.communicationFields)
                        }?.forEach {
                            _state.communications.add(it)
                        }
                    }
                    is ActionCommunicationsGetFailure -> {
                        gettingCommunications = false
                        getCommunicationsError = action.error
                    }
                    is ActionMarketConversationsGet -> {
                        gettingMarketConversations = true
                        getMarketConversationsError = null
                    }
                    is ActionMarketConversationsGetSuccess -> {
                        gettingMarketConversations = false
                        // Unlike communications, this map is not cleared, so earlier entries
                        // survive and new ones overwrite by name. A null name is keyed as "", so
                        // two unnamed conversations in one response leave only the later one.
                        action.data.conversations?.mapNotNull { conversationData ->
                            Conversation.createFromFields(conversationData.conversationFields)
                        }?.forEach { conversation ->
                            _state.marketConversations[conversation.name ?: ""] = conversation
                        }
                    }
                    is ActionMarketConversationsGetFailure -> {
                        gettingMarketConversations = false
                        getMarketConversationsError = action.error
                    }
                    is ActionOrderConversationsGet -> {
                        gettingOrderConversations = true
                        getOrderConversationsError = null
                    }
                    is ActionOrderConversationsGetSuccess -> {
                        gettingOrderConversations = false
                        // Only the first conversation in the response is kept, under the action's
                        // reservation code. If the list is null or empty, or createFromFields
                        // yields null, any earlier entry for that code stays in place.
                        action.reservationCode.let { reservationCode ->
                            action.data.conversations?.firstOrNull()?.let { conversationData ->
                                Conversation.createFromFields(conversationData.conversationFields)
                            }?.let { conversation ->
                                _state.orderConversations[reservationCode] = conversation
                            }
                        }
                    }
                    is ActionOrderConversationsGetFailure -> {
                        gettingOrderConversations = false
                        getOrderConversationsError = action.error
                    }
                    is ActionTwilioAccessTokenGet -> {
                        gettingTwilioAccessToken = true
                        getTwilioAccessTokenError = null
                    }
                    is ActionTwilioAccessTokenGetSuccess -> {
                        gettingTwilioAccessToken = false
                        // Stores the token for later reads. Until this runs, reading
                        // twilioAccessToken on a freshly constructed state throws, since it is
                        // lateinit.
                        twilioAccessToken = action.token
                    }
                    is ActionTwilioAccessTokenGetFailure -> {
                        gettingTwilioAccessToken = false
                        getTwilioAccessTokenError = action.error
                    }
                    is ActionMarketManagerIdGet -> {
                        gettingMarketManagerId = true
                        getMarketManagerIdError = null
                    }
                    is ActionMarketManagerIdGetSuccess -> {
                        gettingMarketManagerId = false
                        marketManagerId = action.managerId
                    }
                    is ActionMarketManagerIdGetFailure -> {
                        gettingMarketManagerId = false
                        getMarketManagerIdError = action.error
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
}
