/*
 * Names the job slot to claim by its UUID and carries nothing else.
 */
package com.tornera.bellhopsredux.actions

import java.util.UUID

class ActionClaimJobSlot(val jobSlotId: UUID)
