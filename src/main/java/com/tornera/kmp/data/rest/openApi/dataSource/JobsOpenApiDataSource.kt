/*
 * Exposes the job endpoints of JobsApi as flows of LoadingEvent. Each public method makes exactly
 * one API call inside safeCall, which comes from BaseOpenApiDataSource. The class keeps no state
 * beyond api, which defaults to the ApiProvider instance but can be passed in through the
 * constructor.
 */
package com.tornera.kmp.data.rest.openApi.dataSource

import com.tornera.kmp.data.rest.openApi.ApiProvider
import com.tornera.kmp.data.rest.openApi.api.JobsApi
import com.tornera.kmp.data.rest.openApi.model.AssignJobSlotRequest
import com.tornera.kmp.data.rest.openApi.model.JobDetailsResponse
import com.tornera.kmp.data.rest.openApi.model.JobLocationsResponse
import com.tornera.kmp.data.rest.openApi.model.JobSlotDetailsResponse
import com.tornera.kmp.domain.model.LoadingEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

class JobsOpenApiDataSource(
    private val api: JobsApi = ApiProvider.instance.jobsApi()
) : BaseOpenApiDataSource() {

    fun getJob(jobId: String): Flow<LoadingEvent<JobDetailsResponse>> = safeCall {
        // Touches the kotlinx-datetime companions so their classes are initialized before the call.
        LocalDate
        LocalDateTime
        Instant
        api.jobsGetJob(jobId)
    }

    fun getJobLocations(jobId: String): Flow<LoadingEvent<List<JobLocationsResponse>>> = safeCall {
        api.jobsGetJobsLocations(jobId)
    }

    fun getJobSlots(jobId: String): Flow<LoadingEvent<List<JobSlotDetailsResponse>>> = safeCall {
        // Passes account as the only entry of the include list for the slots request.
        api.jobsGetJobsSlots(jobId, listOf(JobsApi.IncludeJobsGetJobsSlots.account))
    }

    fun assignSlot(jobId: String, jobSlotId: String, userId: String): Flow<LoadingEvent<JobSlotDetailsResponse>> =
        safeCall {
            // Assigning names the target user in an AssignJobSlotRequest body, while claimSlot and
            // unclaimSlot send only the job and slot ids.
            api.jobsUpdateJobsSlotsAssign(
                jobId,
                jobSlotId,
                AssignJobSlotRequest(userId)
            )
        }

    fun claimSlot(jobId: String, jobSlotId: String): Flow<LoadingEvent<JobSlotDetailsResponse>> =
        safeCall {
            api.jobsUpdateJobsJobSlotsClaim(jobId, jobSlotId)
        }

    fun unclaimSlot(jobId: String, jobSlotId: String): Flow<LoadingEvent<JobSlotDetailsResponse>> =
        safeCall {
            // Unclaiming goes through jobsCreateJobsJobSlotsUnclaim rather than an update call
            // like claiming, yet both yield the slot details.
            api.jobsCreateJobsJobSlotsUnclaim(jobId, jobSlotId)
        }
}
