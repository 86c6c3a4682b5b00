/*
 * Reads and writes the deactivate-me mutation's response, whose data holds one required boolean,
 * deactivateMe.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.tornera.DeactivateMeMutation

public object DeactivateMeMutation_ResponseAdapter {
  public object Data : Adapter<DeactivateMeMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "deactivateMe"
    )

    /**
     * Loops over the object's keys and stores the value when selectName matches index 0. Any other
     * result stops the loop, and a later duplicate key wins.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeactivateMeMutation.Data {
      var _deactivateMe: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _deactivateMe = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing deactivateMe fails through missingField rather than defaulting to false, so an
      // absent field and false stay distinct.
      return DeactivateMeMutation.Data(
        deactivateMe = _deactivateMe ?: missingField(reader, "deactivateMe")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeactivateMeMutation.Data,
    ) {
      writer.name("deactivateMe")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.deactivateMe)
    }
  }
}
