/*
 * Declares the routes the move-conditions screen can take: back, the clipboard and examples
 * screens, answers, release of liability, the thank-you interstitial and the resting screen. The
 * parent and addToBackStack arguments let callers decide whether the interstitial can come back to
 * this screen.
 */
package com.tornera.tornera.scenes.walkthrough

import com.tornera.tornera.scenes.walkthrough.clipboard.ClipboardListener
import com.tornera.bellhopsredux.state.walkthroughquestion.models.WalkthroughQuestion
import java.util.UUID

interface MoveConditionsRouterInterface {
    fun navigateBack()
    fun navigateToDamagesTabbed(clipboardListener: ClipboardListener)
    fun moveToExamples()
    fun moveToAnswers(questions: List<WalkthroughQuestion>)
    fun navigateToReleaseOfLiability()
    fun navigateToInterstitial(jobId: UUID, toFragment: InterstitialFragment.ToFragment, parent: MoveConditionsFragment?, addToBackStack: Boolean)
    fun navigateToResting(jobId: UUID)
}
