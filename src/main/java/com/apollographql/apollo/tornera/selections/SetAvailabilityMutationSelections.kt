/*
 * Describes the setAvailability mutation, which takes its input argument from the variable input.
 * It returns a non-null list of non-null Availability objects. Each element of that list is read
 * with the same selections: __typename, then the shared AvailabilityFieldsSelections under a
 * fragment that applies when the element's type is Availability.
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
import com.apollographql.apollo.tornera.type.Mutation

public object SetAvailabilityMutationSelections {
  /**
   * These apply to each list element, not to the list itself. __typename lets the fragment's
   * Availability condition be checked one element at a time, so an empty list simply yields no
   * elements to read.
   */
  private val setAvailability: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "Availability",
      possibleTypes = listOf("Availability")
    )
        .selections(AvailabilityFieldsSelections.__root)
        .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setAvailability",
      type = Availability.type.notNull().list().notNull()
    )
        .arguments(listOf(
          CompiledArgument.Builder(Mutation.__setAvailability_input)
              .value(CompiledVariable("input"))
              .build()
        ))
        .selections(setAvailability)
        .build()
    )
}
