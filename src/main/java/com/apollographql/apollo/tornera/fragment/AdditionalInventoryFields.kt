/*
 * Holds a nullable slug, display name and count from the fragment.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class AdditionalInventoryFields(
  val slug: String?,
  val prettyName: String?,
  val count: Int?
) : Fragment.Data
