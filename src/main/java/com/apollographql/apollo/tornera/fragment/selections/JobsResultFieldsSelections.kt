/*
 * Describes one page of jobs: a non-null cursor string and a results list whose entries take the
 * JobListFields shape. This links this selection to JobListFieldsSelections and, through it, to
 * the service and slot selections.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Job

/**
 * Compiled selections of the JobsResultFields fragment on JobsResult, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object JobsResultFieldsSelections {
  /**
   * Each result is checked against the Job type name before the embedded JobListFields selections
   * apply.
   */
  private val __results: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Job",
      possibleTypes = listOf("Job")
    ).selections(
      selections = JobListFieldsSelections.__root
    ).build()
  )

  /**
   * results is list().notNull(): the list must be present, but individual entries may be null,
   * unlike the fully non-null slots lists.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "results",
      type = Job.type.list().notNull()
    ).selections(
      selections = __results
    ).build()
  )
}
