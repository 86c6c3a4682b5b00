/*
 * Describes a variable-free GraphQL query for the list of payout periods as an Apollo Query.
 * document() and id() supply the operation text and its identifier, adapter() turns the response
 * JSON into Data, and rootField() exposes the compiled selections for the root Query type. Each
 * PayoutPeriod in the result pairs its __typename with the fields of the PayoutPeriodListFields
 * fragment.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetPayoutPeriodsQuery_ResponseAdapter
import com.apollographql.apollo.tornera.fragment.PayoutPeriodListFields
import com.apollographql.apollo.tornera.selections.GetPayoutPeriodsQuerySelections

class GetPayoutPeriodsQuery : Query<GetPayoutPeriodsQuery.Data> {
  data class Data(
    val payoutPeriods: List<PayoutPeriod>
  ) : Query.Data

  data class PayoutPeriod(
    val __typename: String,
    val payoutPeriodListFields: PayoutPeriodListFields
  )

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The operation declares no variables, so nothing is written whatever withDefaultValues is.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // This operation has no variables
  }

  override fun adapter(): Adapter<Data> = GetPayoutPeriodsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetPayoutPeriodsQuerySelections.__root)
    .build()

  /**
   * With no properties, any two instances are interchangeable, so equality compares only the
   * runtime class and hashCode stays consistent with it.
   */
  override fun equals(other: Any?) = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()

  companion object {
    const val OPERATION_ID: String = "048d1bf641189b8bd16b83782ba8bca5cff9a4eedde44dbe4e0fe51ed090e2b1"

    const val OPERATION_NAME: String = "getPayoutPeriods"

    // PriceFields is sent along because PayoutPeriodListFields spreads it on totalAmount, and the
    // server needs every spread fragment defined in the same document.
    val OPERATION_DOCUMENT: String
      get() = "query getPayoutPeriods { payoutPeriods { __typename ...PayoutPeriodListFields } }  fragment PriceFields on Price { amount currency }  fragment PayoutPeriodListFields on PayoutPeriod { start end dateToProcessTimestamp totalAmount { __typename ...PriceFields } totalMinutes totalJobs }"
  }
}
