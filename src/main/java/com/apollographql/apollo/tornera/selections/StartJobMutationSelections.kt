/*
 * Describes the startJob mutation, which takes its jobID argument from the operation variable
 * jobId, spelled differently from the argument. It returns a nullable JobResult. The result's
 * seven scalar fields are listed directly, not pulled in through a shared fragment.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.JobResult
import com.apollographql.apollo.tornera.type.Mutation
import com.apollographql.apollo.tornera.type.Time

public object StartJobMutationSelections {
  /**
   * Fields read from JobResult. code, createdAt and jobLeadCode are non-null, so a present result
   * lacking any of them does not fit this shape. updatedAt, status, serviceCode and orderCode may
   * be null. No __typename is selected, since no fragment needs a type check.
   */
  private val startJob: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Time.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "updatedAt",
      type = Time.type
    )
        .build(),
    CompiledField.Builder(
      name = "jobLeadCode",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "serviceCode",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "orderCode",
      type = GraphQLString.type
    )
        .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "startJob",
      type = JobResult.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(Mutation.__startJob_jobID)
              .value(CompiledVariable("jobId"))
              .build()
        ))
        .selections(startJob)
        .build()
    )
}
