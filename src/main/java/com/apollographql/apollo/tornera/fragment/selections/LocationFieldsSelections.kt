/*
 * Describes a Location: an id and a timezone as scalars, plus three non-null object fields whose
 * shapes come from the AddressFields, CoordinateFields and PropertyInfoFields root lists. Every
 * object field follows the same pattern, a __typename read followed by an inline fragment limited
 * to one type. Every field here is typed notNull(), so a null in any of them does not fit this
 * selection.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.Address
import com.apollographql.apollo.tornera.type.Coordinates
import com.apollographql.apollo.tornera.type.GraphQLID
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.PropertyInfo

/**
 * Compiled selections of the LocationFields fragment on Location, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object LocationFieldsSelections {
  /**
   * Embeds AddressFieldsSelections.__root behind a fragment conditioned on Address.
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
   * The embedded list belongs to CoordinateFieldsSelections, while the condition names the
   * Coordinates type. TimeLogFieldsSelections reuses the same root list for both of its coordinate
   * fields.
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
   * Embeds PropertyInfoFieldsSelections.__root behind a fragment conditioned on PropertyInfo.
   */
  private val __propertyInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PropertyInfo",
      possibleTypes = listOf("PropertyInfo")
    ).selections(
      selections = PropertyInfoFieldsSelections.__root
    ).build()
  )

  /**
   * Declared last so the three nested lists above are already initialized when it is built.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = Address.type.notNull()
    ).selections(
      selections = __address
    ).build(),
    CompiledField.Builder(
      name = "coordinates",
      type = Coordinates.type.notNull()
    ).selections(
      selections = __coordinates
    ).build(),
    CompiledField.Builder(
      name = "timezone",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "propertyInfo",
      type = PropertyInfo.type.notNull()
    ).selections(
      selections = __propertyInfo
    ).build()
  )
}
