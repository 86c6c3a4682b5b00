/*
 * Serves as a flatMap step: each incoming (id, type) pair is turned into the view model's job data
 * flow for that job.
 */
package com.tornera.tornera.scenes.jobdetails

import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Emits the job data flow for each (id, type) pair. */
class JobDetailsViewModelJobDataRefreshableFlatMap(
    private val model: JobDetailsViewModel,
) : suspend (FlowCollector<Any?>, Pair<UUID, JobDetailsFragment.Type>) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Pair<UUID, JobDetailsFragment.Type>,
    ) {
        val (uuid, type) = value
        // Suspends until that flow completes, forwarding every value.
        collector.emitAll(model.getJobData(uuid, type))
    }
}
