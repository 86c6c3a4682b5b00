/*
 * Describes the createDriver mutation: it passes the input variable and reads back a non-null User
 * through the carrier-driver fragment selections, guarded by __typename.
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

object CreateCarrierDriverMutationSelections {
  /**
   * The type condition is User, but the fields come from CarrierDriverFieldsSelections. This
   * result therefore takes the carrier-driver field set, not the UserFieldsSelections set that
   * connectStripe uses for the same type.
   */
  private val __createDriver: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(CarrierDriverFieldsSelections.__root).build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createDriver",
      type = User.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__createDriver_input).value(CompiledVariable("input")).build(),
    )).selections(__createDriver).build(),
  )
}
