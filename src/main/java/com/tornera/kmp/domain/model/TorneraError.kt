/*
 * An exception carrying one error category from the enum, plus mutable response code and message
 * strings that start empty and can be set after construction.
 */
package com.tornera.kmp.domain.model

class TorneraError(val type: Type) : Exception() {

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

    var responseCode: String = ""
    var responseMessage: String = ""
}
