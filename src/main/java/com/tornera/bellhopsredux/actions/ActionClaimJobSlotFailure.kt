/*
 * Keeps the jobSlotId with the error so the failing slot can be identified.
 */
package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

import java.util.UUID

class ActionClaimJobSlotFailure(val jobSlotId: UUID, val error: TorneraError)
