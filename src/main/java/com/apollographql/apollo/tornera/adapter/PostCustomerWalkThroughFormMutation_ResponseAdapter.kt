package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.PostCustomerWalkThroughFormMutation

// @generated
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter")
public object PostCustomerWalkThroughFormMutation_ResponseAdapter {
  public object Data : Adapter<PostCustomerWalkThroughFormMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postCustomerWalkThroughForm")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostCustomerWalkThroughFormMutation.Data {
      var _postCustomerWalkThroughForm: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _postCustomerWalkThroughForm = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PostCustomerWalkThroughFormMutation.Data(
        postCustomerWalkThroughForm = _postCustomerWalkThroughForm
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PostCustomerWalkThroughFormMutation.Data,
    ) {
      writer.name("postCustomerWalkThroughForm")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.postCustomerWalkThroughForm)
    }
  }
}
