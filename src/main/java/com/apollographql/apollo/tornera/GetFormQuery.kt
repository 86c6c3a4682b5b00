/*
 * Fetches a job review form through Apollo. reservationID and jobSlotIDs are written by the
 * variables adapter, and the response adapter builds JobReviewForm, whose fragment data in
 * formFields nests pages, fields, answer choices and logic. The document defines every fragment
 * that FormFields reaches, each one reusing the one below it, because GraphQL needs a definition
 * for every spread. The selections object mirrors the same tree, so it and the response adapter
 * must move together with the text.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetFormQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetFormQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.FormFields
import com.apollographql.apollo.tornera.selections.GetFormQuerySelections

/**
 * Reads the job review form of reservationID for the slots in jobSlotIDs, sent as the server
 * argument jobSlotID.
 */
data class GetFormQuery(
  val reservationID: String,
  val jobSlotIDs: List<String>
) : Query<GetFormQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes reservationID and the jobSlotIDs list. Both are required, so each is always written,
    // even when the list is empty.
    GetFormQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetFormQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetFormQuerySelections.__root)
    .build()

  /**
   * jobReviewForm is non-null, so Data always carries one form; there is no empty-form state at
   * this level.
   */
  data class Data(
    val jobReviewForm: JobReviewForm
  ) : Query.Data

  data class JobReviewForm(
    val __typename: String,
    val formFields: FormFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "8a2d837a95bdaa73832e513ab1286c6fbaa28e3176019e2a9942cd2242227e47"

    /**
     * The server argument jobSlotID receives the list variable $jobSlotIDs. [String!]! forbids a
     * null list and null items, but an empty list still passes the type. The fragments are placed
     * after the operation, and GraphQL allows definitions in any order.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getForm(${'$'}reservationID: String!, ${'$'}jobSlotIDs: [String!]!) { jobReviewForm(reservationID: ${'$'}reservationID, jobSlotID: ${'$'}jobSlotIDs) { __typename ...FormFields } }  fragment MultiAnswerChoiceFields on JobReviewMultiAnswerChoice { id label }  fragment FieldLogicFields on JobReviewFieldLogic { fieldOrAnswerChoiceValue actionFieldIds actionFieldHide }  fragment PageLogicFields on JobReviewPageLogic { fieldOrAnswerChoiceValue actionPageIds actionPageExclude }  fragment FormLogicFields on JobReviewFormLogic { fieldLogic { __typename ...FieldLogicFields } pageLogic { __typename ...PageLogicFields } }  fragment FormFieldFields on JobReviewFormField { type id label img imgText required hidden answerChoices { __typename ...MultiAnswerChoiceFields } logic { __typename ...FormLogicFields } }  fragment FormPageFields on JobReviewFormPage { id relationID type title img imgText exclude fields { __typename ...FormFieldFields } }  fragment FormFields on JobReviewForm { id pages { __typename ...FormPageFields } }"

    const val OPERATION_NAME: String = "getForm"
  }
}
