/*
 * Wraps the updateUser mutation, whose seven variables are all optional, so a caller sets only the
 * fields to change. serializeVariables passes them to UpdateUserMutation_VariablesAdapter.
 * adapter() reads the reply into Data, whose UpdateUser embeds the AuthFields fragment holding the
 * session and the user. rootField() gives the same response shape as a field tree for the
 * normalized cache.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.UpdateUserMutation_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.UpdateUserMutation_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.AuthFields
import com.apollographql.apollo.tornera.selections.UpdateUserMutationSelections
import com.apollographql.apollo.tornera.type.AddressInput

/**
 * Updates the fields of the signed-in user that are present; the returned session carries a new
 * jwt.
 */
data class UpdateUserMutation(
  val firstName: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val email: Optional<String?> = Optional.Absent,
  val phone: Optional<String?> = Optional.Absent,
  val shirt_size: Optional<String?> = Optional.Absent,
  val address: Optional<AddressInput?> = Optional.Absent,
  val autoClaim: Optional<Boolean?> = Optional.Absent
) : Mutation<UpdateUserMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each parameter defaults to Optional.Absent, which Apollo leaves out of the request, while
    // Optional.Present(null) sends an explicit null. For example, UpdateUserMutation(autoClaim =
    // Optional.Present(true)) sends autoClaim as its only variable.
    UpdateUserMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = UpdateUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(UpdateUserMutationSelections.__root)
    .build()

  /**
   * updateUser is non-null, so a parsed Data always carries the session.
   */
  data class Data(
    val updateUser: UpdateUser
  ) : Mutation.Data

  /**
   * __typename is selected before the spread, and authFields is read from the same JSON object.
   */
  data class UpdateUser(
    val __typename: String,
    val authFields: AuthFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "8547d0e44f7543598cd68f595c6ae09719c347ab1adb009b02e7733805d6ebb0"

    /**
     * The fragment chain runs from AuthFields to UserFields. UserFields spreads PhotoFields,
     * AddressFields, CoordinateFields, WorkerStatsFields and PayoutAccountFields, and
     * WorkerStatsFields in turn spreads RateFields four times. Each fragment must appear in this
     * text once. The argument shirt_size keeps its underscore because it must match the schema
     * exactly, and the Kotlin parameter uses the same name.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation updateUser(${'$'}firstName: String, ${'$'}lastName: String, ${'$'}email: String, ${'$'}phone: String, ${'$'}shirt_size: String, ${'$'}address: AddressInput, ${'$'}autoClaim: Boolean) { updateUser(firstName: ${'$'}firstName, lastName: ${'$'}lastName, email: ${'$'}email, phone: ${'$'}phone, shirt_size: ${'$'}shirt_size, address: ${'$'}address, autoClaim: ${'$'}autoClaim) { __typename ...AuthFields } }  fragment PhotoFields on Image { id url }  fragment AddressFields on Address { line1 line2 city region country postalCode }  fragment CoordinateFields on Coordinates { lat lng }  fragment RateFields on Rate { value threshold updated prompt lookbackPeriod lookbackType }  fragment WorkerStatsFields on WorkerStatsV2 { completedJobs requiredJobs customerRating rank removalRate { __typename ...RateFields } damageRate { __typename ...RateFields } paddingRate { __typename ...RateFields } lateRate { __typename ...RateFields } }  fragment PayoutAccountFields on PayoutAccount { type status }  fragment UserFields on User { id firstName lastName phone email joined joinedTimezone marketCode admiralEffectiveDate admiralEndDate permissions { resource actions } photo { __typename ...PhotoFields } address { __typename ...AddressFields } location { coordinates { __typename ...CoordinateFields } } statsV2 { __typename ...WorkerStatsFields } payoutAccount { __typename ...PayoutAccountFields } skills status twilioAccessToken { token } autoClaim type }  fragment AuthFields on AuthSession { jwt user { __typename ...UserFields } }"

    const val OPERATION_NAME: String = "updateUser"
  }
}
