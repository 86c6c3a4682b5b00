/*
 * Converts the RequestResetPasswordMutation response between JSON and a Data class holding one
 * nullable Boolean, requestResetPassword. fromJson loops over the object's names, matching them
 * against RESPONSE_NAMES, and toJson writes the one field back under the same name.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.RequestResetPasswordMutation

object RequestResetPasswordMutation_ResponseAdapter {
  object Data : Adapter<RequestResetPasswordMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RequestResetPasswordMutation.Data {
      var _requestResetPassword: Boolean? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter lets a JSON null come through as a null value instead of
          // failing.
          0 -> _requestResetPassword = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField check is made here, so an absent requestResetPassword simply stays null.
      return RequestResetPasswordMutation.Data(
        requestResetPassword = _requestResetPassword)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RequestResetPasswordMutation.Data) {
      writer.name("requestResetPassword")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.requestResetPassword)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "requestResetPassword"
    )
  }
}
