/*
 * Describes the full User selection of the UserFields fragment: many scalar fields, plus object
 * fields whose subselections are the private lists above __root. Most of those lists only add
 * __typename and spread a fragment owned by another Selections object: PhotoFields, AddressFields,
 * CoordinateFields, WorkerStatsFields or PayoutAccountFields. Editing one of those shared objects
 * changes what is fetched here as well. Nullability lives in each type expression: notNull() marks
 * a required field, and a bare type such as email or photo may come back null.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.Address
import com.apollographql.apollo.tornera.type.Coordinates
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLID
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Image
import com.apollographql.apollo.tornera.type.Location
import com.apollographql.apollo.tornera.type.PayoutAccount
import com.apollographql.apollo.tornera.type.Permission
import com.apollographql.apollo.tornera.type.TwilioAccessToken
import com.apollographql.apollo.tornera.type.WorkerStatsV2

/**
 * Compiled selections of the UserFields fragment on User, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object UserFieldsSelections {
  /**
   * Each permission has a required resource string and a required actions array. The actions type
   * is notNull().list().notNull(), so neither the array nor any element may be null, though the
   * array may be empty.
   */
  private val __permissions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "resource",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "actions",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * Subfields of photo are __typename followed by the Image spread from
   * PhotoFieldsSelections.__root. UserSlotFieldsSelections uses this same shape for its photo.
   */
  private val __photo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image",
      possibleTypes = listOf("Image")
    ).selections(
      selections = PhotoFieldsSelections.__root
    ).build()
  )

  /**
   * Address subfields follow the same pattern of typename plus spread, sourced from
   * AddressFieldsSelections.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Address",
      possibleTypes = listOf("Address")
    ).selections(
      selections = AddressFieldsSelections.__root
    ).build()
  )

  /**
   * Coordinate subfields come from CoordinateFieldsSelections, and __location below refers to this
   * list.
   */
  private val __coordinates: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Coordinates",
      possibleTypes = listOf("Coordinates")
    ).selections(
      selections = CoordinateFieldsSelections.__root
    ).build()
  )

  /**
   * location selects no __typename, only coordinates. The coordinates field is required inside a
   * location even though location itself may be null.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "coordinates",
      type = Coordinates.type.notNull()
    ).selections(
      selections = __coordinates
    ).build()
  )

  /**
   * statsV2 pulls in the whole WorkerStatsFields tree, including its four nested Rate objects.
   */
  private val __statsV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "WorkerStatsV2",
      possibleTypes = listOf("WorkerStatsV2")
    ).selections(
      selections = WorkerStatsFieldsSelections.__root
    ).build()
  )

  /**
   * payoutAccount subfields come from PayoutAccountFieldsSelections behind a __typename.
   */
  private val __payoutAccount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PayoutAccount",
      possibleTypes = listOf("PayoutAccount")
    ).selections(
      selections = PayoutAccountFieldsSelections.__root
    ).build()
  )

  /**
   * Only the token string is selected from the twilioAccessToken object.
   */
  private val __twilioAccessToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "token",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * The required fields are id, firstName, lastName, phone, joined, joinedTimezone, permissions,
   * skills, status and twilioAccessToken; every other field may be null. joined is an Int, while
   * admiralEffectiveDate and admiralEndDate are plain strings.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "joined",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "joinedTimezone",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "marketCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "admiralEffectiveDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "admiralEndDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "permissions",
      type = Permission.type.notNull().list().notNull()
    ).selections(
      selections = __permissions
    ).build(),
    CompiledField.Builder(
      name = "photo",
      type = Image.type
    ).selections(
      selections = __photo
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = Address.type
    ).selections(
      selections = __address
    ).build(),
    CompiledField.Builder(
      name = "location",
      type = Location.type
    ).selections(
      selections = __location
    ).build(),
    CompiledField.Builder(
      name = "statsV2",
      type = WorkerStatsV2.type
    ).selections(
      selections = __statsV2
    ).build(),
    CompiledField.Builder(
      name = "payoutAccount",
      type = PayoutAccount.type
    ).selections(
      selections = __payoutAccount
    ).build(),
    CompiledField.Builder(
      name = "skills",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "twilioAccessToken",
      type = TwilioAccessToken.type.notNull()
    ).selections(
      selections = __twilioAccessToken
    ).build(),
    CompiledField.Builder(
      name = "autoClaim",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )
}
