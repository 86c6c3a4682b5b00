/*
 * Reads and writes the AdditionalInventoryFields fragment as three keys, slug, prettyName and
 * count, inside a JSON object the caller has opened. fromJson fills each value from the key whose
 * index selectName returns. None of the keys is required, so missing keys yield null, and a
 * repeated key keeps its last value. toJson writes all three keys every time, with null written as
 * JSON null.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "LocalVariableName",
    "RemoveRedundantQualifierName")
object AdditionalInventoryFieldsImpl_ResponseAdapter {
  object AdditionalInventoryFields : Adapter<com.apollographql.apollo.tornera.fragment.AdditionalInventoryFields> {
    /**
     * Indices 0, 1 and 2 here must line up with the branches in fromJson: 0 sets slug, 1 sets
     * prettyName, 2 sets count.
     */
    val RESPONSE_NAMES: List<String> = listOf("slug", "prettyName", "count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.AdditionalInventoryFields {
      var slug: String? = null
      var prettyName: String? = null
      var count: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> prettyName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.tornera.fragment.AdditionalInventoryFields(
          slug = slug,
          prettyName = prettyName,
          count = count
      )
    }

    /**
     * Output key order is fixed as slug, prettyName, count, whatever order the keys were read in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.AdditionalInventoryFields
    ) {
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)

      writer.name("prettyName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.prettyName)

      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
}
