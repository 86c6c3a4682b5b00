/*
 * Converts the RateFields fragment between JSON and its Kotlin data class. fromJson reads six
 * named fields in any order into local variables and then builds the object, while toJson writes
 * the same six fields in a fixed order. Neither method opens or closes a JSON object, so the
 * caller must do that.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RateFieldsImpl_ResponseAdapter {

  object RateFields : Adapter<com.apollographql.apollo.tornera.fragment.RateFields> {
    /**
     * A name's position in this list is the index that selectName returns, so the order must match
     * the when branches in fromJson; for example, "prompt" yields 3 and is read as a String.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
      "value",
      "threshold",
      "updated",
      "prompt",
      "lookbackPeriod",
      "lookbackType"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.RateFields {
      var value: Double? = null
      var threshold: Double? = null
      var updated: String? = null
      var prompt: String? = null
      var lookbackPeriod: Int? = null
      var lookbackType: String? = null
      // Fields may arrive in any order, and a repeated name overwrites the earlier value; any
      // index other than 0 through 5 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> threshold = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> updated = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> prompt = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> lookbackPeriod = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> lookbackType = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required: a field that was never read leaves its variable null, and
      // missingField is then called with that field's name instead of the object being built.
      return com.apollographql.apollo.tornera.fragment.RateFields(
        value = value ?: missingField(reader, "value"),
        threshold = threshold ?: missingField(reader, "threshold"),
        updated = updated ?: missingField(reader, "updated"),
        prompt = prompt ?: missingField(reader, "prompt"),
        lookbackPeriod = lookbackPeriod ?: missingField(reader, "lookbackPeriod"),
        lookbackType = lookbackType ?: missingField(reader, "lookbackType")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.RateFields
    ) {
      // Writes the names in the same order as RESPONSE_NAMES, each followed by its value through
      // the matching scalar adapter.
      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("threshold")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.threshold)

      writer.name("updated")
      StringAdapter.toJson(writer, customScalarAdapters, value.updated)

      writer.name("prompt")
      StringAdapter.toJson(writer, customScalarAdapters, value.prompt)

      writer.name("lookbackPeriod")
      IntAdapter.toJson(writer, customScalarAdapters, value.lookbackPeriod)

      writer.name("lookbackType")
      StringAdapter.toJson(writer, customScalarAdapters, value.lookbackType)
    }
  }
}
