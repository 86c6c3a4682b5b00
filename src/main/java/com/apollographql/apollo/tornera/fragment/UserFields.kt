/*
 * Holds one user's profile as a typed Apollo fragment result. Scalar fields sit directly on
 * UserFields, while nested objects are wrapped in small classes that pair __typename with a reused
 * fragment type; nullable types mark values that can be null.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class UserFields(
  val id: String,
  val firstName: String,
  val lastName: String,
  val phone: String,
  val email: String?,
  val joined: Int,
  val joinedTimezone: String,
  val marketCode: String?,
  val admiralEffectiveDate: String?,
  val admiralEndDate: String?,
  val permissions: List<Permission?>,
  val photo: Photo?,
  val address: Address?,
  val location: Location?,
  val statsV2: StatsV2?,
  val payoutAccount: PayoutAccount?,
  val skills: List<String>,
  val status: String,
  val twilioAccessToken: TwilioAccessToken,
  val autoClaim: Boolean?,
  val type: String?
) : Fragment.Data {
  /**
   * Both the permissions list and each actions list allow null entries, so callers must handle
   * nulls before use.
   */
  data class Permission(
    val resource: String,
    val actions: List<String?>
  )

  data class Photo(
    val __typename: String,
    val photoFields: PhotoFields
  )

  data class Address(
    val __typename: String,
    val addressFields: AddressFields
  )

  data class Coordinates(
    val __typename: String,
    val coordinateFields: CoordinateFields
  )

  /**
   * Has no __typename of its own and reaches CoordinateFields through two levels of wrapping.
   */
  data class Location(
    val coordinates: Coordinates
  )

  data class StatsV2(
    val __typename: String,
    val workerStatsFields: WorkerStatsFields
  )

  data class PayoutAccount(
    val __typename: String,
    val payoutAccountFields: PayoutAccountFields
  )

  /**
   * Both this class and token are non-null, so every UserFields carries a token string.
   */
  data class TwilioAccessToken(
    val token: String
  )
}
