/*
 * Suspending callback that dismisses the fragment's loading block dialog when it is invoked.
 */
package com.tornera.tornera.scenes.resting

internal class DismissLoadingBlockDialogAction(private val fragment: JobRestingFragment): suspend ()
-> Unit
{
    override suspend fun invoke() {
        fragment.loadingBlockDialog.dismiss()
    }
}
