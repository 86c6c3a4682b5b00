/*
 * Holds a rate's value and threshold, updated and prompt text, and lookback period and type, as
 * fragment data.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class RateFields(
  val value: Double,
  val threshold: Double,
  val updated: String,
  val prompt: String,
  val lookbackPeriod: Int,
  val lookbackType: String
) : Fragment.Data
