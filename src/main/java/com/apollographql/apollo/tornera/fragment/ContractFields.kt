/*
 * Holds a contract's approval flag and PDF link, either of which may be null.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class ContractFields(
  val contract_approved: Boolean?,
  val contract_pdf_url: String?
) : Fragment.Data
