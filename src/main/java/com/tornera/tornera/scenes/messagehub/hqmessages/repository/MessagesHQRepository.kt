/*
 * Loads communications for the message hub and exposes them as flows. getHQMessages wraps a single
 * network request in LoadingEvent states, turning the returned CommunicationFields into
 * Communication models through the private mapper. getReadHQMessages passes the DAO's stored
 * CommsModel stream through unchanged.
 */
package com.tornera.tornera.scenes.messagehub.hqmessages.repository

import com.apollographql.apollo.tornera.fragment.CommunicationFields
import com.apollographql.apollo.tornera.type.SortOrder
import com.tornera.tornera.storage.CommsDao
import com.tornera.tornera.storage.entities.CommsModel
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.bellhopsredux.state.conversations.models.Communication
import com.tornera.bellhopsredux.util.DateUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.TimeZone
import java.util.UUID

class MessagesHQRepository constructor(private val commsDao: CommsDao) {

    /**
     * The flow is cold, so each collector triggers a new request; it emits Loading first and then
     * exactly one Success or Error.
     */
    fun getHQMessages(): Flow<LoadingEvent<List<Communication>>> = flow {
        emit(LoadingEvent.Loading)

        val loaded = try {
            // The request asks for results ordered by "created_date" in descending order, so the
            // newest come first.
            ActionCreators.getCommumicatonsNoFullfillment(
                50,
                "created_date",
                SortOrder.DESC
            )
                .map { communication ->
                    communication.communicationFields.toCommunication()
                }.let {
                    LoadingEvent.Success(it)
                }
        } catch (error: TorneraError) {
            LoadingEvent.Error(error)
        } catch (error: Exception) {
            // Any non-TorneraError failure is reported as an unknown TorneraError so collectors
            // only handle one error type.
            LoadingEvent.Error(TorneraError(TorneraError.Type.unknown))
        }

        emit(loaded)
    }

    /**
     * This stream is not wrapped in LoadingEvent, so collectors see no loading or error states
     * from it.
     */
    fun getReadHQMessages(): Flow<List<CommsModel>> = commsDao.listenToAllHQComms()

    private fun CommunicationFields.toCommunication(): Communication {
        val model = Communication()
        // A malformed id makes UUID.fromString throw, and the generic Exception branch in
        // getHQMessages then reports the whole list as an unknown error.
        UUID.fromString(id)?.let {
            model.id = it
        }
        model.type = type
        model.urgent = urgent
        model.title = title
        model.message = message
        // When created_date is null, createdDate keeps the default from Communication(); otherwise
        // the string is parsed in the device's default time zone.
        created_date?.let { dateString ->
            val timeZone = TimeZone.getDefault()
            model.createdDate = DateUtils.formatDateTimeFromExapndedISO(dateString, timeZone)
        }
        return model
    }
}
