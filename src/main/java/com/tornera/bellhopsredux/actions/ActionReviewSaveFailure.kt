package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

import java.util.UUID

/**
 * Keeps the job slot UUID list beside the TorneraError as read-only properties.
 */
class ActionReviewSaveFailure(
    val jobSlotIds: List<UUID>,
    val error: TorneraError
)
