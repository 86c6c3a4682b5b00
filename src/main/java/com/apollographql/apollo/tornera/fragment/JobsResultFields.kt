/*
 * Holds a page cursor and a list of results, each pairing __typename with JobListFields fragment
 * data.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class JobsResultFields(
  val cursor: String,
  val results: List<Result>,
) : Fragment.Data {
  data class Result(
    val __typename: String,
    val jobListFields: JobListFields,
  )
}
