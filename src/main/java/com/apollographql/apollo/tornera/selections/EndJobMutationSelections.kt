/*
 * Describes the endJob mutation: a nullable JobResult field picked by one variable, from which
 * seven fields are read directly, with no fragment and no __typename. Three of them (code,
 * createdAt and jobLeadCode) are non-null; the other four may be null.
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

object EndJobMutationSelections {
  /**
   * createdAt and updatedAt use the schema's Time type rather than GraphQLString. Only createdAt
   * is non-null, so a job that was never updated still fits this shape.
   */
  private val __endJob: List<CompiledSelection> = listOf(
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
    ).build(),
  )

  /**
   * The argument definition is jobID, but its value comes from a variable named jobId. The value
   * is looked up by that variable name, so the string here must match the variable the operation
   * declares, not the argument's name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "endJob",
      type = JobResult.type
    ).arguments(listOf(
      CompiledArgument.Builder(Mutation.__endJob_jobID).value(CompiledVariable("jobId")).build()
    )).selections(__endJob).build(),
  )
}
