package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

import java.util.UUID

/**
 * Keeps the single job slot UUID together with its TorneraError.
 */
class ActionUnclaimJobSlotFailure(
    val jobSlotId: UUID,
    val error: TorneraError
)
