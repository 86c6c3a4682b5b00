/*
 * Describes which fields of a Job object are read and how each one's nullability is typed, as a
 * tree of CompiledSelection values. The three private lists hold the sub-selections of the
 * object-valued fields and are attached to __root through selections(). The service and slots
 * lists embed other objects' root lists, so changing ServiceFieldsSelections or
 * JobSlotFieldsSelections changes the shape read here. Scalar fields carry no sub-selection, and a
 * type built without notNull() means the value may come back null.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLID
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.JobSlot
import com.apollographql.apollo.tornera.type.PricingStrategy
import com.apollographql.apollo.tornera.type.Reservation
import com.apollographql.apollo.tornera.type.Service

/**
 * Compiled selections of the JobListFields fragment on Job, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object JobListFieldsSelections {
  /**
   * The reservation is only identified here: this single non-null id is everything the reservation
   * field selects, far less than ReservationFieldsSelections picks.
   */
  private val __reservation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Reads __typename first, then an inline fragment whose typeCondition and possibleTypes are both
   * Service. The ServiceFields selections therefore apply only when the returned type name is
   * Service.
   */
  private val __service: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Service",
      possibleTypes = listOf("Service")
    ).selections(
      selections = ServiceFieldsSelections.__root
    ).build()
  )

  /**
   * Uses the same __typename-plus-fragment pattern for each JobSlot and reuses
   * JobSlotFieldsSelections.__root, so a slot here has the same shape as wherever that list is
   * embedded.
   */
  private val __slots: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JobSlot",
      possibleTypes = listOf("JobSlot")
    ).selections(
      selections = JobSlotFieldsSelections.__root
    ).build()
  )

  /**
   * Sits after the private lists because object properties initialize top to bottom and this list
   * reads them. slots is notNull().list().notNull(), so neither the list nor any entry may be
   * null. jobLeadUserCode, jobDetailsLeadTime and the last three string fields may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startTimezone",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "end",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endTimezone",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "jobLeadUserCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "jobDetailsLeadTime",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "reservation",
      type = Reservation.type.notNull()
    ).selections(
      selections = __reservation
    ).build(),
    CompiledField.Builder(
      name = "service",
      type = Service.type.notNull()
    ).selections(
      selections = __service
    ).build(),
    CompiledField.Builder(
      name = "slots",
      type = JobSlot.type.notNull().list().notNull()
    ).selections(
      selections = __slots
    ).build(),
    CompiledField.Builder(
      name = "payoutStrategy",
      type = PricingStrategy.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "reservationCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "partnerCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "marketplaceMatchExpiry",
      type = GraphQLString.type
    ).build()
  )
}
