/*
 * Posts the answers of the notes form for a reservation as a GraphQL mutation and reads back a
 * nullable Boolean. serializeVariables writes reservationID and moveAnswers, and adapter() parses
 * the reply into Data.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.PostNoteFormMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.PostNoteFormMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.PostNoteFormMutationSelections
import com.apollographql.apollo.tornera.type.NotesAnswer

/**
 * Posts the notes form answers of reservationID.
 */
data class PostNoteFormMutation(
  val reservationID: String,
  val moveAnswers: List<NotesAnswer?>
) : Mutation<PostNoteFormMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // moveAnswers may hold nulls, as [NotesAnswer]! allows: listOf(a, null) is written as a
    // two-item array whose second item is null, while the list itself can't be null.
    PostNoteFormMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = PostNoteFormMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(PostNoteFormMutationSelections.__root)
    .build()

  /**
   * postNoteForm is a nullable Boolean; a null reply is distinct from false.
   */
  data class Data(
    val postNoteForm: Boolean?
  ) : Mutation.Data

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "d08ebf14b6f38d72a8502762430931015556e0fb64f828c4fb19cd7cde1b51f7"

    /**
     * Only two variables exist, each passed to the argument of the same name.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation postNoteForm(${'$'}reservationID: String!, ${'$'}moveAnswers: [NotesAnswer]!) { postNoteForm(reservationID: ${'$'}reservationID, moveAnswers: ${'$'}moveAnswers) }"

    const val OPERATION_NAME: String = "postNoteForm"
  }
}
