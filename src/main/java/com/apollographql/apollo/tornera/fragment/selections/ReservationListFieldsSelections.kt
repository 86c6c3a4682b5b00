/*
 * Selects only the non-null id of a Reservation, the same single field JobListFieldsSelections
 * picks for a job's reservation.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLID

/**
 * Compiled selections of the ReservationListFields fragment on Reservation, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object ReservationListFieldsSelections {
  /**
   * A one-entry list with no nested objects.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )
}
