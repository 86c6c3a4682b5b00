/*
 * Defines a GraphQL query that fetches one payout period selected by startDate, following Apollo's
 * Query contract. serializeVariables hands the instance to the generated variables adapter so that
 * startDate is written into the request. adapter() parses the response into Data, and rootField()
 * gives the compiled selection tree. The resulting PayoutPeriod carries __typename plus the
 * PayoutPeriodFields fragment, which nests totals, a summary and the individual payouts.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetPayoutsPeriodQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetPayoutsPeriodQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.PayoutPeriodFields
import com.apollographql.apollo.tornera.selections.GetPayoutsPeriodQuerySelections

/**
 * As a data class, two queries are equal exactly when their startDate values match.
 */
data class GetPayoutsPeriodQuery(
  val startDate: Int
) : Query<GetPayoutsPeriodQuery.Data> {
  data class Data(
    val payoutPeriod: PayoutPeriod
  ) : Query.Data

  data class PayoutPeriod(
    val __typename: String,
    val payoutPeriodFields: PayoutPeriodFields
  )

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // this is passed so the adapter can read startDate; the GraphQL type is Int!, matching the
    // non-null Kotlin Int.
    GetPayoutsPeriodQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetPayoutsPeriodQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetPayoutsPeriodQuerySelections.__root)
    .build()

  companion object {
    const val OPERATION_ID: String = "c7ee8ff3285bf2f1c4c06160c1181480268763fe407e64c9d20837dbbf6600cd"

    const val OPERATION_NAME: String = "getPayoutsPeriod"

    // Each ${'$'} yields a literal dollar sign, so Kotlin does not treat $startDate as a template.
    // The fragments after the operation are all those PayoutPeriodFields reaches, directly or
    // through PayoutSummaryFields and PayoutFields.
    val OPERATION_DOCUMENT: String
      get() = "query getPayoutsPeriod(${'$'}startDate: Int!) { payoutPeriod(startDate: ${'$'}startDate) { __typename ...PayoutPeriodFields } }  fragment PriceFields on Price { amount currency }  fragment PayoutItemFields on PayoutItem { type amount { __typename ...PriceFields } }  fragment PayoutSummaryFields on PayoutSummary { payoutItems { __typename ...PayoutItemFields } }  fragment PayoutFields on Payout { type description totalAmount { __typename ...PriceFields } payoutItems { __typename ...PayoutItemFields } }  fragment PayoutPeriodFields on PayoutPeriod { start end dateToProcessTimestamp totalAmount { __typename ...PriceFields } totalMinutes totalJobs summary { __typename ...PayoutSummaryFields } payouts { __typename ...PayoutFields } }"
  }
}
