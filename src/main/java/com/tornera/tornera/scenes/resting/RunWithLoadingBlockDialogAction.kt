package com.tornera.tornera.scenes.resting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RunWithLoadingBlockDialogAction(
    private val block: suspend () -> Unit,
    private val fragment: JobRestingFragment): suspend () -> Unit
{
    override suspend fun invoke() {
        // The dialog is dismissed only after the block returns; if the block throws, it stays
        // open.
        block()
        // Dismissal is moved to the main thread because the block may run elsewhere.
        withContext(Dispatchers.Main) {
            fragment.loadingBlockDialog.dismiss()
        }
    }
}
