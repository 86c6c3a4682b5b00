/*
 * Bundles the AssignJobSlot mutation result with both the userId and the jobId it concerns.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.AssignJobSlotMutation

import java.util.UUID

class ActionCarrierDriverAssignSuccess(val data: AssignJobSlotMutation.AssignJobSlot, val userId: UUID, val jobId: UUID)
