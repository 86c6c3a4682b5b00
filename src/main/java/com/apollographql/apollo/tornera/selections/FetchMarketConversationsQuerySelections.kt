/*
 * Compiled selection tree for a conversations query filtered by a name variable, with each element
 * read through the shared ConversationFieldsSelections fragment. The private list comes first
 * because __root embeds it, and object properties initialize in order.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.ConversationFieldsSelections
import com.apollographql.apollo.tornera.type.Conversation
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Query

object FetchMarketConversationsQuerySelections {
  /**
   * __typename lets the single-type fragment be matched against each element's Conversation
   * typename.
   */
  private val __conversations: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Conversation",
      possibleTypes = listOf("Conversation")
    ).selections(ConversationFieldsSelections.__root).build()
  )

  /**
   * The list may be null, but its items may not. The name argument is resolved from the
   * operation's variables.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "conversations", type = Conversation.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__conversations_name).value(CompiledVariable("name")).build()
    )).selections(__conversations).build()
  )
}
