/*
 * Serializes UpdateJobInput as the two string fields jobID and jobLeadUserCode. Parsing this type
 * from a response always throws, because it is only ever sent.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.UpdateJobInput

/**
 * Writes the job and the user code of its new lead.
 */
object UpdateJobInput_InputAdapter : Adapter<UpdateJobInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateJobInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateJobInput
  ) {
    // The names go straight into the current object, which the caller must already have opened.
    // Both values are written through StringAdapter as plain JSON strings, in this fixed order.
    writer.name("jobID")
    StringAdapter.toJson(writer, customScalarAdapters, value.jobID)
    writer.name("jobLeadUserCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.jobLeadUserCode)
  }
}
