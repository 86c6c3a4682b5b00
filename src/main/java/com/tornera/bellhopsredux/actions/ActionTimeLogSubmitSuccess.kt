package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.fragment.TimeLogWithSlotFields

import java.util.UUID

/**
 * Is keyed by one job UUID rather than slot ids and holds a list of TimeLogWithSlotFields.
 */
class ActionTimeLogSubmitSuccess(
    val jobId: UUID,
    val data: List<TimeLogWithSlotFields>
)
