/*
 * Describes the updateJob mutation, which takes a single input variable and returns a JobResult.
 * The fields of that JobResult are listed directly, with no fragment and no __typename selection.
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

public object UpdateJobMutationSelections {
  /**
   * The fields code, createdAt and jobLeadCode are non-null. The fields updatedAt, status,
   * serviceCode and orderCode may each come back as null.
   */
  private val __updateJob: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "updatedAt",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "jobLeadCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "serviceCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "orderCode",
      type = GraphQLString.type
    ).build()
  )

  /**
   * JobResult.type has no notNull, so the whole updateJob result may be null. In that case none of
   * the nested fields are read.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateJob",
      type = JobResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__updateJob_input).apply {
        value(CompiledVariable("input"))
      }.build()
    ))
        .selections(__updateJob)
        .build()
  )

}
