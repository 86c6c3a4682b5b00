/*
 * Holds the job data that JobReducer reads and changes: cached jobs by UUID, lists of UUIDs that
 * point into that cache, and per-request flags and per-slot errors. Its readObject empties every
 * field, so a deserialized JobState always starts blank.
 */
package com.tornera.bellhopsredux.state.job

import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.UUID

class JobState : Serializable {

  companion object {
    private const val serialVersionUID = 1L
  }

  /**
   * This map is the only owner of Job objects, and the lists and groups below store only its keys.
   */
  var jobs: MutableMap<UUID, Job> = mutableMapOf()
  var jobBoard: MutableList<UUID> = mutableListOf()
  var myJobs: MutableList<UUID> = mutableListOf()
  /**
   * Keys are reservation keys, with a PACKINGSERVICE suffix for packing-service jobs, as built by
   * the reducer.
   */
  var myGroupedJobs: MutableMap<String, MutableList<UUID>> = mutableMapOf()
  /**
   * Transient fields are skipped by Java serialization, so request flags and errors are never
   * saved.
   */
  @Transient var gettingMyJobs = false
  @Transient var getMyJobsError: TorneraError? = null
  @Transient var claimingJobSlot: MutableList<UUID> = mutableListOf()
  @Transient var claimJobSlotError: MutableMap<UUID, TorneraError> = mutableMapOf()
  @Transient var unclaimingJobSlot: MutableList<UUID> = mutableListOf()
  @Transient var unclaimJobSlotError: MutableMap<UUID, TorneraError> = mutableMapOf()
  @Transient var gettingJob = false
  @Transient var getJobError: TorneraError? = null
  @Transient var submittingTimeLog = false
  @Transient var submittingTimeLogError: MutableMap<UUID, TorneraError> = mutableMapOf()

  // Reset all state when de-serializing.
  @Suppress("UNUSED_PARAMETER")
  @Throws(IOException::class, ClassNotFoundException::class)
  private fun readObject(ois: ObjectInputStream) {
    // Deserialization doesn't run Kotlin field initializers, so each field is set again here, or
    // transient collections would come back null.
    ois.defaultReadObject()
    jobs = mutableMapOf()
    jobBoard = mutableListOf()
    myJobs = mutableListOf()
    myGroupedJobs = mutableMapOf()
    gettingMyJobs = false
    getMyJobsError = null
    claimingJobSlot = mutableListOf()
    claimJobSlotError = mutableMapOf()
    unclaimingJobSlot = mutableListOf()
    unclaimJobSlotError = mutableMapOf()
    gettingJob = false
    getJobError = null
    submittingTimeLog = false
    submittingTimeLogError = mutableMapOf()
  }

}
