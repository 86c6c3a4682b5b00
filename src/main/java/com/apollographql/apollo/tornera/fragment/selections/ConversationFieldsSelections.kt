/*
 * Describes the three Conversation fields that the ConversationFields fragment requests, which the
 * runtime uses when reading and caching responses.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLID
import com.apollographql.apollo.tornera.type.GraphQLString

/**
 * Compiled selections of the ConversationFields fragment on Conversation, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object ConversationFieldsSelections {
  /**
   * id and the last entry are notNull and required; only name, the middle entry, may be null, so a
   * conversation without a name still reads.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "twilio_conversation_id",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
