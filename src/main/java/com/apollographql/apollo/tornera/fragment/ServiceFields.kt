package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The service a job performs; id, name and description are all required.
 */
data class ServiceFields(
  val id: String,
  val name: String,
  val description: String
) : Fragment.Data
