/*
 * Serializes AssignUserInput as a single userID string for a request and refuses to deserialize.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.AssignUserInput

/**
 * Writes the user id of the driver to assign.
 */
object AssignUserInput_InputAdapter : Adapter<AssignUserInput> {
  /**
   * Throwing here keeps an input type from being read as response data.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignUserInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AssignUserInput
  ) {
    // The key is written literally as userID, separate from the Kotlin property name, so renaming
    // the property leaves the JSON unchanged.
    writer.name("userID")
    StringAdapter.toJson(writer, customScalarAdapters, value.userID)
  }
}
