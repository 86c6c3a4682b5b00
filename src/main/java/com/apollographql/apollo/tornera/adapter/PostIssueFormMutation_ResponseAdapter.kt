package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.PostIssueFormMutation

// @generated
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter")
public object PostIssueFormMutation_ResponseAdapter {
  public object Data : Adapter<PostIssueFormMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postIssueForm")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostIssueFormMutation.Data {
      var _postIssueForm: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _postIssueForm = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PostIssueFormMutation.Data(
        postIssueForm = _postIssueForm
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PostIssueFormMutation.Data,
    ) {
      writer.name("postIssueForm")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.postIssueForm)
    }
  }
}
