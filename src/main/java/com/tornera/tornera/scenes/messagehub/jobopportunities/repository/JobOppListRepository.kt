/*
 * Builds the message hub's list of job opportunity messages whose slots are not claimed, and
 * tracks which ones have been seen. getJobOpportunityList fetches the 50 newest communications,
 * looks up their job slots in one batch call, and emits Loading followed by one Success or Error,
 * running on the IO dispatcher. The seen set lives in a state flow that markAsSeen updates by
 * recording the slot and then re-reading the indexed set from the worker.
 */
package com.tornera.tornera.scenes.messagehub.jobopportunities.repository

import android.app.Application
import com.apollographql.apollo.tornera.type.SortOrder
import com.tornera.tornera.scenes.messagehub.recyclerview.CommsJobSlot
import com.tornera.tornera.workers.CommunicationWorker
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.networking.LoadingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class JobOppListRepository(
    private val app: Application,
    private val communicationWorker: CommunicationWorker = CommunicationWorker.sharedInstance
) {
    // Cached set of indexed seen communication IDs:
    private val _seenJobOpportunities: MutableStateFlow<Set<String>> = MutableStateFlow(setOf())
    /**
     * Read-only view for collectors; it stays empty until refreshSeenJobOpportunities first runs.
     */
    val seenJobOpportunities: StateFlow<Set<String>> = _seenJobOpportunities

    /**
     * Fetch job opportunity comms.
     */
    fun getJobOpportunityList(): Flow<LoadingEvent<List<CommsJobSlot>>> = flow<LoadingEvent<List<CommsJobSlot>>> {
        emit(LoadingEvent.Loading)

        val result = try {
            // Get communications fulfillment
            val communications =
                ActionCreators.getCommunicationsFulfillment(limit = 50, sortField = "created_date", sortOrder = SortOrder.DESC)
            val slotCodes = communications.map { it.parseMetadata()?.jobSlotId.toString() }
            // Keying slots by slot_code lets each communication find its slot with a single map
            // lookup; a null batch result leaves the whole map null.
            val batchJobSlots = ActionCreators.getBatchJobSlots(slotCodes).await()
                ?.associateBy { it.slot_code }

            LoadingEvent.Success(
                communications.mapNotNull {
                    val commsMetadata = it.parseMetadata()
                    // When no slot matches, associatedSlot is null, so the unclaimed check below
                    // passes and the message is still kept, with an empty slotId and no date or
                    // timezone.
                    val associatedSlot = batchJobSlots?.get(commsMetadata?.jobSlotId)

                    // Only process if slot has not been claimed.
                    if (associatedSlot?.claimed_account_code == null) {
                        CommsJobSlot(
                            slotId = associatedSlot?.slot_code ?: "",
                            jobId = commsMetadata?.jobId.toString(),
                            title = it.title,
                            jobDateTime = associatedSlot?.start_date_time,
                            jobDateTz = associatedSlot?.start_date_timezone,
                            type = it.type,
                            body = it.message
                        )
                    } else {
                        null
                    }
                }
            )
        } catch (error: Throwable) {
            // Any failure, including one from the batch call, ends the flow with a single Error;
            // non-TorneraError causes are replaced by an unknown-type error.
            LoadingEvent.Error(error as? TorneraError ?: TorneraError(TorneraError.Type.unknown))
        }

        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Replaces the whole seen set with the worker's current indexed IDs rather than merging into
     * the old set.
     */
    suspend fun refreshSeenJobOpportunities() {
        val indexedComms = communicationWorker.indexedComms(app)
        _seenJobOpportunities.emit(indexedComms)
    }

    suspend fun markAsSeen(comms: CommsJobSlot) {
        communicationWorker.seenComms(app, comms.slotId)
        // Refreshing after recording the slot makes collectors see the newly seen ID.
        refreshSeenJobOpportunities()
    }
}
