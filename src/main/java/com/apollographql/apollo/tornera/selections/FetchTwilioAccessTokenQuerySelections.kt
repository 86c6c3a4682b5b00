/*
 * Compiled selections for fetching a user's token: the tree goes from user to twilioAccessToken to
 * token, three non-null levels deep. Each private list is declared before the list that nests it,
 * because object properties initialize top to bottom and __root references __user, which
 * references __twilioAccessToken.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Query
import com.apollographql.apollo.tornera.type.TwilioAccessToken
import com.apollographql.apollo.tornera.type.User

object FetchTwilioAccessTokenQuerySelections {
  private val __twilioAccessToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "token", type = GraphQLString.type.notNull()
    ).build()
  )

  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "twilioAccessToken", type = TwilioAccessToken.type.notNull()
    ).selections(__twilioAccessToken).build()
  )

  /**
   * The user field's id argument takes its value from the variable userId.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "user", type = User.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__user_id).value(CompiledVariable("userId")).build()
    )).selections(__user).build()
  )
}
