/*
 * Carries the TorneraError; unlike the success action, it names no reservation.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionOrderConversationsGetFailure(val error: TorneraError)
