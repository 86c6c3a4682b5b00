/*
 * Describes the doAuth mutation. The AuthUserInput is its only variable, and serializeVariables
 * passes it to the variables adapter. adapter() parses the reply into Data, and Authenticate keeps
 * the session's AuthFields. AuthFields wraps the same UserFields selection that
 * ConnectStripeMutation uses, so a sign-in and a Stripe connection return users of one fragment
 * type. Because this is a data class, instances with equal user are equal.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.DoAuthMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.DoAuthMutation_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.AuthFields
import com.apollographql.apollo.tornera.selections.DoAuthMutationSelections
import com.apollographql.apollo.tornera.type.AuthUserInput

/**
 * Signs in with the credentials in user; the returned session holds the jwt and the user.
 */
data class DoAuthMutation(
  val user: AuthUserInput
) : Mutation<DoAuthMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole instance, and withDefaultValues is forwarded unchanged.
    DoAuthMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = DoAuthMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(DoAuthMutationSelections.__root)
    .build()

  /**
   * The property is named after the server field authenticate, not the operation name doAuth. It
   * is non-null, so Data always holds a session.
   */
  data class Data(
    val authenticate: Authenticate
  ) : Mutation.Data

  /**
   * __typename sits beside the AuthFields spread, whose jwt and user live in authFields.
   */
  data class Authenticate(
    val __typename: String,
    val authFields: AuthFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "9439cb94aeae4df12563d5caccfffa220fe912e226ae0bb6770aeb5c3a24a829"

    /**
     * AuthFields spreads UserFields, which reaches PhotoFields, AddressFields, CoordinateFields,
     * WorkerStatsFields with RateFields, and PayoutAccountFields. Every one is appended so that
     * each spread has a definition. ${'$'} keeps the variable marker from starting a Kotlin
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation doAuth(${'$'}user: AuthUserInput!) { authenticate(user: ${'$'}user) { __typename ...AuthFields } }  fragment PhotoFields on Image { id url }  fragment AddressFields on Address { line1 line2 city region country postalCode }  fragment CoordinateFields on Coordinates { lat lng }  fragment RateFields on Rate { value threshold updated prompt lookbackPeriod lookbackType }  fragment WorkerStatsFields on WorkerStatsV2 { completedJobs requiredJobs customerRating rank removalRate { __typename ...RateFields } damageRate { __typename ...RateFields } paddingRate { __typename ...RateFields } lateRate { __typename ...RateFields } }  fragment PayoutAccountFields on PayoutAccount { type status }  fragment UserFields on User { id firstName lastName phone email joined joinedTimezone marketCode admiralEffectiveDate admiralEndDate permissions { resource actions } photo { __typename ...PhotoFields } address { __typename ...AddressFields } location { coordinates { __typename ...CoordinateFields } } statsV2 { __typename ...WorkerStatsFields } payoutAccount { __typename ...PayoutAccountFields } skills status twilioAccessToken { token } autoClaim type }  fragment AuthFields on AuthSession { jwt user { __typename ...UserFields } }"

    /**
     * Must equal the name after mutation, which differs from the field authenticate.
     */
    const val OPERATION_NAME: String = "doAuth"
  }
}
