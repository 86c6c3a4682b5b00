/*
 * Compiled selections for the claimableJobs query. It takes no arguments and returns one non-null
 * JobsResult, read entirely through the shared JobsResultFieldsSelections fragment.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.JobsResultFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.JobsResult

object GetClaimableJobsQuerySelections {
  /**
   * __typename is selected alongside the fragment so its JobsResult type condition can be checked.
   * This list must be declared above __root, which captures it.
   */
  private val __claimableJobs: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JobsResult",
      possibleTypes = listOf("JobsResult")
    ).selections(JobsResultFieldsSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "claimableJobs", type = JobsResult.type.notNull()
    ).selections(__claimableJobs).build()
  )
}
