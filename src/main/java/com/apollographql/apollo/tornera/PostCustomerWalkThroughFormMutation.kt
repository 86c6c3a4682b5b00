/*
 * Defines a GraphQL mutation that submits a reservation's walk-through answers and gets back a
 * nullable Boolean. document() gives the mutation text, serializeVariables writes reservationID
 * and moveAnswers through the variables adapter, and adapter() reads the response into Data.
 * rootField() roots the compiled selections at the schema's Mutation type, and id() and name()
 * return the constants held in the companion.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.adapter.PostCustomerWalkThroughFormMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.PostCustomerWalkThroughFormMutation_VariablesAdapter
import com.apollographql.apollo.tornera.selections.PostCustomerWalkThroughFormMutationSelections
import com.apollographql.apollo.tornera.type.CustomerWalkThroughAnswer

/**
 * reservationID is a Kotlin String but is declared as ID! in the document. moveAnswers must be
 * present, but any of its entries may be null, to match [CustomerWalkThroughAnswer]!.
 */
data class PostCustomerWalkThroughFormMutation(
  val reservationID: String,
  val moveAnswers: List<CustomerWalkThroughAnswer?>,
) : Mutation<PostCustomerWalkThroughFormMutation.Data> {
  /**
   * The document declares no non-null type for this field, so the server may send null, and
   * callers must handle null as well as true and false.
   */
  data class Data(
    val postCustomerWalkThroughForm: Boolean?
  ) : Mutation.Data
  
  override fun document() = OPERATION_DOCUMENT
  
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    PostCustomerWalkThroughFormMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }
  
  override fun adapter(): Adapter<Data> =
      PostCustomerWalkThroughFormMutation_ResponseAdapter.Data.obj()
  
  /**
   * Unlike the query root, this builds from the Mutation type so the selections resolve under the
   * mutation root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.apollographql.apollo.tornera.type.Mutation.type
  ).selections(PostCustomerWalkThroughFormMutationSelections.__root).build()
  
  override fun id(): String = OPERATION_ID
  
  override fun name(): String = OPERATION_NAME
  
  companion object {
    const val OPERATION_ID: String =
        "e476470e16b20a8c1cec8dd8afd061d676daec5f97edb01beeabcd47c6e7d3d0"
    
    const val OPERATION_NAME: String = "postCustomerWalkThroughForm"
    
    /**
     * The field selects no subfields because it returns a scalar, so no fragments follow the
     * operation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation postCustomerWalkThroughForm(${'$'}reservationID: ID!, ${'$'}moveAnswers: [CustomerWalkThroughAnswer]!) { postCustomerWalkThroughForm(reservationID: ${'$'}reservationID, moveAnswers: ${'$'}moveAnswers) }"
  }
}
