/*
 * Last step after the PODS photo URLs arrive: it dismisses the loading dialog, then either
 * launches the signature screen or submits the PODS answers, passing the damage URLs along with
 * these URLs.
 */
package com.tornera.tornera.scenes.walkthroughflow

private class PodsPhotosUploadCompletion(
    private val fragment: WalkthroughLandingFragment,
    private val needsLaunchSignature: Boolean,
    private val tvCount: Int,
    private val damageURLS: List<String>,
    private val preSignedURLs: List<String>
) {

    fun complete() {
        fragment.loadingBlockDialog.dismiss()
        if (needsLaunchSignature) {
            fragment.launchSignatureFragment(
                tvCount,
                damageURLS,
                preSignedURLs.toMutableList()
            )
        } else {
            fragment.submitPODSWalkthroughAnswers(damageURLS, preSignedURLs.toMutableList())
        }
    }
}
