package com.tornera.bellhopsredux.actions

/**
 *
 * ActionTwilioAccessToken Actions
 *
 */

class ActionTwilioAccessTokenGet
