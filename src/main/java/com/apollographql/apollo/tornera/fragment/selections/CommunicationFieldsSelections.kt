/*
 * Describes the eleven Communication fields that the CommunicationFields fragment requests: an ID,
 * several strings, a boolean urgent flag, a list of user ids and a CommunicationSource value. The
 * names here are exactly the snake_case keys of the response JSON, so they must match the schema.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.CommunicationSource
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLID
import com.apollographql.apollo.tornera.type.GraphQLString

/**
 * Compiled selections of the CommunicationFields fragment on Communication, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object CommunicationFieldsSelections {
  /**
   * Only id is notNull, and every other field may be null. user_ids is list() over a nullable
   * String with no notNull, so the list may be null or may contain null entries. source is typed
   * by the CommunicationSource schema type rather than String.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sender_id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "created_by",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "created_date",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "urgent",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "metadata",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "user_ids",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = CommunicationSource.type
    ).build()
  )
}
