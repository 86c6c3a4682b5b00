/*
 * Holds presigned URLs and passes them to the fragment's submitPreMoveAnswers when submit is
 * called.
 */
package com.tornera.tornera.scenes.moveexperience

internal class PreMoveCompleteAction(
    private val fragment: PreMoveLandingFragment,
    private val preSignedURLs: List<String>,
) {
    fun submit() {
        fragment.submitPreMoveAnswers(preSignedURLs)
    }
}
