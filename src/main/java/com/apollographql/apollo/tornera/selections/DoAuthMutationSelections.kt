/*
 * Describes the authenticate mutation: the user variable goes in, and a non-null AuthSession comes
 * back, read as __typename plus the shared AuthSession fragment selections.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.AuthFieldsSelections
import com.apollographql.apollo.tornera.type.AuthSession
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Mutation

object DoAuthMutationSelections {
  /**
   * The fragment applies only when __typename is "AuthSession". Keeping this list above __root
   * matters, because __root reads it while the object initializes.
   */
  private val __authenticate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AuthSession",
      possibleTypes = listOf("AuthSession")
    ).selections(AuthFieldsSelections.__root).build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "authenticate",
      type = AuthSession.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__authenticate_user).value(CompiledVariable("user")).build(),
    )).selections(__authenticate).build(),
  )
}
