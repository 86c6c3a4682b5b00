package com.tornera.bellhopsredux.actions

import java.util.UUID

/**
 * Carries a list of job slot UUIDs, and the type allows that list to be empty.
 */
class ActionReviewSave(val jobSlotIds: List<UUID>)
