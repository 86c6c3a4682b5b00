/*
 * Pops the hosting MainActivity's fragment back stack on behalf of the scores fragment, which it
 * holds only weakly.
 */
package com.tornera.tornera.scenes.scores

import com.tornera.tornera.MainActivity
import java.lang.ref.WeakReference

class ScoresRouter(fragment: ScoresFragment) : ScoresRouterInterface {

    private var fragment: WeakReference<ScoresFragment?> = WeakReference(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateBack() {
        // Does nothing once the fragment is collected or sits in another activity.
        fragment.get()?.let {
            (it.activity as? MainActivity)?.supportFragmentManager?.popBackStackImmediate()
        }
    }
}
