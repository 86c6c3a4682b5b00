/*
 * Holds two required strings, id and url, taken from a response.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class PhotoFields(
  val id: String,
  val url: String
) : Fragment.Data
