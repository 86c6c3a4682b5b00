/*
 * Describes the backgroundReportURL query, which takes no variables. serializeVariables writes
 * nothing, document() supplies the query text, and adapter() reads the reply into Data. Instances
 * carry no state, so equality and hashing depend only on the class.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.BackgroundReportURLQuery_ResponseAdapter
import com.apollographql.apollo.tornera.selections.BackgroundReportURLQuerySelections

/**
 * Reads the link to the worker's background report and its status.
 */
class BackgroundReportURLQuery : Query<BackgroundReportURLQuery.Data> {
  /**
   * The operation has no variables, so any two instances are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Every instance gives the same hash, which matches equals.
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

  override fun adapter(): Adapter<Data> = BackgroundReportURLQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(BackgroundReportURLQuerySelections.__root)
    .build()

  /**
   * backgroundReportURL is nullable, so the whole result may be absent.
   */
  data class Data(
    val backgroundReportURL: BackgroundReportURL?
  ) : Query.Data

  /**
   * url is non-null once the object exists, while status may still be null, so a link can arrive
   * without a status.
   */
  data class BackgroundReportURL(
    val url: String,
    val status: String?
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "88217c389cc483ef5b35074b0cc6cb7e53fb8a06f74be35769e2de937188cf33"

    /**
     * Selects url and status directly, with no fragments or __typename.
     */
    val OPERATION_DOCUMENT: String
      get() = "query backgroundReportURL { backgroundReportURL { url status } }"

    /**
     * Matches the name after query in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "backgroundReportURL"
  }
}
