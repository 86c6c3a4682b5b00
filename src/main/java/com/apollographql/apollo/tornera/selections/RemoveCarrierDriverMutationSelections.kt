/*
 * Describes the archiveDriver mutation, which takes the operation variable input and returns a
 * non-null User. The user is read through __typename plus a fragment that applies only when that
 * type is User. The fragment reuses CarrierDriverFieldsSelections for the driver fields, so edits
 * there change what this mutation reads.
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

public object RemoveCarrierDriverMutationSelections {
  /**
   * Children of archiveDriver. __typename is selected so that the returned type can be checked
   * against the fragment's User condition before the shared fields are read.
   */
  private val archiveDriver: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    )
        .selections(CarrierDriverFieldsSelections.__root)
        .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "archiveDriver",
      type = User.type.notNull()
    )
        .arguments(listOf(
          CompiledArgument.Builder(Mutation.__archiveDriver_input)
              .value(CompiledVariable("input"))
              .build()
        ))
        .selections(archiveDriver)
        .build()
    )
}
