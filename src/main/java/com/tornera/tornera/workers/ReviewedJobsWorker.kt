/*
 * Records and clears peer and tactical review flags per job by dispatching cache actions straight
 * to the shared Redux store, bypassing the thunk dispatch path. The single instance reaches the
 * store through ReduxWorker.sharedInstance, so ReduxWorker.configure must run before
 * sharedInstance is first read.
 */
package com.tornera.tornera.workers

import com.tornera.tornera.redux.actions.ActionCreators

import java.util.UUID

import redux.api.Store

/**
 * ReviewedJobsWorker.kt
 * Tornera Mobile
 *
 * Central hub for storing and removing peer and tactical reviews in the cache.
 */
class ReviewedJobsWorker: ReviewedJobsWorkerInterface {

    private object Holder { val INSTANCE = ReviewedJobsWorker() }

    companion object Static {
        val sharedInstance: ReviewedJobsWorker by lazy { Holder.INSTANCE }
    }

    /**
     * Evaluated when the singleton is built, and throws if ReduxWorker.configure has not yet run.
     * Typed as the interface, so another worker can be assigned.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    lateinit var reduxSubscription: Store.Subscription

    override fun markPeersAsReviewed(jobId: UUID, reviewed: Boolean) {
        reduxWorker.store.dispatch( ActionCreators.cacheReviewedPeerJob(jobId, reviewed) )
    }

    override fun markTacticalReviewCompleted(jobId: UUID, reviewed: Boolean) {
        reduxWorker.store.dispatch( ActionCreators.cacheTacticalReviewedJob(jobId, reviewed) )
    }

    override fun removePeersFromCache(jobId: UUID) {
        reduxWorker.store.dispatch( ActionCreators.removeReviewedPeerJobFromCache(jobId) )
    }

    override fun removeTacticalReviewFromCache(jobId: UUID) {
        reduxWorker.store.dispatch( ActionCreators.removeTacticalReviewedJobsFromCache(jobId) )
    }
}
