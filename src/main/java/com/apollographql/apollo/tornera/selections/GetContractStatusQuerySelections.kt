/*
 * Describes the selection tree for reading whether a job's contract is approved. It selects the
 * job by id, then its contract, then contract_approved, nested through two private lists.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.ContractState
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.Job
import com.apollographql.apollo.tornera.type.Query

internal object GetContractStatusQuerySelections {
  /**
   * Innermost level: contract_approved is a nullable Boolean, so null is an accepted value.
   */
  private val __contract: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "contract_approved",
          type = GraphQLBoolean.type
      )
      .build()
  )

  /**
   * Job level: contract is nullable, and its selections are __contract. That list must stay
   * declared above this one, because object properties initialize in order.
   */
  private val __job: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "contract",
          type = ContractState.type
      )
      .selections(__contract)
      .build()
  )

  /**
   * The root job field is non-null and takes its id argument from the operation variable id.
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
