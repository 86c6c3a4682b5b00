package com.tornera.tornera.scenes.jobexpectation

interface JobRouterInterface {

    /**
     * True if the user checked all items.
     */
    fun setResultBack(checked: Boolean)

    companion object {
        // The result bundle is published under EXPECTATION_RESULT and stores its Boolean under
        // this key. Listeners must use both names.
        const val CHECKED_EXPECTATION_KEY = "checked_expectation_key"
        const val EXPECTATION_RESULT = "expectation_result"
    }
}
