/*
 * Returns the same fragment it was given, on every call.
 */
package com.tornera.tornera.scenes.payoutdetails.fragment

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProvider(
  private val fragment: Fragment,
) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}
