/*
 * Describes the backgroundReportURL query's shape: a nullable BGReportURL object holding a
 * required url string and an optional status string.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.BGReportURL
import com.apollographql.apollo.tornera.type.GraphQLString

object BackgroundReportURLQuerySelections {
  /**
   * Only url carries notNull, so a report with no status still fits this shape, while a report
   * with no url does not.
   */
  private val __backgroundReportURL: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "backgroundReportURL",
      type = BGReportURL.type
    ).selections(__backgroundReportURL).build(),
  )
}
