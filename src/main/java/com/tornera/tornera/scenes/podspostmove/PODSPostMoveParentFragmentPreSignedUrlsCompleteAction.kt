/*
 * Dismisses the parent's loading dialog, then opens the signature step with a mutable copy of the
 * URLs.
 */
package com.tornera.tornera.scenes.podspostmove

class PreSignedUrlsCompleteAction(
    private val fragment: PODSPostMoveParentFragment,
    private val preSignedURLs: List<String>
) {
    fun complete() {
        fragment.loadingBlockDialog.dismiss()
        fragment.launchSignatureFragment(preSignedURLs.toMutableList())
    }
}
