/*
 * Describes the updateDriver mutation, which takes one input argument and returns a non-null User.
 * The nested list reads __typename and then applies a fragment on User whose fields are the shared
 * CarrierDriverFieldsSelections.__root. The runtime starts at __root and descends into that nested
 * list.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.CarrierDriverFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Mutation
import com.apollographql.apollo.tornera.type.User

public object UpdateCarrierDriverMutationSelections {
  /**
   * possibleTypes holds only User, so the fragment's fields apply exactly when the returned
   * __typename is User. This property sits above __root because of source-order initialization.
   */
  private val __updateDriver: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    )
        .selections(CarrierDriverFieldsSelections.__root)
        .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateDriver",
      type = User.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__updateDriver_input).apply {
        value(CompiledVariable("input"))
      }.build()
    ))
        .selections(__updateDriver)
        .build()
  )

}
