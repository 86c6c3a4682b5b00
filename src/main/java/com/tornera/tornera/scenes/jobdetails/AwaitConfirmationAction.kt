package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.dialogs.ConfirmationDialog

/**
 * Shows a [ConfirmationDialog] over this screen and suspends until the user answers it.
 */
internal suspend fun JobDetailsFragment.awaitConfirmationAction(
    config: ConfirmationDialog.UiConfig,
    isCancellable: Boolean = false,
): ConfirmationDialog.Result = ConfirmationDialog.awaitAction(childFragmentManager, config, isCancellable)
