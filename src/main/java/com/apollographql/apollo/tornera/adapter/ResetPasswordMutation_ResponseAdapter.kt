/*
 * Converts the ResetPasswordMutation response between JSON and a Data class with one nullable
 * Boolean, resetPassword. fromJson matches names against RESPONSE_NAMES to find that field, and
 * toJson writes it back under the same name.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.ResetPasswordMutation

object ResetPasswordMutation_ResponseAdapter {
  object Data : Adapter<ResetPasswordMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResetPasswordMutation.Data {
      var _resetPassword: Boolean? = null
      while (true) {
        // Index 0 is resetPassword, the only name listed, and the loop stops on any other result.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _resetPassword = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because no missingField check is made, a response without resetPassword yields Data with a
      // null value.
      return ResetPasswordMutation.Data(
        resetPassword = _resetPassword)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResetPasswordMutation.Data) {
      writer.name("resetPassword")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.resetPassword)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "resetPassword"
    )
  }
}
