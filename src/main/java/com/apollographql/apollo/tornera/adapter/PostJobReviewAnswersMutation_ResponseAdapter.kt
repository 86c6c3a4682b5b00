package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.PostJobReviewAnswersMutation

// @generated
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter")
public object PostJobReviewAnswersMutation_ResponseAdapter {
  public object Data : Adapter<PostJobReviewAnswersMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("postJobReviewAnswers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostJobReviewAnswersMutation.Data {
      var _postJobReviewAnswers: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _postJobReviewAnswers = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PostJobReviewAnswersMutation.Data(
        postJobReviewAnswers = _postJobReviewAnswers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PostJobReviewAnswersMutation.Data,
    ) {
      writer.name("postJobReviewAnswers")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, `value`.postJobReviewAnswers)
    }
  }
}
