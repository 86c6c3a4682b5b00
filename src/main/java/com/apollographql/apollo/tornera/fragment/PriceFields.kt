/*
 * Holds an integer amount and its currency string as fragment data.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class PriceFields(
  val amount: Int,
  val currency: String
) : Fragment.Data
