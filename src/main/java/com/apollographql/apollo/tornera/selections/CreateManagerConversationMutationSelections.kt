/*
 * Describes the createManagerConversation mutation: a call with no arguments whose nullable
 * Conversation result is read through __typename and the shared Conversation fragment selections.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.ConversationFieldsSelections
import com.apollographql.apollo.tornera.type.Conversation
import com.apollographql.apollo.tornera.type.GraphQLString

object CreateManagerConversationMutationSelections {
  private val __createManagerConversation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Conversation",
      possibleTypes = listOf("Conversation")
    ).selections(ConversationFieldsSelections.__root).build(),
  )

  /**
   * No arguments are attached, so this field depends on no request variables; a null result skips
   * the fragment entirely.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createManagerConversation",
      type = Conversation.type
    ).selections(__createManagerConversation).build(),
  )
}
