package com.tornera.bellhopsredux.actions

import java.util.UUID

/**
 * Holds one job slot UUID, a single id rather than a list.
 */
class ActionUnclaimJobSlot(val jobSlotId: UUID)
