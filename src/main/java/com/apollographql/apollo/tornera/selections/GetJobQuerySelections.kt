/*
 * Describes the selection tree of the full job query. It fetches a job by id, and the job object
 * selects __typename and then every field of the shared Job fragment. The argument binding matches
 * the other job-by-id trees here; only the child selections differ.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.JobFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Job
import com.apollographql.apollo.tornera.type.Query

internal object GetJobQuerySelections {
  /**
   * __typename comes before the fragment so the Job type condition can be matched. The fragment's
   * fields come from JobFieldsSelections.__root, which must already be initialized when this list
   * is built.
   */
  private val __job: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "Job",
          possibleTypes = listOf("Job")
      )
      .selections(JobFieldsSelections.__root)
      .build()
  )

  /**
   * A non-null job whose id argument is taken from the operation variable id.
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
