/*
 * Holds argument definitions for root query fields, plus the Query object type. Each definition
 * carries only the argument name sent to the server, while the Kotlin property name pairs a field
 * prefix with that argument, which keeps same-named arguments apart. All of them are
 * companion-object values, so they are created once, when the companion is first initialized.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Query() {
  companion object {
    /**
     * __user_id and __job_id both build an argument named "id", and only the property name tells
     * them apart, so a reference must use the property that matches its field.
     */
    val __user_id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    val __job_id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    val __availability_from: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("from").build()

    val __availability_to: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("to").build()

    val __payoutPeriod_startDate: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("startDate").build()

    /**
     * reservationID is also defined under the __getSignedURL_ prefix; the two are separate
     * instances with equal names.
     */
    val __jobReviewForm_reservationID: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("reservationID").build()

    val __jobReviewForm_jobSlotID: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("jobSlotID").build()

    val __getSignedURL_reservationID: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("reservationID").build()

    val __getSignedURL_question: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("question").build()

    val __getSignedURL_type: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("type").build()

    val __getWorkerJobLeaderboard_marketCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("marketCode").build()

    val __getWorkerRatingLeaderboard_marketCode: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("marketCode").build()

    val __getAvailabilityBonusV2_startTime: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("startTime").build()

    val __orderInventory_orderID: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("orderID").build()

    val __getBatchJobSlots_id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    val __conversations_name: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("name").build()

    val __conversations_order_id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("order_id").build()

    /**
     * The five communications arguments (limit, sort, order, source and source_neq) are each
     * defined once, and none of them carries a default value or a type here.
     */
    val __communications_limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("limit").build()

    val __communications_sort: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sort").build()

    val __communications_order: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("order").build()

    val __communications_source: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("source").build()

    val __communications_source_neq: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("source_neq").build()

    /**
     * Built with only its name, with no fields or interfaces attached.
     */
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
