/*
 * Starts the answer submission by choosing the first step that applies: damage photo URL requests,
 * then PODS photo URL requests, else a direct PODS or store submit with no photos.
 */
package com.tornera.tornera.scenes.walkthroughflow

private class AnswersSubmission(private val fragment: WalkthroughLandingFragment) {

    fun complete() {
        if (fragment.damagePhotos.isNotEmpty()) {
            fragment.getPreSingedURLSForDamagedPhotos(0, false)
        } else if (fragment.podsPhotos.isNotEmpty()) {
            fragment.getPreSignedURLSForPodsPhotos(0, false)
        } else if (fragment.props.isPODSMove) {
            fragment.submitPODSWalkthroughAnswers(
                podPhotos = listOf(),
                damagedPhotos = listOf()
            )
        } else {
            fragment.submitWalkthroughAnswersToStore(unboxedTVCount = 0, photos = listOf())
        }
    }
}
