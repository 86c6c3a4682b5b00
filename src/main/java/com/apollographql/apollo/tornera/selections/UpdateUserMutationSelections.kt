/*
 * Describes the updateUser mutation, which binds seven arguments to same-named operation variables
 * and returns a non-null AuthSession. The nested list selects __typename and applies a fragment on
 * AuthSession that carries the shared AuthFieldsSelections.__root fields. The runtime reads __root
 * and follows that nested list to walk the returned session.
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

public object UpdateUserMutationSelections {
  /**
   * possibleTypes holds only AuthSession, so the fragment matches when the returned __typename is
   * AuthSession. This property is declared before __root so that it is initialized when __root
   * captures it.
   */
  private val __updateUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AuthSession",
      possibleTypes = listOf("AuthSession")
    )
        .selections(AuthFieldsSelections.__root)
        .build()
  )

  /**
   * The arguments are listed in alphabetical order by name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUser",
      type = AuthSession.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__updateUser_address).apply {
        value(CompiledVariable("address"))
      }.build(),
      CompiledArgument.Builder(Mutation.__updateUser_autoClaim).apply {
        value(CompiledVariable("autoClaim"))
      }.build(),
      CompiledArgument.Builder(Mutation.__updateUser_email).apply {
        value(CompiledVariable("email"))
      }.build(),
      CompiledArgument.Builder(Mutation.__updateUser_firstName).apply {
        value(CompiledVariable("firstName"))
      }.build(),
      CompiledArgument.Builder(Mutation.__updateUser_lastName).apply {
        value(CompiledVariable("lastName"))
      }.build(),
      CompiledArgument.Builder(Mutation.__updateUser_phone).apply {
        value(CompiledVariable("phone"))
      }.build(),
      CompiledArgument.Builder(Mutation.__updateUser_shirt_size).apply {
        // The variable name keeps the underscore of shirt_size. It must match the variable
        // declared in the operation exactly for its value to resolve.
        value(CompiledVariable("shirt_size"))
      }.build()
    ))
        .selections(__updateUser)
        .build()
  )

}
