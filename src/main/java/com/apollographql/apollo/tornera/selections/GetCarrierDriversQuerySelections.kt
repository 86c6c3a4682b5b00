/*
 * Compiled selection tree for the drivers query, which takes no arguments. A drivers field of type
 * DriversResult contains a second field, also named drivers, that holds a list of User values,
 * each read through CarrierDriverFieldsSelections.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.CarrierDriverFieldsSelections
import com.apollographql.apollo.tornera.type.DriversResult
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.User

object GetCarrierDriversQuerySelections {
  /**
   * Innermost level, applied to each User in the inner drivers list. It is declared first because
   * __drivers captures it during initialization, and __root in turn captures __drivers.
   */
  private val __drivers1: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "User",
      possibleTypes = listOf("User")
    ).selections(CarrierDriverFieldsSelections.__root).build()
  )

  private val __drivers: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "drivers", type = User.type.list()
    ).selections(__drivers1).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "drivers", type = DriversResult.type
    ).selections(__drivers).build()
  )
}
