/*
 * Maps CarrierDriverFields between JSON and its data class. fromJson calls selectName in a loop
 * and stores each recognised key in a nullable local chosen by index. It stops at the first result
 * that matches no branch and then builds the object. The five string fields are required, so
 * missingField throws if any is absent. receiveTexts and email stay null when they are absent or
 * explicitly null. toJson writes all seven names in a fixed order, and null values are written as
 * JSON null.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CarrierDriverFieldsImpl_ResponseAdapter {
  object CarrierDriverFields : Adapter<com.apollographql.apollo.tornera.fragment.CarrierDriverFields> {
    /**
     * The index of each name must match the when branches 0 to 6, so reordering this list means
     * reordering those branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "phone",
        "status", "receiveTexts", "email")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.CarrierDriverFields {
      var id: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var phone: String? = null
      var status: String? = null
      var receiveTexts: Boolean? = null
      var email: String? = null
      // Keys can arrive in any order. If a key is repeated, the later value overwrites the earlier
      // one.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> phone = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable adapters accept JSON null, so an explicit null and a missing key both
          // leave the local null.
          5 -> receiveTexts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required checks run only after the whole object has been read. A JSON null cannot
      // reach them, because StringAdapter is used for those fields.
      return com.apollographql.apollo.tornera.fragment.CarrierDriverFields(
        id = id ?: missingField(reader, "id"),
        firstName = firstName ?: missingField(reader, "firstName"),
        lastName = lastName ?: missingField(reader, "lastName"),
        phone = phone ?: missingField(reader, "phone"),
        status = status ?: missingField(reader, "status"),
        receiveTexts = receiveTexts,
        email = email
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.CarrierDriverFields
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("phone")
      StringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("receiveTexts")
      // A null receiveTexts or email is written as a JSON null value, not left out, so the output
      // always has all seven keys.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.receiveTexts)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }
}
