/*
 * Converts the authentication mutation's response to and from its model. Data reads the required
 * authenticate object through a buffered obj(true) wrapper and passes it to Authenticate. That
 * adapter reads __typename, rewinds, and lets the AuthFields fragment adapter read the same object
 * again. Writing mirrors this: __typename first, then the fragment's fields into the same object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.DoAuthMutation
import com.apollographql.apollo.tornera.fragment.AuthFields
import com.apollographql.apollo.tornera.fragment.AuthFieldsImpl_ResponseAdapter

public object DoAuthMutation_ResponseAdapter {
  public object Data : Adapter<DoAuthMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "authenticate"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DoAuthMutation.Data {
      // Stays null unless the authenticate key appears. It is read without nullable(), so
      // authenticate must be a JSON object, and a missing key fails below through missingField.
      var _authenticate: DoAuthMutation.Authenticate? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _authenticate = Authenticate.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DoAuthMutation.Data(
        authenticate = _authenticate ?: missingField(reader, "authenticate")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DoAuthMutation.Data,
    ) {
      writer.name("authenticate")
      Authenticate.obj(true).toJson(writer, customScalarAdapters,
          value.authenticate)
    }
  }

  public object Authenticate : Adapter<DoAuthMutation.Authenticate> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DoAuthMutation.Authenticate {
      var _typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment reads its fields from the same object, so start over
      reader.rewind()
      // The fragment adapter reads from the start of the buffered object, so it sees every key,
      // including __typename, which the loop above already consumed.
      val _authFields: AuthFields = AuthFieldsImpl_ResponseAdapter.AuthFields.fromJson(reader,
          customScalarAdapters)
      // Pairs the required typename with the fragment data; a missing __typename fails through
      // missingField.
      return DoAuthMutation.Authenticate(
        __typename = _typename ?: missingField(reader, "__typename"),
        authFields = _authFields
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DoAuthMutation.Authenticate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the object that already holds __typename, matching
      // the shape fromJson expects.
      AuthFieldsImpl_ResponseAdapter.AuthFields.toJson(writer, customScalarAdapters, value.authFields)
    }
  }
}
