/*
 * Describes the endJob mutation. jobId is its only variable, and serializeVariables passes it to
 * the variables adapter. adapter() reads the ended job into Data. Because this is a data class,
 * instances with the same jobId are equal.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.EndJobMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.EndJobMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.EndJobMutationSelections

/**
 * Ends the job identified by jobId, which is sent as the server argument jobID.
 */
data class EndJobMutation(
  val jobId: String
) : Mutation<EndJobMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole instance, and withDefaultValues is forwarded unchanged.
    EndJobMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = EndJobMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(EndJobMutationSelections.__root)
    .build()

  /**
   * endJob is nullable, so callers must handle a reply with no job.
   */
  data class Data(
    val endJob: EndJob?
  ) : Mutation.Data

  /**
   * code, createdAt and jobLeadCode are non-null, while the other four fields may be null.
   */
  data class EndJob(
    val code: String,
    val createdAt: String,
    val updatedAt: String?,
    val jobLeadCode: String,
    val status: String?,
    val serviceCode: String?,
    val orderCode: String?
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "cfb74fcb77403e015d44748e79081da1db5b6c4828bddb92f78682f39da52469"

    /**
     * The variable is spelled jobId, but the argument it fills is spelled jobID. Any rename must
     * keep each spelling in its own place.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation endJob(${'$'}jobId: String!) { endJob(jobID: ${'$'}jobId) { code createdAt updatedAt jobLeadCode status serviceCode orderCode } }"

    /**
     * Must equal the name after mutation in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "endJob"
  }
}
