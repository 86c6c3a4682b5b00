/*
 * Describes the backgroundCheck query, which takes no variables. document() supplies the query
 * text, serializeVariables writes nothing, and adapter() reads the reply into Data. The class
 * holds no state, so equality depends on the class alone.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.BackgroundCheckQuery_ResponseAdapter
import com.apollographql.apollo.tornera.selections.BackgroundCheckQuerySelections

/**
 * Reads the state of the worker's background check.
 */
class BackgroundCheckQuery : Query<BackgroundCheckQuery.Data> {
  /**
   * The operation has no variables, so any two instances are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashes the class, so all instances share one hash and hashCode stays consistent with equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Nothing is written because the operation declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): Adapter<Data> = BackgroundCheckQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(BackgroundCheckQuerySelections.__root)
    .build()

  /**
   * backgroundCheck is nullable, so callers must handle a reply without a check.
   */
  data class Data(
    val backgroundCheck: BackgroundCheck?
  ) : Query.Data

  /**
   * value is non-null whenever the enclosing object is present.
   */
  data class BackgroundCheck(
    val value: String
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "ce6f9addaf057b47b38d6b1887aad4704721b92169f2f6561dbadaf5b2e786b8"

    /**
     * Selects only value, so no fragments or __typename are appended.
     */
    val OPERATION_DOCUMENT: String
      get() = "query backgroundCheck { backgroundCheck { value } }"

    /**
     * Matches the name after query in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "backgroundCheck"
  }
}
