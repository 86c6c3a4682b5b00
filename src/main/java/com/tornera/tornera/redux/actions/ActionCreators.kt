/*
 * Factory functions for the four review-cache actions that ReviewedJobsReducer handles. Each
 * returns Any, so callers dispatch the result without naming its class.
 */
package com.tornera.tornera.redux.actions

import java.util.UUID

/**
 * ActionCreators.kt
 * Tornera Mobile
 *
 * Builds the app-level cache actions. Each returns a plain action for the reducers of
 * [com.tornera.tornera.redux.state.AppReducer], not a thunk.
 */
class ActionCreators {
    companion object Static {
        /**
         * false is stored as given, recording "not reviewed" rather than removing the entry.
         */
        fun cacheReviewedPeerJob(jobId: UUID, reviewed: Boolean): Any {
            return ActionReviewedPeerJobAddToCache(jobId, reviewed)
        }

        fun cacheTacticalReviewedJob(jobId: UUID, reviewed: Boolean): Any {
            return ActionTacticalReviewedJobAddToCache(jobId, reviewed)
        }

        /**
         * Drops the entry outright, so a later lookup finds no flag.
         */
        fun removeReviewedPeerJobFromCache(jobId: UUID): Any {
            return ActionReviewedPeerJobRemoveFromCache(jobId)
        }

        fun removeTacticalReviewedJobsFromCache(jobId: UUID): Any {
            return ActionTacticalReviewedJobRemoveFromCache(jobId)
        }
    }
}
