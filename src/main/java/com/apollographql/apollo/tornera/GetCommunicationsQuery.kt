/*
 * Reads communications through Apollo with three required variables. The variables adapter writes
 * limit, sort and order, and the response adapter parses the returned list into Communication
 * entries, each holding its CommunicationFields fragment. The fragment definition travels in the
 * same document because the query spreads it.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetCommunicationsQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetCommunicationsQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.CommunicationFields
import com.apollographql.apollo.tornera.selections.GetCommunicationsQuerySelections
import com.apollographql.apollo.tornera.type.SortOrder

/**
 * Reads up to limit communications that are not from fulfillment, sorted by sort in order.
 */
data class GetCommunicationsQuery(
  val limit: Int,
  val sort: String,
  val order: SortOrder
) : Query<GetCommunicationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Called when the request body is built. The adapter reads limit, sort and order from this
    // instance; none of them is optional, so all three are always present.
    GetCommunicationsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetCommunicationsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetCommunicationsQuerySelections.__root)
    .build()

  /**
   * The list may be null but its items may not, so a null entry cannot be represented and callers
   * must handle a missing list.
   */
  data class Data(
    val communications: List<Communication>?
  ) : Query.Data

  data class Communication(
    val __typename: String,
    val communicationFields: CommunicationFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "85cf034bf54cad29591b952cf14ce23410674a1ea934761e489f0b51960dc70c"

    val OPERATION_DOCUMENT: String
      get() = "query getCommunications(${'$'}limit: Int!, ${'$'}sort: String!, ${'$'}order: SortOrder!) { communications(limit: ${'$'}limit, sort: ${'$'}sort, order: ${'$'}order, source_neq: [FULFILLMENT]) { __typename ...CommunicationFields } }  fragment CommunicationFields on Communication { id sender_id created_by title message created_date type urgent metadata user_ids source }"

    const val OPERATION_NAME: String = "getCommunications"
  }
}
