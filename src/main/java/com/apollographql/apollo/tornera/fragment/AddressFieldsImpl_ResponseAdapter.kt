/*
 * Converts between JSON object fields and AddressFields, reading or writing each of the six
 * strings through StringAdapter. fromJson collects each field into a nullable local as its name
 * arrives, in any order. It then rejects the object through missingField if any field is absent,
 * and only after that builds the value. toJson writes the six names in the fixed RESPONSE_NAMES
 * order. Neither method opens or closes the object, so the caller must supply a reader or writer
 * already positioned inside it.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object AddressFieldsImpl_ResponseAdapter {
  public object AddressFields : Adapter<com.apollographql.apollo.tornera.fragment.AddressFields> {
    /**
     * Index order here must match the when branches in fromJson, because selectName returns a
     * position in this list; reordering one without the other would swap fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("line1", "line2", "city", "region", "country",
        "postalCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.AddressFields {
      var line1: String? = null
      var line2: String? = null
      var city: String? = null
      var region: String? = null
      var country: String? = null
      var postalCode: String? = null

      // Fields may come in any order, and if a name repeats, the later value wins. For
      // {"city":"A","line1":"B"} the loop takes branch 2, then branch 0, then leaves with line2
      // still null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> line1 = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> line2 = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> region = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> country = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, which is what lets these nullable locals be passed as
      // non-null arguments to the constructor below.
      if (line1 == null) {
        missingField(reader, "line1")
      }
      if (line2 == null) {
        missingField(reader, "line2")
      }
      if (city == null) {
        missingField(reader, "city")
      }
      if (region == null) {
        missingField(reader, "region")
      }
      if (country == null) {
        missingField(reader, "country")
      }
      if (postalCode == null) {
        missingField(reader, "postalCode")
      }

      return com.apollographql.apollo.tornera.fragment.AddressFields(
        line1 = line1,
        line2 = line2,
        city = city,
        region = region,
        country = country,
        postalCode = postalCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.AddressFields
    ) {
      writer.name("line1")
      StringAdapter.toJson(writer, customScalarAdapters, value.line1)

      writer.name("line2")
      StringAdapter.toJson(writer, customScalarAdapters, value.line2)

      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)

      writer.name("region")
      StringAdapter.toJson(writer, customScalarAdapters, value.region)

      writer.name("country")
      StringAdapter.toJson(writer, customScalarAdapters, value.country)

      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    }
  }
}
