/*
 * Pairs a job's UUID with its current Available state, returning both unchanged as a Pair.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.scenes.jobdetails.model.JobState
import java.util.UUID

internal suspend fun JobDetailsViewModel.combineJobUidWithState(
    jobUid: UUID,
    currentJobState: JobState.Available
): Pair<UUID, JobState.Available> = jobUid to currentJobState
