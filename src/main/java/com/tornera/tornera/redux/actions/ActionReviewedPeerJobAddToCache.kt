package com.tornera.tornera.redux.actions

import java.util.UUID

/**
 * Action recording whether the peers of the given job have been reviewed, for caching.
 */
class ActionReviewedPeerJobAddToCache(val jobId: UUID, val reviewed: Boolean)
