/*
 * Describes a Reservation: its customer, status, notes, longDistance flag and a list of jobs. Each
 * job gets its fields written inline rather than through a fragment: times, slots and the service
 * id. The slots reuse JobSlotFieldsSelections.__root, so a slot read through a reservation has the
 * same shape as one read through JobListFields. The private lists build on each other, so their
 * declaration order matters.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.Customer
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLID
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Job
import com.apollographql.apollo.tornera.type.JobSlot
import com.apollographql.apollo.tornera.type.ReservationStatus
import com.apollographql.apollo.tornera.type.Service

/**
 * Compiled selections of the ReservationFields fragment on Reservation, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object ReservationFieldsSelections {
  /**
   * customer is non-null. Its CustomerFields selections apply only when __typename reads Customer.
   */
  private val __customer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Customer",
      possibleTypes = listOf("Customer")
    ).selections(
      selections = CustomerFieldsSelections.__root
    ).build()
  )

  /**
   * Used by __jobs rather than by __root, so it must be declared before __jobs.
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
   * Only the service id is selected for a reservation's jobs, unlike the full ServiceFields
   * selections in JobListFieldsSelections.
   */
  private val __service: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * The job fields are listed directly, so no __typename is read for a job. It reads __slots and
   * __service and is read by __root, so it must stay between them in declaration order.
   */
  private val __jobs: List<CompiledSelection> = listOf(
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
      name = "slots",
      type = JobSlot.type.notNull().list().notNull()
    ).selections(
      selections = __slots
    ).build(),
    CompiledField.Builder(
      name = "service",
      type = Service.type.notNull()
    ).selections(
      selections = __service
    ).build()
  )

  /**
   * jobs is Job.type.list(), so the list and its entries may both be null. notes is a non-null
   * string here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "customer",
      type = Customer.type.notNull()
    ).selections(
      selections = __customer
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = ReservationStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "jobs",
      type = Job.type.list()
    ).selections(
      selections = __jobs
    ).build(),
    CompiledField.Builder(
      name = "notes",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "longDistance",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
