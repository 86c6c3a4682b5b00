/*
 * Supplies fixed dialog texts for a failed removal of a bellhop from a job.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ActionStatusDialog
import com.tornera.tornera.uikit.TextLocalizedClause
import com.tornera.kmp.domain.model.TorneraError

internal object RemoveBellhopErrorUiConfig : (TorneraError) -> ActionStatusDialog.UiConfig {
    /**
     * The error is ignored, so every failure gets the same generic title, cannot-remove message
     * and OK button.
     */
    override fun invoke(error: TorneraError): ActionStatusDialog.UiConfig =
        ActionStatusDialog.UiConfig(
            TextLocalizedClause(R.string.generic_error_message),
            TextLocalizedClause(R.string.cant_remove_from_job),
            TextLocalizedClause(R.string.ok)
        )
}
