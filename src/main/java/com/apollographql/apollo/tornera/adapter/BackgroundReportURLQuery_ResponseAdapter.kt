/*
 * Converts the background report URL query result to and from Kotlin. Data reads one optional
 * object field and passes it to BackgroundReportURL. That adapter reads two strings: url, which
 * must be present, and status, which may be null or absent. Writing emits the same names in the
 * same order, url before status.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.BackgroundReportURLQuery

public object BackgroundReportURLQuery_ResponseAdapter {
  public object Data : Adapter<BackgroundReportURLQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("backgroundReportURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BackgroundReportURLQuery.Data {
      var backgroundReportURL: BackgroundReportURLQuery.BackgroundReportURL? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null result before the object adapter is reached.
          // obj() wraps the nested object's begin and end around BackgroundReportURL.
          0 -> backgroundReportURL =
              BackgroundReportURL.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BackgroundReportURLQuery.Data(
        backgroundReportURL = backgroundReportURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BackgroundReportURLQuery.Data
    ) {
      writer.name("backgroundReportURL")
      BackgroundReportURL.obj().nullable().toJson(writer, customScalarAdapters,
          value.backgroundReportURL)
    }
  }

  public object BackgroundReportURL : Adapter<BackgroundReportURLQuery.BackgroundReportURL> {
    public val RESPONSE_NAMES: List<String> = listOf("url", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BackgroundReportURLQuery.BackgroundReportURL {
      var url: String? = null
      var status: String? = null
      while (true) {
        // selectName gives 0 for url and 1 for status, matching their positions in RESPONSE_NAMES.
        // For example, an object with status before url still fills both variables.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null, so status stays null whether the key holds
          // null or never appears.
          1 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only url is checked with missingField, so a missing status is not an error.
      return BackgroundReportURLQuery.BackgroundReportURL(
        url = url ?: missingField(reader, "url"),
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BackgroundReportURLQuery.BackgroundReportURL
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("status")
      // status is always written, as JSON null when it has no value.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
