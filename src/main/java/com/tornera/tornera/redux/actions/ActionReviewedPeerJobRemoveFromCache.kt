package com.tornera.tornera.redux.actions

import java.util.UUID

/**
 * Action asking to drop the cached peer review flag of the given job.
 */
class ActionReviewedPeerJobRemoveFromCache(val jobId: UUID)
