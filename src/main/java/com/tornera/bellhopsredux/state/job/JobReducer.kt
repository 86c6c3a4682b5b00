/*
 * Keeps the job part of the store in step with job actions. Each request action raises a loading
 * flag or a pending slot id and clears the old error, and its success or failure action lowers it
 * and then either merges server data or records the error. The jobs map holds the Job objects,
 * while myJobs, jobBoard and myGroupedJobs hold only UUID keys into it. The claim and unclaim
 * success branches expect the job to be in jobs already. State is changed in place and the same
 * instance is returned, except on logout.
 */
package com.tornera.bellhopsredux.state.job

import com.tornera.bellhopsredux.actions.ActionCarrierDriverAssignSuccess
import com.tornera.bellhopsredux.actions.ActionClaimJobSlot
import com.tornera.bellhopsredux.actions.ActionClaimJobSlotFailure
import com.tornera.bellhopsredux.actions.ActionClaimJobSlotSuccess
import com.tornera.bellhopsredux.actions.ActionJobGet
import com.tornera.bellhopsredux.actions.ActionJobGetFailure
import com.tornera.bellhopsredux.actions.ActionJobGetSuccess
import com.tornera.bellhopsredux.actions.ActionLogout
import com.tornera.bellhopsredux.actions.ActionMyJobs
import com.tornera.bellhopsredux.actions.ActionMyJobsFailure
import com.tornera.bellhopsredux.actions.ActionMyJobsSuccess
import com.tornera.bellhopsredux.actions.ActionTimeLogSubmit
import com.tornera.bellhopsredux.actions.ActionTimeLogSubmitFailure
import com.tornera.bellhopsredux.actions.ActionTimeLogSubmitSuccess
import com.tornera.bellhopsredux.actions.ActionUnclaimJobSlot
import com.tornera.bellhopsredux.actions.ActionUnclaimJobSlotFailure
import com.tornera.bellhopsredux.actions.ActionUnclaimJobSlotSuccess
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.util.JobServiceUtil
import java.util.UUID
import redux.api.Reducer

class JobReducer : Reducer<JobState> {
    /**
     * Every branch but logout edits the passed state and falls through to return it, and unknown
     * actions return it untouched.
     */
    override fun reduce(state: JobState, action: Any?): JobState {
        when (action) {
            is ActionLogout -> {
                // A new JobState drops all cached jobs, lists, flags and errors at once.
                return JobState()
            }
            is ActionMyJobs -> {
                // The old error is cleared before the new request, so the view shows either the
                // loading flag or a stale failure, never both.
                state.getMyJobsError = null
                state.gettingMyJobs = true
            }
            is ActionMyJobsSuccess -> {
                // The two lists are rebuilt from each response, but jobs is only merged into, so
                // jobs missing from the response stay cached while leaving myJobs.
                state.myJobs = mutableListOf()
                state.myGroupedJobs = mutableMapOf()

                for (job in action.data.results.filterNotNull()) {
                    // UUID.fromString throws IllegalArgumentException on a malformed id, which
                    // aborts the whole reduction.
                    val id = UUID.fromString(job.jobListFields.id)
                    // An existing Job is updated in place rather than replaced, so the slot
                    // objects and time logs it already holds are kept by the same instance.
                    state.jobs[id]?.let {
                        it.setJobFields(job.jobListFields)
                    } ?: kotlin.run {
                        state.jobs[id] = Job.Factory.createFromFields(job.jobListFields)
                    }

                    val serviceId = job.jobListFields.service.serviceFields.id
                    // The lookup can't be null here, because the step above either found the job
                    // or just stored it.
                    val jobInState = state.jobs[id]!!

                    // For example, two jobs whose reservation key is K, one of them a packing
                    // service, end up as the groups K to [first id] and KPACKINGSERVICE to [second
                    // id].
                    val reservationKey = if (JobServiceUtil.isPackingService(serviceId)) {
                        // Packing jobs should be grouped separately from full service ones
                        "${jobInState.getReservationKey()}PACKINGSERVICE"
                    } else {
                        jobInState.getReservationKey()
                    }

                    // Jobs load in response order, so each group list keeps the order in which the
                    // server returned them.
                    state.myGroupedJobs[reservationKey]?.add(id) ?: kotlin.run {
                        state.myGroupedJobs[reservationKey] = mutableListOf(id)
                    }

                    state.myJobs.add(id)
                }

                state.gettingMyJobs = false
            }
            is ActionMyJobsFailure -> {
                state.getMyJobsError = action.error
                state.gettingMyJobs = false
            }
            is ActionJobGet -> {
                state.getJobError = null
                state.gettingJob = true
            }
            is ActionJobGetSuccess -> {
                val job = Job.Factory.createFromFields(action.data)
                state.jobs[job.id] = job
                val id = UUID.fromString(action.data.id)
                state.jobs[id]?.let {
                    it.setJobFields(action.data)
                }
                if (state.jobs[id] == null) {
                    state.jobs[id] = Job.Factory.createFromFields(action.data)
                }
                // Refetching a job clears the time log, claim and unclaim errors of all its slots,
                // so a reload starts those slots without old failures.
                job.slots.forEach { jobSlot ->
                    state.submittingTimeLogError.remove(jobSlot.id)
                    state.claimJobSlotError.remove(jobSlot.id)
                    state.unclaimJobSlotError.remove(jobSlot.id)
                }
                state.gettingJob = false
            }
            is ActionJobGetFailure -> {
                state.getJobError = action.error
                state.gettingJob = false
            }
            is ActionClaimJobSlot -> {
                // The slot id is listed as pending until the matching success or failure removes
                // it.
                state.claimJobSlotError.remove(action.jobSlotId)
                state.claimingJobSlot.add(action.jobSlotId)
            }
            is ActionClaimJobSlotSuccess -> {
                val slot = JobSlot.Factory.createFromFields(action.data)
                // This expects the job to be cached already, and if it isn't, the !! on the next
                // line throws.
                val index = state.jobs[action.jobId]?.slots?.listIterator()

                while (index!!.hasNext()) {
                    // Slots are matched by id, and only the first match is replaced with the
                    // server's copy.
                    if (index.next().id == slot.id) {
                        index.set(slot)
                        break
                    }
                }

                state.jobs[action.jobId]!!.apply {
                    // Appends the job id to its reservation group without checking for duplicates,
                    // so claiming twice adds the id twice. Packing jobs take the suffixed key, as
                    // when my jobs load.
                    val reservationKey = if (JobServiceUtil.isPackingService(service.id)) "${getReservationKey()}PACKINGSERVICE" else getReservationKey()
                    state.myGroupedJobs[reservationKey]?.add(action.jobId) ?: kotlin.run {
                        state.myGroupedJobs[reservationKey] = mutableListOf(action.jobId)
                    }
                }

                state.jobBoard.remove(action.jobId)
                state.myJobs.add(action.jobId)

                // Cleanup uses the id from the response slot, which matches action.jobSlotId only
                // when the server returns the same slot.
                state.claimJobSlotError.remove(slot.id)
                state.claimingJobSlot.remove(slot.id)
            }
            is ActionClaimJobSlotFailure -> {
                state.claimingJobSlot.remove(action.jobSlotId)
                // A failure keeps its error per slot, so other slots' pending states and errors
                // are not touched.
                state.claimJobSlotError[action.jobSlotId] = action.error
            }
            is ActionUnclaimJobSlot -> {
                state.unclaimingJobSlot.add(action.jobSlotId)
                state.unclaimJobSlotError.remove(action.jobSlotId)
            }
            is ActionUnclaimJobSlotSuccess -> {
                val jobSlot = JobSlot.Factory.createFromFields(action.data)
                val jobSlots = state.jobs[action.jobId]?.slots?.listIterator()
                if (jobSlots != null) {
                    while (jobSlots.hasNext()) {
                        if (jobSlots.next().id == jobSlot.id) {
                            jobSlots.set(jobSlot)
                            break
                        }
                    }
                }
                // Throws if the job is not in state, even though the slot update above tolerates a
                // missing job. Both the unsuffixed and the packing reservation keys are used here.
                state.jobs[action.jobId]!!.apply {
                    state.myGroupedJobs[getReservationKey()]?.remove(action.jobId)
                    state.myGroupedJobs["${getReservationKey()}PACKINGSERVICE"]?.remove(action.jobId)
                }
                // Unclaiming moves the job id back from myJobs to the job board, the reverse of a
                // claim.
                state.jobBoard.add(action.jobId)
                state.myJobs.remove(action.jobId)
                state.unclaimJobSlotError.remove(jobSlot.id)
                state.unclaimingJobSlot.remove(jobSlot.id)
            }
            is ActionUnclaimJobSlotFailure -> {
                state.unclaimingJobSlot.remove(action.jobSlotId)
                state.unclaimJobSlotError[action.jobSlotId] = action.error
            }
            is ActionTimeLogSubmit -> {
                state.submittingTimeLog = true
            }
            is ActionTimeLogSubmitSuccess -> {
                // Each returned time log is matched to its slot by the slot id it carries, and all
                // entries use the one job given in the action.
                for (timeLogWithSlot in action.data) {
                    val id = UUID.fromString(timeLogWithSlot.jobSlotID)
                    val jobSlots = state.jobs[action.jobId]?.slots?.listIterator()

                    // The safe call lets a job that isn't cached skip the slot update, while the
                    // error for that slot is still cleared below.
                    while (jobSlots?.hasNext() == true) {
                        val slot = jobSlots.next()
                        if (slot.id == id) {
                            slot.setTimeLog(timeLogWithSlot.timelog.timeLogFields)
                            // The slot was changed in place above, so writing back the same
                            // instance leaves the list entry as it is.
                            jobSlots.set(slot)
                            break
                        }
                    }
                    state.submittingTimeLogError.remove(id)
                }

                state.submittingTimeLog = false
            }
            is ActionTimeLogSubmitFailure -> {
                for (jobSlotId in action.jobSlotIds) {
                    // The same error is recorded against every slot in the failed submission.
                    state.submittingTimeLogError[jobSlotId] = action.error
                    state.submittingTimeLog = false
                }
            }
            is ActionCarrierDriverAssignSuccess -> {
                val slot = JobSlot.Factory.createFromFields(action.data.jobSlotFields)
                // If the job isn't cached, the state is returned unchanged, as at the end of the
                // method.
                val jobSlots = state.jobs[action.jobId]?.slots?.listIterator() ?: return state
                while (jobSlots.hasNext()) {
                    if (jobSlots.next().id == slot.id) {
                        jobSlots.set(slot)
                        break
                    }
                }
            }
        }
        return state
    }
}
