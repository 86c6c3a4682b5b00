/*
 * Returns the fragment it was built with each time it is invoked.
 */
package com.tornera.tornera.scenes.availability

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

private class ViewModelsFragmentLambda(private val fragment: Fragment) : Lambda(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
