package com.tornera.bellhopsredux.actions

import java.util.UUID

/**
 * Has the same UUID list shape as ActionReviewSave and no further payload.
 */
class ActionReviewSaveSuccess(val jobSlotIds: List<UUID>)
