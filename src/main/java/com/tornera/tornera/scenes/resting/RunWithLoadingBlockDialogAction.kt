package com.tornera.tornera.scenes.resting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RunWithLoadingBlockDialogAction(
    private val block: suspend () -> Unit,
    private val fragment: JobRestingFragment): suspend () -> Unit
{
    override suspend fun invoke() {
        // The dialog is dismissed after the block finishes, whether it returns or throws.
        try {
            block()
        } finally {
            // Dismissal is moved to the main thread because the block may run elsewhere.
            withContext(Dispatchers.Main) {
                fragment.loadingBlockDialog.dismiss()
            }
        }
    }
}
