/*
 * Declares the one navigation action that DamagesExamplesFragment needs from its router.
 */
package com.tornera.tornera.scenes.walkthrough

interface DamagesExamplesRouterInterface {
    fun navigateBack()
}
