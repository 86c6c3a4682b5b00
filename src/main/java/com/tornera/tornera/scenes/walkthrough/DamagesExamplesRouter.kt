/*
 * Pops the back stack for DamagesExamplesFragment and holds the fragment only through a weak
 * reference.
 */
package com.tornera.tornera.scenes.walkthrough

import com.tornera.tornera.MainActivity
import java.lang.ref.WeakReference

class DamagesExamplesRouter(fragment: DamagesExamplesFragment) : DamagesExamplesRouterInterface {

    private var fragment: WeakReference<DamagesExamplesFragment> = WeakReference(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateBack() {
        // Does nothing if the fragment has been collected or its activity is not a MainActivity.
        val activity = this.fragment.get()?.activity as? MainActivity
        activity?.supportFragmentManager?.popBackStackImmediate()
    }
}
