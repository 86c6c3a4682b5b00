/*
 * Converts loading events and errors between the kmp domain model and the legacy bellhopsredux
 * networking types, in both directions. The event converters pass each Error's payload to the
 * matching error converter and rebuild Loading and Success directly. Each error converter maps its
 * Type through a when expression, then copies responseMessage and responseCode onto a newly built
 * error. The Flow overload applies the single-event converter to every emission. The functions are
 * plain extensions with no shared state, so they can be called in any order.
 */
package com.tornera.tornera.utils

import com.tornera.kmp.domain.model.TorneraError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Utilities to convert data between kmp-business and legacy packages
 */

fun<T> com.tornera.kmp.domain.model.LoadingEvent<T?>.toReduxLoadingEvent(): com.tornera.bellhopsredux.networking.LoadingEvent<T> {
    // Maps a kmp event to its legacy counterpart; Loading carries no payload, Error converts its
    // error and Success casts data to T, so null success data stays null.
    return when (this) {
        com.tornera.kmp.domain.model.LoadingEvent.Loading -> com.tornera.bellhopsredux.networking.LoadingEvent.Loading
        is com.tornera.kmp.domain.model.LoadingEvent.Error -> com.tornera.bellhopsredux.networking.LoadingEvent.Error(this.error.toReduxTorneraError())
        is com.tornera.kmp.domain.model.LoadingEvent.Success -> com.tornera.bellhopsredux.networking.LoadingEvent.Success(this.data as T)
    }
}

/**
 * Legacy-to-kmp direction. The type parameter carries over unchanged, so Success passes its data
 * through without a cast, and Error delegates to toKmpTorneraError.
 */
fun<T> com.tornera.bellhopsredux.networking.LoadingEvent<T>.toKmpLoadingEvent(): com.tornera.kmp.domain.model.LoadingEvent<T> {
    return when (this) {
        com.tornera.bellhopsredux.networking.LoadingEvent.Loading -> com.tornera.kmp.domain.model.LoadingEvent.Loading
        is com.tornera.bellhopsredux.networking.LoadingEvent.Success -> com.tornera.kmp.domain.model.LoadingEvent.Success(this.data)
        is com.tornera.bellhopsredux.networking.LoadingEvent.Error -> com.tornera.kmp.domain.model.LoadingEvent.Error(this.error.toKmpTorneraError())
    }
}

/**
 * Builds a new kmp error whose Type is the legacy constant of the same name, for example
 * unreachable becomes TorneraError.Type.unreachable. The response fields are then copied across.
 */
fun com.tornera.bellhopsredux.networking.TorneraError.toKmpTorneraError(): TorneraError {
    // The when has no else branch and is used as a value, so it must cover every legacy constant.
    // Adding a constant to the legacy Type stops this from compiling until a branch is added here.
    val mappedType = when (this.type) {
        com.tornera.bellhopsredux.networking.TorneraError.Type.noConnection -> TorneraError.Type.noConnection
        com.tornera.bellhopsredux.networking.TorneraError.Type.unauthenticated -> TorneraError.Type.unauthenticated
        com.tornera.bellhopsredux.networking.TorneraError.Type.unknown -> TorneraError.Type.unknown
        com.tornera.bellhopsredux.networking.TorneraError.Type.unreachable -> TorneraError.Type.unreachable
        com.tornera.bellhopsredux.networking.TorneraError.Type.slotNoLongerAvailable -> TorneraError.Type.slotNoLongerAvailable
        com.tornera.bellhopsredux.networking.TorneraError.Type.overlappingJob -> TorneraError.Type.overlappingJob
        com.tornera.bellhopsredux.networking.TorneraError.Type.jobNoLongerAvailable -> TorneraError.Type.jobNoLongerAvailable
        com.tornera.bellhopsredux.networking.TorneraError.Type.couldNotConvertImageToData -> TorneraError.Type.couldNotConvertImageToData
        com.tornera.bellhopsredux.networking.TorneraError.Type.cannotRemoveShiftWithJob -> TorneraError.Type.cannotRemoveShiftWithJob
        com.tornera.bellhopsredux.networking.TorneraError.Type.NOTABELLHOP -> TorneraError.Type.NOTABELLHOP
        com.tornera.bellhopsredux.networking.TorneraError.Type.leadTime -> TorneraError.Type.leadTime
        com.tornera.bellhopsredux.networking.TorneraError.Type.noAvailableReplacements -> TorneraError.Type.noAvailableReplacements
        com.tornera.bellhopsredux.networking.TorneraError.Type.removalRate -> TorneraError.Type.removalRate
        com.tornera.bellhopsredux.networking.TorneraError.Type.schedulingReliability -> TorneraError.Type.schedulingReliability
    }
    // Only the type goes through the constructor. The response fields are assigned afterwards as
    // mutable properties, so both assignments below are needed for the kmp error to carry the
    // server message and status code.
    val e = TorneraError(mappedType)
    e.responseMessage = this.responseMessage
    e.responseCode = this.responseCode

    return e
}

/**
 * Inverse of toKmpTorneraError; each Type maps to the constant of the same name, so a round trip
 * returns the original type.
 */
fun TorneraError.toReduxTorneraError(): com.tornera.bellhopsredux.networking.TorneraError {
    // Like the mapping above, this when has no else branch. Adding a constant to the kmp Type
    // breaks compilation here until it is mapped back.
    val mappedType = when (this.type) {
        TorneraError.Type.noConnection -> com.tornera.bellhopsredux.networking.TorneraError.Type.noConnection
        TorneraError.Type.unauthenticated -> com.tornera.bellhopsredux.networking.TorneraError.Type.unauthenticated
        TorneraError.Type.unknown -> com.tornera.bellhopsredux.networking.TorneraError.Type.unknown
        TorneraError.Type.unreachable -> com.tornera.bellhopsredux.networking.TorneraError.Type.unreachable
        TorneraError.Type.slotNoLongerAvailable -> com.tornera.bellhopsredux.networking.TorneraError.Type.slotNoLongerAvailable
        TorneraError.Type.overlappingJob -> com.tornera.bellhopsredux.networking.TorneraError.Type.overlappingJob
        TorneraError.Type.jobNoLongerAvailable -> com.tornera.bellhopsredux.networking.TorneraError.Type.jobNoLongerAvailable
        TorneraError.Type.couldNotConvertImageToData -> com.tornera.bellhopsredux.networking.TorneraError.Type.couldNotConvertImageToData
        TorneraError.Type.cannotRemoveShiftWithJob -> com.tornera.bellhopsredux.networking.TorneraError.Type.cannotRemoveShiftWithJob
        TorneraError.Type.NOTABELLHOP -> com.tornera.bellhopsredux.networking.TorneraError.Type.NOTABELLHOP
        TorneraError.Type.leadTime -> com.tornera.bellhopsredux.networking.TorneraError.Type.leadTime
        TorneraError.Type.noAvailableReplacements -> com.tornera.bellhopsredux.networking.TorneraError.Type.noAvailableReplacements
        TorneraError.Type.removalRate -> com.tornera.bellhopsredux.networking.TorneraError.Type.removalRate
        TorneraError.Type.schedulingReliability -> com.tornera.bellhopsredux.networking.TorneraError.Type.schedulingReliability
    }

    // The error is built the same way as in toKmpTorneraError. Dropping either assignment below
    // would lose that response detail when a kmp error reaches legacy code.
    val e = com.tornera.bellhopsredux.networking.TorneraError(mappedType)
    e.responseMessage = this.responseMessage
    e.responseCode = this.responseCode

    return e
}

/**
 * The map is lazy: nothing is converted until the returned flow is collected. Each event is then
 * converted in emission order, so a Loading followed by a Success arrives downstream in that
 * order.
 */
fun<T> Flow<com.tornera.kmp.domain.model.LoadingEvent<T?>>.toReduxLoadingEvent(): Flow<com.tornera.bellhopsredux.networking.LoadingEvent<T>> {
    // Inside the lambda, it is a single kmp event, so this call resolves to the per-event
    // extension above rather than back to this Flow overload.
    return this.map { it.toReduxLoadingEvent() }
}
