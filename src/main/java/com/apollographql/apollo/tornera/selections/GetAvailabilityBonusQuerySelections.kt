/*
 * Compiled selection for a single bonus lookup. getAvailabilityBonusV2 takes startTime from the
 * operation variables and returns an object whose only selected field, BonusAmount, is a nullable
 * float.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.tornera.type.AvailabilityBonusV2
import com.apollographql.apollo.tornera.type.GraphQLFloat
import com.apollographql.apollo.tornera.type.Query

object GetAvailabilityBonusQuerySelections {
  private val __getAvailabilityBonusV2: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "BonusAmount", type = GraphQLFloat.type
    ).build()
  )

  /**
   * The result object and BonusAmount are both nullable, so a missing bonus can show up at either
   * level.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "getAvailabilityBonusV2", type = AvailabilityBonusV2.type
    ).arguments(listOf(
      CompiledArgument.Builder(Query.__getAvailabilityBonusV2_startTime).value(CompiledVariable("startTime")).build()
    )).selections(__getAvailabilityBonusV2).build()
  )
}
