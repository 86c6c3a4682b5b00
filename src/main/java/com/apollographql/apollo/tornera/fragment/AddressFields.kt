/*
 * Plain value holder for six non-null address strings, all required by its adapter.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class AddressFields(
  val line1: String,
  val line2: String,
  val city: String,
  val region: String,
  val country: String,
  val postalCode: String,
) : Fragment.Data
