/*
 * Holds a JobSlotFields fragment together with a separate jobId UUID.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.fragment.JobSlotFields

import java.util.UUID

class ActionClaimJobSlotSuccess(val jobId: UUID, val data: JobSlotFields)
