/*
 * Maps a failed claim to the title, message and button strings of a status dialog. It converts the
 * domain error to the redux error model and chooses the texts by that error's type.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ActionStatusDialog
import com.tornera.tornera.uikit.TextLocalizedClause
import com.tornera.tornera.utils.toReduxTorneraError
import com.tornera.kmp.domain.model.TorneraError
import com.tornera.bellhopsredux.networking.TorneraError as ReduxTorneraError

/**
 * Works as a plain function value, so callers can pass the object wherever a
 * TorneraError-to-UiConfig mapper is expected. Every error yields a complete config.
 */
internal object ClaimErrorUiConfig : (TorneraError) -> ActionStatusDialog.UiConfig {
    override fun invoke(error: TorneraError): ActionStatusDialog.UiConfig {
        // Title, message and button text for each claim failure type
        val (title, message, button) = when (error.toReduxTorneraError().type) {
            ReduxTorneraError.Type.slotNoLongerAvailable -> Triple(
                R.string.spot_not_available,
                R.string.spot_not_available_message,
                R.string.view_open_spot
            )
            ReduxTorneraError.Type.overlappingJob -> Triple(
                R.string.you_cant_claim_this_job,
                R.string.overlapping_job_message,
                R.string.claim_another_job
            )
            ReduxTorneraError.Type.jobNoLongerAvailable -> Triple(
                R.string.job_no_longer_available,
                R.string.job_no_longer_available_message,
                R.string.find_jobs_now
            )
            else -> Triple(
                R.string.claim_failure_title,
                R.string.claim_failure_message,
                R.string.refresh
            )
        }
        // The arguments are positional, so they must follow the constructor's parameter order of
        // title, message and button.
        return ActionStatusDialog.UiConfig(
            TextLocalizedClause(title),
            TextLocalizedClause(message),
            TextLocalizedClause(button)
        )
    }
}
