/*
 * Converts the JSON response of the SMS password-reset mutation into
 * StartSMSPasswordResetMutation.Data, and converts it back. Data reads the single top-level key
 * and passes its value to StartSMSPasswordReset through obj().nullable(). That wrapper handles the
 * surrounding braces and a JSON null, and StartSMSPasswordReset then collects its three scalar
 * fields. Both adapters hold no per-call state beyond local variables.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.StartSMSPasswordResetMutation

object StartSMSPasswordResetMutation_ResponseAdapter {
  object Data : Adapter<StartSMSPasswordResetMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("startSMSPasswordReset")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartSMSPasswordResetMutation.Data {
      var _startSMSPasswordReset: StartSMSPasswordResetMutation.StartSMSPasswordReset? = null
      loop@ while (true) {
        // Keys may arrive in any order. selectName gives the index of a wanted name, and any other
        // result ends the loop, after which the object counts as fully read. If a key is repeated,
        // the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _startSMSPasswordReset =
              StartSMSPasswordReset.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The field is nullable, so a response without the key yields Data(startSMSPasswordReset =
      // null) instead of an error.
      return StartSMSPasswordResetMutation.Data(
        startSMSPasswordReset = _startSMSPasswordReset
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StartSMSPasswordResetMutation.Data
    ) {
      // Only the name is written here, so the caller must already have opened the enclosing
      // object. The nullable wrapper writes a JSON null when the value is null.
      writer.name("startSMSPasswordReset")
      StartSMSPasswordReset.obj().nullable().toJson(writer, customScalarAdapters, value.startSMSPasswordReset)
    }
  }

  object StartSMSPasswordReset : Adapter<StartSMSPasswordResetMutation.StartSMSPasswordReset> {
    val RESPONSE_NAMES: List<String> = listOf("user_id", "phone_number", "sent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StartSMSPasswordResetMutation.StartSMSPasswordReset {
      var _user_id: String? = null
      var _phone_number: String? = null
      var _sent: Boolean? = null
      loop@ while (true) {
        // Example: {"sent": true, "user_id": "u1", "phone_number": "p"} fills index 2 first, then
        // 0, then 1. The order does not affect the result.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _user_id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _phone_number = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _sent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are required. If "sent" never appeared, _sent is still null and
      // missingField throws before any object is built.
      return StartSMSPasswordResetMutation.StartSMSPasswordReset(
        user_id = _user_id ?: missingField(reader, "user_id"),
        phone_number = _phone_number ?: missingField(reader, "phone_number"),
        sent = _sent ?: missingField(reader, "sent")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: StartSMSPasswordResetMutation.StartSMSPasswordReset
    ) {
      // The braces come from the obj() wrapper in Data, so this writes only the three name/value
      // pairs.
      writer.name("user_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.user_id)
      writer.name("phone_number")
      StringAdapter.toJson(writer, customScalarAdapters, value.phone_number)
      writer.name("sent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.sent)
    }
  }
}
