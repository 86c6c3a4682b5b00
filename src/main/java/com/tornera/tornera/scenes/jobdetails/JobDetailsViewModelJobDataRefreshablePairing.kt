/*
 * Joins a job id and its type into one Pair, the shape the job data flatMap step takes as input.
 */
package com.tornera.tornera.scenes.jobdetails

import java.util.UUID

/** Pairs the job id with its type. */
internal class JobDetailsViewModelJobDataRefreshablePairing :
    suspend (UUID, JobDetailsFragment.Type) -> Pair<UUID, JobDetailsFragment.Type> {
    override suspend fun invoke(
        first: UUID,
        second: JobDetailsFragment.Type,
    ): Pair<UUID, JobDetailsFragment.Type> =
        first to second
}
