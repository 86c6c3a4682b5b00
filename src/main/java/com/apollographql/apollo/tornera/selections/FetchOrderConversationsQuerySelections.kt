/*
 * Uses the same conversations field and fragment as the market-conversations selections, but
 * filters by order. The order_id argument is bound to the variable order_ids, so the operation
 * must declare a variable with exactly that name.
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

object FetchOrderConversationsQuerySelections {
  /**
   * Declared ahead of __root, which captures this list during object initialization. __typename is
   * what the Conversation fragment's type condition is tested against.
   */
  private val __conversations: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Conversation",
      possibleTypes = listOf("Conversation")
    ).selections(ConversationFieldsSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "conversations", type = Conversation.type.notNull().list()
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__conversations_order_id).value(CompiledVariable("order_ids")).build()
    )).selections(__conversations).build()
  )
}
