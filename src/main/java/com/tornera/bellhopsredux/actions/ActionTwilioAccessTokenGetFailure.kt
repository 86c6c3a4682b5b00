package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

/**
 * Holds only a TorneraError, and no token value appears in this class.
 */
class ActionTwilioAccessTokenGetFailure(val error: TorneraError)
