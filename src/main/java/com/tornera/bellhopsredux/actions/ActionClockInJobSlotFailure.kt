/*
 * Carries only a TorneraError and does not record which slot failed.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

class ActionClockInJobSlotFailure(val error: TorneraError)
