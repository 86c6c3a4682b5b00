package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

/**
 * One answer choice of a job review form field: its id and the label shown for it.
 */
data class MultiAnswerChoiceFields(
  val id: String,
  val label: String
) : Fragment.Data
