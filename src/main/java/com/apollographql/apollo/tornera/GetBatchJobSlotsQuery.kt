/*
 * Describes one GraphQL read to the Apollo runtime. The constructor holds the optional id
 * variable, and serializeVariables passes the whole query to the generated variables adapter.
 * adapter() turns the response's data object into Data, and rootField() exposes the same field
 * tree to code that walks selections, such as a normalized cache. OPERATION_ID,
 * OPERATION_DOCUMENT, the selections object and the response adapter must all describe one query,
 * so a change to the text touches all four.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetBatchJobSlotsQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetBatchJobSlotsQuery_VariablesAdapter
import com.apollographql.apollo.tornera.selections.GetBatchJobSlotsQuerySelections

/**
 * Reads the claim state of the job slots whose codes are listed in id.
 */
data class GetBatchJobSlotsQuery(
  val id: Optional<List<String>?> = Optional.Absent
) : Query<GetBatchJobSlotsQuery.Data> {
  /**
   * Returns the hash constant, not the id variable. Apollo can send this hash in place of the full
   * text when automatic persisted queries are enabled.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetBatchJobSlotsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the generated Data adapter so that it also reads the braces of the surrounding
   * JSON object.
   */
  override fun adapter(): Adapter<Data> = GetBatchJobSlotsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetBatchJobSlotsQuerySelections.__root)
    .build()

  /**
   * Both the list and each entry are nullable, so callers must check both levels before reading
   * slot_code.
   */
  data class Data(
    val getBatchJobSlots: List<GetBatchJobSlot?>?
  ) : Query.Data

  data class GetBatchJobSlot(
    val slot_code: String,
    val claimed_account_code: String?,
    val start_date_time: String?,
    val start_date_timezone: String?
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "2491804e79648f63fd3eae2aa5a4b68c9bf3fde14f6453f8d5fdb55a040e8296"

    /**
     * ${'$'} puts a literal dollar sign in the text, because a bare $ would start a Kotlin string
     * template; the getter returns the same literal on every call.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getBatchJobSlots(${'$'}id: [String!]) { getBatchJobSlots(id: ${'$'}id) { slot_code claimed_account_code start_date_time start_date_timezone } }"

    const val OPERATION_NAME: String = "getBatchJobSlots"
  }
}
