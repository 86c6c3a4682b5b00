/*
 * Room DAO that records, for each job, whether it has been claimed; a REPLACE insert overwrites
 * the earlier status.
 */
package com.tornera.tornera.storage

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tornera.tornera.storage.entities.JobsClaimedModel

@Dao
interface JobsClaimedDAO {
    /**
     * Returns null when the job has no row.
     */
    @Query("SELECT * FROM jobs_claimed WHERE jobId = :jobId")
    fun getClaimedStatus(jobId: String): JobsClaimedModel?

    @Query("SELECT * FROM jobs_claimed WHERE isClaimed = 1")
    fun getAllClaimed(): List<JobsClaimedModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(jobsClaimedModel: JobsClaimedModel)
}
