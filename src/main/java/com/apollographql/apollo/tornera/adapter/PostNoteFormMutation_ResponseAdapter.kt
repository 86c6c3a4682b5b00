package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.PostNoteFormMutation

// @generated
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter")
public object PostNoteFormMutation_ResponseAdapter {
  public object Data : Adapter<PostNoteFormMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postNoteForm")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostNoteFormMutation.Data {
      var _postNoteForm: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _postNoteForm = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PostNoteFormMutation.Data(
        postNoteForm = _postNoteForm
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PostNoteFormMutation.Data,
    ) {
      writer.name("postNoteForm")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.postNoteForm)
    }
  }
}
