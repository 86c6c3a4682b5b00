/*
 * Selects a PayoutAccount's type and status, both non-null enum values of PaymentProvider and
 * PayoutAccountStatus, with no nested objects.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.PaymentProvider
import com.apollographql.apollo.tornera.type.PayoutAccountStatus

/**
 * Compiled selections of the PayoutAccountFields fragment on PayoutAccount, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object PayoutAccountFieldsSelections {
  /**
   * Both entries are required, so a missing type or status does not fit this selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = PaymentProvider.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = PayoutAccountStatus.type.notNull()
    ).build()
  )
}
