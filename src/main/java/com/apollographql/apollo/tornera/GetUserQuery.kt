/*
 * Fetches one user by id as a GraphQL query. serializeVariables writes id into the request,
 * document() or id() supplies the operation, and adapter() parses the reply into Data, whose user
 * carries the UserFields fragment. rootField() describes the same selection tree for code that
 * walks the response field by field.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetUserQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetUserQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.UserFields
import com.apollographql.apollo.tornera.selections.GetUserQuerySelections

/**
 * Reads the user id with its permissions, stats and payout account.
 */
data class GetUserQuery(
  val id: String
) : Query<GetUserQuery.Data> {
  /**
   * With persisted queries this hash is sent in place of the full text, so it works only while it
   * matches OPERATION_DOCUMENT exactly.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetUserQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetUserQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetUserQuerySelections.__root)
    .build()

  /**
   * user is non-null, so code reading Data never checks for a missing user.
   */
  data class Data(
    val user: User
  ) : Query.Data

  /**
   * Fragment fields such as id, email or permissions are read through userFields, not from User
   * itself.
   */
  data class User(
    val __typename: String,
    val userFields: UserFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "b1acca9fc991def47042d033b58df27cd67d905af7197d817037d29cd75a7a92"

    /**
     * A getter, so the string is rebuilt on every read; ${'$'} yields a literal dollar sign, which
     * a bare $ would turn into a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getUser(${'$'}id: ID!) { user(id: ${'$'}id) { __typename ...UserFields } }  fragment PhotoFields on Image { id url }  fragment AddressFields on Address { line1 line2 city region country postalCode }  fragment CoordinateFields on Coordinates { lat lng }  fragment RateFields on Rate { value threshold updated prompt lookbackPeriod lookbackType }  fragment WorkerStatsFields on WorkerStatsV2 { completedJobs requiredJobs customerRating rank removalRate { __typename ...RateFields } damageRate { __typename ...RateFields } paddingRate { __typename ...RateFields } lateRate { __typename ...RateFields } }  fragment PayoutAccountFields on PayoutAccount { type status }  fragment UserFields on User { id firstName lastName phone email joined joinedTimezone marketCode admiralEffectiveDate admiralEndDate permissions { resource actions } photo { __typename ...PhotoFields } address { __typename ...AddressFields } location { coordinates { __typename ...CoordinateFields } } statsV2 { __typename ...WorkerStatsFields } payoutAccount { __typename ...PayoutAccountFields } skills status twilioAccessToken { token } autoClaim type }"

    const val OPERATION_NAME: String = "getUser"
  }
}
