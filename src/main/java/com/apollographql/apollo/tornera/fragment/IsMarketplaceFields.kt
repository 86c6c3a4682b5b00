/*
 * Holds a required account code plus an optional market code and marketplace flag.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class IsMarketplaceFields(
  val account_code: String,
  val market_code: String?,
  val is_market_place: Boolean?
) : Fragment.Data
