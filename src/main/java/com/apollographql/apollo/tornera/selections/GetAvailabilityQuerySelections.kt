/*
 * Compiled selection tree for the availability query, bounded by the variables from and to. Each
 * returned item is read through the shared AvailabilityFieldsSelections fragment, selected
 * together with __typename so the fragment's type condition can be checked.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.AvailabilityFieldsSelections
import com.apollographql.apollo.tornera.type.Availability
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Query

object GetAvailabilityQuerySelections {
  /**
   * Must precede __root, which embeds this list while the object initializes.
   */
  private val __availability: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Availability",
      possibleTypes = listOf("Availability")
    ).selections(AvailabilityFieldsSelections.__root).build()
  )

  /**
   * Both the list and every item are non-null. The inner notNull wraps the element type, list
   * wraps that result, and the outer notNull wraps the list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "availability", type = Availability.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__availability_from).value(CompiledVariable("from")).build(),
      CompiledArgument.Builder(Query.__availability_to).value(CompiledVariable("to")).build()
    )).selections(__availability).build()
  )
}
