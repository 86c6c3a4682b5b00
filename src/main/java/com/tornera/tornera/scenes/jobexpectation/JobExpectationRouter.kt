/*
 * Delivers the checklist outcome to listeners on the parent fragment manager under
 * EXPECTATION_RESULT, then closes the screen.
 */
package com.tornera.tornera.scenes.jobexpectation

import android.os.Bundle
import java.lang.ref.WeakReference

class JobExpectationRouter(fragment: WeakReference<JobExpectationFragment>) : JobRouterInterface {

    private val fragment: WeakReference<JobExpectationFragment> = fragment

    override fun setResultBack(checked: Boolean) {
        val fragmentManager = fragment.get()?.parentFragmentManager

        fragmentManager?.let { fmManager ->
            val result = Bundle().apply {
                putBoolean(JobRouterInterface.CHECKED_EXPECTATION_KEY, checked)
            }

            fmManager.setFragmentResult(JobRouterInterface.EXPECTATION_RESULT, result)
        }
        // If the weak reference has been cleared, both the result and the pop are skipped.
        fragmentManager?.popBackStack()
    }
}
