package com.tornera.bellhopsredux.actions

import com.tornera.bellhopsredux.networking.TorneraError

import java.util.UUID

/**
 * Pairs job slot UUIDs with a TorneraError, the same shape as ActionReviewSaveFailure.
 */
class ActionTimeLogSubmitFailure(
    val jobSlotIds: List<UUID>,
    val error: TorneraError
)
