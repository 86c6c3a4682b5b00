/*
 * Declares the back-navigation contract that ScoresRouter implements for the scores screen.
 */
package com.tornera.tornera.scenes.scores

interface ScoresRouterInterface {
    fun navigateBack()
}
