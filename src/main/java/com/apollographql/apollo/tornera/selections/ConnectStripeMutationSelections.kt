/*
 * Describes the connectStripe mutation: it takes the authCode variable and reads back a non-null
 * User. The User's fields come from the shared User fragment selections, applied after a
 * __typename check.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.UserFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Mutation
import com.apollographql.apollo.tornera.type.User

object ConnectStripeMutationSelections {
  /**
   * possibleTypes holds only "User", so the fragment's fields apply when __typename is User. This
   * list must come before __root, because object properties initialize in order.
   */
  private val __connectStripe: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(UserFieldsSelections.__root).build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "connectStripe",
      type = User.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__connectStripe_authCode).value(CompiledVariable("authCode")).build(),
    )).selections(__connectStripe).build(),
  )
}
