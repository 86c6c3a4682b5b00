/*
 * Converts the background-check query result to and from Kotlin. Data holds one optional object
 * field, and BackgroundCheck holds one required string named value. Both read loops accept fields
 * in any order and stop at the first result of selectName that is not a known index.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.BackgroundCheckQuery

public object BackgroundCheckQuery_ResponseAdapter {
  public object Data : Adapter<BackgroundCheckQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("backgroundCheck")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BackgroundCheckQuery.Data {
      var backgroundCheck: BackgroundCheckQuery.BackgroundCheck? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null backgroundCheck without calling the object
          // adapter. obj() opens and closes the nested object around BackgroundCheck.
          0 -> backgroundCheck =
              BackgroundCheck.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here, so an absent key also gives a null field rather than
      // an error.
      return BackgroundCheckQuery.Data(
        backgroundCheck = backgroundCheck
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BackgroundCheckQuery.Data
    ) {
      writer.name("backgroundCheck")
      // The name is always written, and a null value comes out as JSON null.
      BackgroundCheck.obj().nullable().toJson(writer, customScalarAdapters,
          value.backgroundCheck)
    }
  }

  public object BackgroundCheck : Adapter<BackgroundCheckQuery.BackgroundCheck> {
    public val RESPONSE_NAMES: List<String> = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BackgroundCheckQuery.BackgroundCheck {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // value is required, so missingField raises an error if the key never appeared in the
      // object.
      return BackgroundCheckQuery.BackgroundCheck(
        value = value ?: missingField(reader, "value")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BackgroundCheckQuery.BackgroundCheck
    ) {
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
