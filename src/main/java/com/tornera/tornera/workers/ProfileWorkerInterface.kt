/*
 * Contract for caching the latest worker stats per user id and reading them back, with null when
 * none are stored.
 */
package com.tornera.tornera.workers

import android.content.Context
import com.tornera.bellhopsredux.state.user.models.WorkerStats

interface ProfileWorkerInterface {

    fun lastProfileStats(context: Context, userId: String): WorkerStats?
    fun setLastProfileStats(context: Context, userId: String, profileStats: WorkerStats?)

}
