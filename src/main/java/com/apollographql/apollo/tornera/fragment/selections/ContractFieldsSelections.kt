/*
 * Lists the two ContractState fields that the ContractFields fragment requests: the approval flag
 * and the PDF URL.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLString

/**
 * Compiled selections of the ContractFields fragment on ContractState, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object ContractFieldsSelections {
  /**
   * Neither field is notNull, so a contract state with both values null still reads successfully.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contract_approved",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "contract_pdf_url",
      type = GraphQLString.type
    ).build()
  )
}
