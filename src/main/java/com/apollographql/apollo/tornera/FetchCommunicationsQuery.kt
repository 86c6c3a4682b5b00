/*
 * Describes a GraphQL query that fetches communications using a caller-chosen limit, sort key and
 * SortOrder. The variables adapter writes those three constructor values as operation variables.
 * The response adapter parses each returned item into a Communication, which holds its __typename
 * plus the fields gathered by the CommunicationFields fragment. id(), name() and document() mirror
 * the companion constants, and rootField() ties the selections to the schema's Query type.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.FetchCommunicationsQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.FetchCommunicationsQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.CommunicationFields
import com.apollographql.apollo.tornera.selections.FetchCommunicationsQuerySelections
import com.apollographql.apollo.tornera.type.SortOrder

data class FetchCommunicationsQuery(val limit: Int, val sort: String, val order: SortOrder) : Query<FetchCommunicationsQuery.Data> {
  /**
   * Must stay identical to OPERATION_ID below, and both belong with the text of
   * OPERATION_DOCUMENT.
   */
  override fun id(): String = "a5f78df66518141e18067a9a6d956dbf91ac6c0ce0c9222c254b142aaf8d4b1e"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "fetchCommunications"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    FetchCommunicationsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = FetchCommunicationsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.apollographql.apollo.tornera.type.Query.type
    ).selections(FetchCommunicationsQuerySelections.__root).build()
  }

  /**
   * communications is nullable, so callers must tell a null field apart from an empty list.
   */
  data class Data(
    val communications: List<Communication>?
  ) : Query.Data

  /**
   * __typename is selected next to the fragment spread. The fragment's fields land in
   * communicationFields, not directly on this class.
   */
  data class Communication(
    val __typename: String,
    val communicationFields: CommunicationFields
  )

  companion object {
    const val OPERATION_ID: String = "a5f78df66518141e18067a9a6d956dbf91ac6c0ce0c9222c254b142aaf8d4b1e"

    /**
     * Only limit, sort and order are variables. The source is fixed to [FULFILLMENT] inside the
     * text, so changing it means editing this string. The CommunicationFields fragment definition
     * follows the operation in the same string.
     */
    val OPERATION_DOCUMENT: String
      get() = """query fetchCommunications(${'$'}limit: Int!, ${'$'}sort: String!, ${'$'}order: SortOrder!) { communications(limit: ${'$'}limit, sort: ${'$'}sort, order: ${'$'}order, source: [FULFILLMENT]) { __typename ...CommunicationFields } }  fragment CommunicationFields on Communication { id sender_id created_by title message created_date type urgent metadata user_ids source }"""

    const val OPERATION_NAME: String = "fetchCommunications"
  }
}
