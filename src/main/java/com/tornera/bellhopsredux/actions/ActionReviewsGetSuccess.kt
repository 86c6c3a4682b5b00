package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.fragment.FormFields

import java.util.UUID

/**
 * Bundles slot UUIDs, FormFields data and a reservation id typed as String, not UUID.
 */
class ActionReviewsGetSuccess(
    val jobSlotIds: List<UUID>,
    val reservationId: String,
    val data: FormFields
)
