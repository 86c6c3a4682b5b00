package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.fragment.JobSlotFields

import java.util.UUID

/**
 * Carries a job UUID and one JobSlotFields, with no separate slot id field.
 */
class ActionUnclaimJobSlotSuccess(
    val jobId: UUID,
    val data: JobSlotFields
)
