/*
 * Describes the response shape of a query that fetches a user's schedule data by the id variable.
 * It is built like the plain user query: a non-null user field carrying __typename and a
 * User-conditioned fragment. Here the nested fields come from UserScheduleFieldsSelections
 * instead.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.UserScheduleFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Query
import com.apollographql.apollo.tornera.type.User

object GetUserScheduleQuerySelections {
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
    ).selections(UserScheduleFieldsSelections.__root).build()
  )

  /**
   * __user must stay declared above this list, since object properties initialize top to bottom.
   */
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
