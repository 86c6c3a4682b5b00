/*
 * Describes the response shape of a query that fetches a user by the id variable. __root selects
 * the non-null user field and hands its nested selections to __user. __user asks for __typename
 * and spreads the shared UserFieldsSelections fragment, so the fields actually read are whatever
 * that fragment lists.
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
import com.apollographql.apollo.tornera.type.Query
import com.apollographql.apollo.tornera.type.User

object GetUserQuerySelections {
  /**
   * possibleTypes holds only User, matching the typeCondition, so the fragment applies whenever
   * the returned __typename is User.
   */
  private val __user = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf(
        "User"
      )
    ).selections(UserFieldsSelections.__root).build()
  )

  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "user",
      type = User.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.__user_id
      ).value(CompiledVariable("id")).build()
    ))    .selections(__user).build()
  )
}
