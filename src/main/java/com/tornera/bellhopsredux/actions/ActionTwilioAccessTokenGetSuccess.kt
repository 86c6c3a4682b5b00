package com.tornera.bellhopsredux.actions

/**
 * The token the Twilio Conversations client signs in with.
 */
class ActionTwilioAccessTokenGetSuccess(val token: String)
