/*
 * Reads the contract approval flag of one job through Apollo. The id variable is written by the
 * variables adapter, and the response adapter builds the nested Data, Job and Contract objects
 * that mirror the query's three levels.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetContractStatusQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetContractStatusQuery_VariablesAdapter
import com.apollographql.apollo.tornera.selections.GetContractStatusQuerySelections

/**
 * Reads whether the contract of job id has been approved.
 */
data class GetContractStatusQuery(
  val id: String
) : Query<GetContractStatusQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetContractStatusQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetContractStatusQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetContractStatusQuerySelections.__root)
    .build()

  /**
   * job is non-null, but contract and contract_approved are nullable, which gives three outcomes.
   * For the data {"job":{"contract":null}} the result is Job(contract = null), which differs from
   * Contract(contract_approved = null) and from a true or false flag.
   */
  data class Data(
    val job: Job
  ) : Query.Data

  data class Job(
    val contract: Contract?
  )

  data class Contract(
    val contract_approved: Boolean?
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "d9005d09c111f10de0c32584dffc2e7a7c37d7dcf8b2336f6def2bd3e47d4aa9"

    /**
     * The variable is typed ID! in the text and filled from a Kotlin String, so any string is sent
     * as the identifier.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getContractStatus(${'$'}id: ID!) { job(id: ${'$'}id) { contract { contract_approved } } }"

    const val OPERATION_NAME: String = "getContractStatus"
  }
}
