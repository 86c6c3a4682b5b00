/*
 * Carries a single TorneraError payload with no slot identifier attached.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionClockOutJobSlotFailure(val error: TorneraError)
