/*
 * Describes the connectStripe mutation. authCode is its only variable, and serializeVariables
 * passes it to the variables adapter. adapter() parses the reply into Data, and ConnectStripe
 * keeps the returned user's UserFields. DoAuthMutation uses the same UserFields selection, so both
 * replies share one user fragment type. Because this is a data class, instances with the same
 * authCode are equal.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.ConnectStripeMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.ConnectStripeMutation_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.UserFields
import com.apollographql.apollo.tornera.selections.ConnectStripeMutationSelections

/**
 * Connects the worker's Stripe account with the OAuth authCode and returns the updated user.
 */
data class ConnectStripeMutation(
  val authCode: String
) : Mutation<ConnectStripeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole instance, and withDefaultValues is forwarded unchanged.
    ConnectStripeMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ConnectStripeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(ConnectStripeMutationSelections.__root)
    .build()

  /**
   * connectStripe is declared non-null, so Data always holds the updated user.
   */
  data class Data(
    val connectStripe: ConnectStripe
  ) : Mutation.Data

  /**
   * __typename sits beside the UserFields spread, and the user's fields live in userFields.
   */
  data class ConnectStripe(
    val __typename: String,
    val userFields: UserFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "a6ae6b07d00bba70bab0d5f036a444a450cbe2677122bdbb06f24a040028d61e"

    /**
     * UserFields pulls in PhotoFields, AddressFields, CoordinateFields, WorkerStatsFields and
     * PayoutAccountFields, so all of them are appended. WorkerStatsFields itself uses RateFields
     * for four rates. permissions, location and the access token are selected inline, without
     * __typename or fragments.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation connectStripe(${'$'}authCode: String!) { connectStripe(authCode: ${'$'}authCode) { __typename ...UserFields } }  fragment PhotoFields on Image { id url }  fragment AddressFields on Address { line1 line2 city region country postalCode }  fragment CoordinateFields on Coordinates { lat lng }  fragment RateFields on Rate { value threshold updated prompt lookbackPeriod lookbackType }  fragment WorkerStatsFields on WorkerStatsV2 { completedJobs requiredJobs customerRating rank removalRate { __typename ...RateFields } damageRate { __typename ...RateFields } paddingRate { __typename ...RateFields } lateRate { __typename ...RateFields } }  fragment PayoutAccountFields on PayoutAccount { type status }  fragment UserFields on User { id firstName lastName phone email joined joinedTimezone marketCode admiralEffectiveDate admiralEndDate permissions { resource actions } photo { __typename ...PhotoFields } address { __typename ...AddressFields } location { coordinates { __typename ...CoordinateFields } } statsV2 { __typename ...WorkerStatsFields } payoutAccount { __typename ...PayoutAccountFields } skills status twilioAccessToken { token } autoClaim type }"

    /**
     * Must equal the name after mutation in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "connectStripe"
  }
}
