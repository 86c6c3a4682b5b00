/*
 * Callable that triggers the job board layout's click listener programmatically.
 */
package com.tornera.tornera.scenes.home

class JobBoardClickAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.jobBoardLConstraintLayout.callOnClick()
    }
}
