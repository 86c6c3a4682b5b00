/*
 * Describes the AuthFields fragment on AuthSession: a required jwt string and a required user
 * object whose own fields come from UserFieldsSelections. The nested list __user is declared first
 * so that it is built before __root, which refers to it, since object properties initialize in
 * order.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.User

/**
 * Compiled selections of the AuthFields fragment on AuthSession, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object AuthFieldsSelections {
  /**
   * Requests __typename next to a fragment spread whose only possible type is User, so the
   * UserFields selections apply whenever the returned typename is User.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(
      selections = UserFieldsSelections.__root
    ).build()
  )

  /**
   * Both fields are notNull, so a session without a token or without a user fails to read.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "jwt",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = User.type.notNull()
    ).selections(
      selections = __user
    ).build()
  )
}
