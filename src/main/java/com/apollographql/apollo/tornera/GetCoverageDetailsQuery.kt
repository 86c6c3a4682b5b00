/*
 * Reads one field of one job through Apollo. The id variable goes out through the variables
 * adapter, and the response adapter returns Data holding Job with that single field. Because no
 * fragment is used, the Job class holds the field directly and has no __typename.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetCoverageDetailsQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetCoverageDetailsQuery_VariablesAdapter
import com.apollographql.apollo.tornera.selections.GetCoverageDetailsQuerySelections

/**
 * Reads the additional insurance coverage of job id.
 */
data class GetCoverageDetailsQuery(
  val id: String
) : Query<GetCoverageDetailsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes only the id variable; there is nothing optional, so withDefaultValues does not change
    // which variables this query declares.
    GetCoverageDetailsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetCoverageDetailsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetCoverageDetailsQuerySelections.__root)
    .build()

  data class Data(
    val job: Job
  ) : Query.Data

  /**
   * additional_insurance is the only field selected and comes back as a nullable String; any
   * structure inside it is not parsed here.
   */
  data class Job(
    val additional_insurance: String?
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "e4405e2c08bee5941f719b44a5192f3cd92da4611d835be535fa0e1f3350cf8f"

    /**
     * The ${'$'} escape produces the $id variable reference without triggering Kotlin string
     * interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getCoverageDetails(${'$'}id: ID!) { job(id: ${'$'}id) { additional_insurance } }"

    const val OPERATION_NAME: String = "getCoverageDetails"
  }
}
