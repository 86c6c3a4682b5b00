/*
 * Wraps the updateJob mutation. Its only variable, input, passes through
 * UpdateJobMutation_VariablesAdapter, and adapter() reads the reply into Data, whose updateJob
 * holds the selected job fields. rootField() describes the same shape for the normalized cache.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.UpdateJobMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.UpdateJobMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.UpdateJobMutationSelections
import com.apollographql.apollo.tornera.type.UpdateJobInput

/**
 * Updates the job as described by input, e.g. its new lead.
 */
data class UpdateJobMutation(
  val input: Optional<UpdateJobInput?> = Optional.Absent
) : Mutation<UpdateJobMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // input defaults to Optional.Absent, so a bare UpdateJobMutation() leaves the variable out.
    // The document declares $input: UpdateJobInput without !, which permits that.
    UpdateJobMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateJobMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(UpdateJobMutationSelections.__root)
    .build()

  /**
   * updateJob is nullable, so a successful reply may still carry no job.
   */
  data class Data(
    val updateJob: UpdateJob?
  ) : Mutation.Data

  /**
   * The fields follow the document's selection. code, createdAt and jobLeadCode are non-null, and
   * the rest may be null.
   */
  data class UpdateJob(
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
        "b3bc030777353f6cab91bfdef7259a1af86ce1343ea20e1b9fe4df0664e10497"

    /**
     * No fragments are spread, so the text is complete as it stands.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation updateJob(${'$'}input: UpdateJobInput) { updateJob(input: ${'$'}input) { code createdAt updatedAt jobLeadCode status serviceCode orderCode } }"

    const val OPERATION_NAME: String = "updateJob"
  }
}
