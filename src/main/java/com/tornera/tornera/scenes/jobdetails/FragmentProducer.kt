/*
 * Wraps a fixed Fragment as a function returning that same fragment each call.
 */
package com.tornera.tornera.scenes.jobdetails

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
