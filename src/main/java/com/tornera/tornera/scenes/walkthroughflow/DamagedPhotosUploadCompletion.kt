/*
 * Runs after the damage photo URLs arrive. With PODS photos pending, it hands the URLs and the TV
 * count on to the PODS URL request. Otherwise it dismisses the loading dialog and goes to the
 * signature screen, the PODS submit or the store submit.
 */
package com.tornera.tornera.scenes.walkthroughflow

private class DamagedPhotosUploadCompletion(
    private val fragment: WalkthroughLandingFragment,
    private val tvCount: Int,
    private val needsLaunchSignature: Boolean,
    private val preSignedURLs: List<String>
) {

    fun complete() {
        if (fragment.podsPhotos.isNotEmpty()) {
            fragment.getPreSignedURLSForPodsPhotos(
                tvCount,
                needsLaunchSignature,
                preSignedURLs.toMutableList()
            )
        } else {
            fragment.loadingBlockDialog.dismiss()
            // The signature screen takes precedence over both submits.
            if (needsLaunchSignature) {
                fragment.launchSignatureFragment(tvCount, preSignedURLs.toMutableList())
            } else if (fragment.props.isPODSMove) {
                fragment.submitPODSWalkthroughAnswers(preSignedURLs.toMutableList(), listOf())
            } else {
                fragment.submitWalkthroughAnswersToStore(0, preSignedURLs.toMutableList())
            }
        }
    }
}
