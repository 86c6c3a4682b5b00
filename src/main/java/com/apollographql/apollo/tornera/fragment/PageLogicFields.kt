/*
 * Fragment data holding two string lists and a boolean, filled and written by its response
 * adapter.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class PageLogicFields(
  val fieldOrAnswerChoiceValue: List<String>,
  val actionPageIds: List<String>,
  val actionPageExclude: Boolean
) : Fragment.Data
