/*
 * Converts the customer fragment between JSON and its data class: fromJson reads four string
 * fields in any key order into local variables, then checks that each was seen before it builds
 * the object, and toJson writes them back in a fixed order. Neither method opens or closes the
 * JSON object, so the caller must already have the reader or writer positioned inside it.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CustomerFieldsImpl_ResponseAdapter {
  object CustomerFields : Adapter<com.apollographql.apollo.tornera.fragment.CustomerFields> {
    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * branch numbers in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "firstName",
      "lastName",
      "phone",
      "email"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.CustomerFields {
      var firstName: String? = null
      var lastName: String? = null
      var phone: String? = null
      var email: String? = null

      while (true) {
        // Any result outside 0 to 3 ends the loop, and a key that appears twice keeps its last
        // value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> phone = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> email = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because missingField stops at the first absent field, an object lacking both phone and
      // email is reported as missing phone.
      if (firstName == null) {
        missingField(reader, "firstName")
      }
      if (lastName == null) {
        missingField(reader, "lastName")
      }
      if (phone == null) {
        missingField(reader, "phone")
      }
      if (email == null) {
        missingField(reader, "email")
      }
      return com.apollographql.apollo.tornera.fragment.CustomerFields(firstName, lastName, phone, email)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.CustomerFields,
    ) {
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("phone")
      StringAdapter.toJson(writer, customScalarAdapters, value.phone)
      writer.name("email")
      StringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }
}
