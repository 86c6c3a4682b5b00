/*
 * Converts the JSON payload of the end-SMS-password-reset mutation into
 * EndSMSPasswordResetMutation models and back. Data reads the single root field and hands its
 * value to EndSMSPasswordReset through obj().nullable(). That wrapper opens and closes the nested
 * JSON object and turns a JSON null into a null property. EndSMSPasswordReset reads two required
 * fields and throws through missingField when either is absent. Neither toJson opens or closes an
 * object itself, so the caller or the obj() wrapper has to do that around them.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.EndSMSPasswordResetMutation

object EndSMSPasswordResetMutation_ResponseAdapter {
  // region Root Adapters
  /**
   * Maps JSON responses to instances of the generated model [Data][EndSMSPasswordResetMutation.Data].
   */
  object Data : Adapter<EndSMSPasswordResetMutation.Data> {
    /**
     * The position of each name in this list is the index that selectName returns, so the list
     * must stay in step with the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "endSMSPasswordReset"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndSMSPasswordResetMutation.Data {
      var _endSMSPasswordReset : EndSMSPasswordResetMutation.EndSMSPasswordReset? = null

      // Reads names until selectName reports one that is not in RESPONSE_NAMES or the object ends;
      // if the root field never appears, Data is built with null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _endSMSPasswordReset = EndSMSPasswordReset.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return EndSMSPasswordResetMutation.Data(
        endSMSPasswordReset = _endSMSPasswordReset
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndSMSPasswordResetMutation.Data) {
      writer.name("endSMSPasswordReset")
      // Uses the same wrapper as fromJson, so a null endSMSPasswordReset is written as JSON null
      // and a present one as a nested object.
      EndSMSPasswordReset.obj().nullable()
      .toJson(writer, customScalarAdapters, value.endSMSPasswordReset)
    }
  }
  // endregion

  // region DataImpl Adapters
  object EndSMSPasswordReset : Adapter<EndSMSPasswordResetMutation.EndSMSPasswordReset> {
    /**
     * Index 0 maps to user_id and index 1 to success in the when below, so reordering this list
     * means reordering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "user_id",
        "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndSMSPasswordResetMutation.EndSMSPasswordReset {
      var _user_id : String? = null
      // The null starting values let the code tell a field that was never seen from one that was
      // read; listed names may arrive in either order.
      var _success : Boolean? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _user_id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If a field never arrived, missingField throws instead of returning a model with a hole, so
      // both properties can stay non-null.
      return EndSMSPasswordResetMutation.EndSMSPasswordReset(
        user_id = _user_id ?: missingField(reader, "user_id"),
        success = _success ?: missingField(reader, "success")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndSMSPasswordResetMutation.EndSMSPasswordReset) {
      writer.name("user_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.user_id)

      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
  // endregion
}
