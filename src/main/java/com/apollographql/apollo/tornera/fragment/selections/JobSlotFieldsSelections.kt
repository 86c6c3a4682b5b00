/*
 * Lists the fields read for a JobSlot, together with the nested shapes of its user, pay, bonuses
 * and timeLog objects. Each private list pairs a __typename read with an inline fragment that
 * embeds another object's root list, so the shapes of those nested objects are defined in
 * UserSlotFields, PriceFields, BonusFields and TimeLogFields and pulled in by reference. Only one
 * field, reviewed, carries a condition, so the set of selected fields depends on a query variable.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledCondition
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.Bonus
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLID
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Price
import com.apollographql.apollo.tornera.type.TimeLog
import com.apollographql.apollo.tornera.type.User

/**
 * Compiled selections of the JobSlotFields fragment on JobSlot, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object JobSlotFieldsSelections {
  /**
   * user is nullable in __root. When it is present, the UserSlotFields selections apply only if
   * __typename reads User.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(
      selections = UserSlotFieldsSelections.__root
    ).build()
  )

  /**
   * Selects pay, which is nullable. Price is the only possible type, so the PriceFields selections
   * apply whenever __typename reads Price.
   */
  private val __pay: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Price",
      possibleTypes = listOf("Price")
    ).selections(
      selections = PriceFieldsSelections.__root
    ).build()
  )

  /**
   * Applied to each element of bonuses, which is typed notNull().list(). The list itself may be
   * null, but no entry inside it may be null.
   */
  private val __bonuses: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Bonus",
      possibleTypes = listOf("Bonus")
    ).selections(
      selections = BonusFieldsSelections.__root
    ).build()
  )

  /**
   * timeLog is the one non-null object field of a slot. Its TimeLogFields selections in turn nest
   * coordinate selections.
   */
  private val __timeLog: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TimeLog",
      possibleTypes = listOf("TimeLog")
    ).selections(
      selections = TimeLogFieldsSelections.__root
    ).build()
  )

  /**
   * claimable is a required boolean, while all four clock-in and clock-out strings are nullable.
   * CompiledCondition("includeReviewed", false) has its inverted flag false, so reviewed is
   * selected only when the includeReviewed variable is true. With includeReviewed = false,
   * reviewed is dropped from the selection and is absent from the result.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "skill",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "claimable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "clockInDatetime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "clockInTimezone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "clockOutDatetime",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "clockOutTimezone",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).selections(
      selections = __user
    ).build(),
    CompiledField.Builder(
      name = "pay",
      type = Price.type
    ).selections(
      selections = __pay
    ).build(),
    CompiledField.Builder(
      name = "bonuses",
      type = Bonus.type.notNull().list()
    ).selections(
      selections = __bonuses
    ).build(),
    CompiledField.Builder(
      name = "timeLog",
      type = TimeLog.type.notNull()
    ).selections(
      selections = __timeLog
    ).build(),
    CompiledField.Builder(
      name = "reviewed",
      type = GraphQLBoolean.type
    ).condition(listOf(CompiledCondition("includeReviewed", false))).build(),
    CompiledField.Builder(
      name = "assignmentMethod",
      type = GraphQLString.type
    ).build()
  )
}
