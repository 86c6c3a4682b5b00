/*
 * WalkthroughWorker implements it by dispatching the answers, keyed by job id, to the store.
 */
package com.tornera.tornera.workers

import com.tornera.tornera.globals.WalkthroughAnswer
import java.util.UUID

/**
 * Caches the walkthrough answers of a job until they have been posted.
 */
interface WalkthroughWorkerInterface {
    fun cacheWalkthrough(jobId: UUID, answers: MutableMap<String, MutableList<WalkthroughAnswer>>)
}
