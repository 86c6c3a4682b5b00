/*
 * Room DAO keyed by job id: insert writes or replaces a full row, and each setter changes one
 * column of a row that must already exist.
 */
package com.tornera.tornera.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tornera.tornera.storage.entities.JobRestingStateModel

/**
 * This data access object will hold the resting state of any started
 * job and will hold data relevant to the state of a job.
 */
@Dao
interface JobRestingStateDAO {
    @Query("SELECT * FROM job_resting_state WHERE jobId = :jobId")
    fun getJobRestingState(jobId: String): JobRestingStateModel?

    @Query("SELECT * FROM job_resting_state")
    fun getAll(): MutableList<JobRestingStateModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(jobRestingState: JobRestingStateModel)

    /**
     * The UPDATE touches no rows when the job has no stored state, so a row has to be inserted
     * first; the same holds for the setters below.
     */
    @Query("UPDATE job_resting_state SET preMoveComplete = :preMoveComplete WHERE jobId = :jobId")
    fun setPreMoveComplete(jobId: String, preMoveComplete: Boolean)

    @Query("UPDATE job_resting_state SET walkthroughComplete = :walkthroughComplete WHERE jobId = :jobId")
    fun setWalkthroughComplete(jobId: String, walkthroughComplete: Boolean)

    @Query("UPDATE job_resting_state SET issuesCount = :issuesCount WHERE jobId = :jobId")
    fun setIssuesCount(jobId: String, issuesCount: Int)

    /**
     * Writes the requestedInsuranceUpdate column added by the version 8 migration, not a column
     * named after the parameter.
     */
    @Query("UPDATE job_resting_state SET requestedInsuranceUpdate = :hasRequestedInsuranceUpgrade WHERE jobId = :jobId")
    fun setHasRequestedInsuranceUpgrade(jobId: String, hasRequestedInsuranceUpgrade: Boolean)
}
