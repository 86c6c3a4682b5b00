/*
 * Describes the selection tree that fetches one job by the id variable and reads only its nullable
 * additional_insurance string.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Job
import com.apollographql.apollo.tornera.type.Query

internal object GetCoverageDetailsQuerySelections {
  /**
   * This is the only field selected under job. It is declared before __root so that it is already
   * initialized when __root captures it.
   */
  private val __job: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "additional_insurance",
          type = GraphQLString.type
      )
      .build()
  )

  /**
   * job is non-null, so a null job in the response does not fit this shape. id comes from the
   * operation variable of that name.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "job",
          type = Job.type.notNull()
      )
      .arguments(listOf(
          CompiledArgument.Builder(
              Query.__job_id
          )
          .value(CompiledVariable(name = "id"))
          .build()
      ))
      .selections(__job)
      .build()
  )
}
