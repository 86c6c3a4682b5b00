/*
 * Exception that carries a Type for the kind of failure, plus mutable response code and message
 * strings that start empty and are filled in after construction.
 */
package com.tornera.bellhopsredux.networking

open class TorneraError(val type: Type) : Exception() {
    var responseCode = ""
    var responseMessage = ""

    enum class Type {
        noConnection,
        unauthenticated,
        unknown,
        unreachable,
        slotNoLongerAvailable,
        overlappingJob,
        jobNoLongerAvailable,
        couldNotConvertImageToData,
        cannotRemoveShiftWithJob,
        NOTABELLHOP,
        leadTime,
        noAvailableReplacements,
        removalRate,
        schedulingReliability
    }
}
