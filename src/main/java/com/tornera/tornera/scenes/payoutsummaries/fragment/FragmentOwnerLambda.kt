/*
 * Wraps one Fragment as a no-argument function that returns it.
 */
package com.tornera.tornera.scenes.payoutsummaries.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
