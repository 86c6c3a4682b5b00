package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.PostPodsFormMutation

// @generated
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter")
public object PostPodsFormMutation_ResponseAdapter {
  public object Data : Adapter<PostPodsFormMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postPodsForm")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostPodsFormMutation.Data {
      var _postPodsForm: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _postPodsForm = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PostPodsFormMutation.Data(
        postPodsForm = _postPodsForm
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PostPodsFormMutation.Data,
    ) {
      writer.name("postPodsForm")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.postPodsForm)
    }
  }
}
