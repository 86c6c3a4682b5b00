package com.tornera.tornera.redux.actions

import java.util.UUID

/**
 * Action asking to drop the cached tactical review flag of the given job.
 */
class ActionTacticalReviewedJobRemoveFromCache(val jobId: UUID)
