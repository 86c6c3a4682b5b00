/*
 * Caches walkthrough answers only by dispatching an add-to-cache action to the shared store; it
 * keeps no state of its own.
 */
package com.tornera.tornera.workers

import com.tornera.tornera.globals.WalkthroughAnswer
import com.tornera.tornera.redux.actions.ActionWalkthroughAddToCache
import java.util.UUID

/**
 * WalkthroughWorker.kt
 * Tornera Mobile
 *
 * Central hub for caching walkthrough answers in the WalkthroughState of the store.
 */
class WalkthroughWorker : WalkthroughWorkerInterface {

    private object Holder { val INSTANCE = WalkthroughWorker() }

    companion object Static {
        /**
         * Built on first access, which is when ReduxWorker.sharedInstance is read.
         */
        val sharedInstance: WalkthroughWorker by lazy { Holder.INSTANCE }
    }

    /**
     * Read when the instance is built, so ReduxWorker.configure must run before first use.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

    override fun cacheWalkthrough(jobId: UUID, answers: MutableMap<String, MutableList<WalkthroughAnswer>>) {
        // The map goes into the action without being copied here.
        reduxWorker.store.dispatch(ActionWalkthroughAddToCache(jobId, answers))
    }
}
