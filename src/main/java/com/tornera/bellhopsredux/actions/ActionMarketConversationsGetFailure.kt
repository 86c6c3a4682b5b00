/*
 * Carries the TorneraError from a failed market conversations request.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionMarketConversationsGetFailure(val error: TorneraError)
