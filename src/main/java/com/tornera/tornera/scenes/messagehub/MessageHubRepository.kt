/*
 * Works out whether the message hub has job opportunities the user has not yet seen. It emits
 * Loading, then fetches the 50 newest communications and batch-loads their job slots.
 * Communications whose slot is claimed are dropped, and the `map` stage turns what is left into
 * one Boolean by checking it against the worker's indexed set. All stages run on Dispatchers.IO,
 * and collectors get exactly one Success or Error after Loading.
 */
package com.tornera.tornera.scenes.messagehub

import android.app.Application
import com.apollographql.apollo.tornera.type.SortOrder
import com.tornera.tornera.scenes.messagehub.recyclerview.CommsJobSlot
import com.tornera.tornera.workers.CommunicationWorker
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.networking.LoadingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class MessageHubRepository(
    val app: Application,
    val communicationWorker: CommunicationWorker = CommunicationWorker.sharedInstance
) {
    fun hasUnseenJobOpportunities(): Flow<LoadingEvent<Boolean>> = flow {
        emit(LoadingEvent.Loading)
        val comms = try {
            val comms = ActionCreators.getCommunicationsFulfillment(limit = 50, sortField = "created_date", sortOrder = SortOrder.DESC)

            val jobSlotsIds = comms.map { it.parseMetadata()?.jobSlotId.toString() }
            val slots = ActionCreators.getBatchJobSlots(jobSlotsIds).await()
            // Slots are keyed by slot_code so each communication's lookup is a map get. If the
            // batch result is null, every lookup gives null.
            val slotsMap = slots?.associateBy { it.slot_code }

            // Keep only communications whose job slot has not been claimed yet
            val commsWithJobSlots = comms.mapNotNull {
                val metadata = it.parseMetadata()
                val slot = slotsMap?.get(metadata?.jobSlotId)
                // A slot that is not found also passes this test, so that communication is kept
                // with an empty slot id.
                if (slot?.claimed_account_code == null) {
                    return@mapNotNull CommsJobSlot(
                        slot?.slot_code ?: "",
                        metadata?.jobId.toString(),
                        it.title,
                        slot?.start_date_time,
                        slot?.start_date_timezone,
                        it.type,
                        it.message
                    )
                }
                return@mapNotNull null
            }
            LoadingEvent.Success(commsWithJobSlots)
        } catch (ex: Throwable) {
            // Non-TorneraError failures are wrapped as an unknown TorneraError, so the flow
            // never throws to collectors.
            LoadingEvent.Error(ex as? TorneraError ?: TorneraError(TorneraError.Type.unknown))
        }
        // Emitting outside the try means exceptions thrown by downstream collectors are not caught
        // and turned into Error.
        emit(comms)
    }.map {
        when (it) {
            is LoadingEvent.Loading -> LoadingEvent.Loading
            is LoadingEvent.Success -> {
                val indexedComms = communicationWorker.indexedComms(app)
                // Gives true as soon as one slot id is missing from the indexed set. For example,
                // ids {a, b} with indexed {a} give true, and an empty list gives false.
                LoadingEvent.Success(it.data.any {
                    it.slotId !in indexedComms
                })
            }
            is LoadingEvent.Error -> it
        }
    }.flowOn(Dispatchers.IO)
}
