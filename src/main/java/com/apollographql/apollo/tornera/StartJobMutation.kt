/*
 * Describes one GraphQL mutation that starts a job for a given jobId and reads back the job
 * record. Apollo's runtime calls serializeVariables to write the variables, sends the operation
 * text or its id, and then decodes the response through adapter() into Data. rootField() exposes
 * the same selection set for code that walks the response tree.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.StartJobMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.StartJobMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.StartJobMutationSelections

/**
 * As a data class, equality and hashing depend on jobId alone, so two instances with the same
 * jobId compare equal.
 */
data class StartJobMutation(
  val jobId: String
) : Mutation<StartJobMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing the variables is handed to the variables adapter, which reads jobId from this
    // instance.
    StartJobMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = StartJobMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" because a GraphQL response carries its result under that key.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  ) 
  .selections(StartJobMutationSelections.__root)  
  .build()

  data class Data(
    val startJob: StartJob?
  ) : Mutation.Data

  data class StartJob(
    val code: String,
    val createdAt: String,
    val updatedAt: String?,
    val jobLeadCode: String,
    val status: String?,
    val serviceCode: String?,
    val orderCode: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "b1dc9fa3815390c4b1cb713ea88fa1b3f2c3c96c2cd682766df401145fa83760"

    /**
     * The variable is declared as jobId but passed to the argument jobID, so the serialized
     * variable name must stay jobId to match this text.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation startJob(\$jobId: String!) { startJob(jobID: \$jobId) { code createdAt updatedAt jobLeadCode status serviceCode orderCode } }"

    const val OPERATION_NAME: String = "startJob"
  }
}
