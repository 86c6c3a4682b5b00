/*
 * Same shape as the claimable-jobs selections, but on the claimedJobs field: no arguments, a
 * non-null JobsResult, and all fields taken from JobsResultFieldsSelections, so changing that
 * fragment changes both queries.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.JobsResultFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.JobsResult

object GetClaimedJobsQuerySelections {
  /**
   * Declared before __root, which embeds it at object initialization. __typename lets the
   * fragment's type condition be matched.
   */
  private val __claimedJobs: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "JobsResult",
      possibleTypes = listOf("JobsResult")
    ).selections(JobsResultFieldsSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "claimedJobs", type = JobsResult.type.notNull()
    ).selections(__claimedJobs).build()
  )
}
