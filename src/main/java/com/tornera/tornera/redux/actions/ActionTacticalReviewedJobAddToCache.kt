package com.tornera.tornera.redux.actions

import java.util.UUID

/**
 * Action recording whether the tactical review of the given job is complete, for caching.
 */
class ActionTacticalReviewedJobAddToCache(val jobId: UUID, val reviewed: Boolean)
