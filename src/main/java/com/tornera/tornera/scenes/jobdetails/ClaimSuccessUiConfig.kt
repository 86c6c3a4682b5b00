/*
 * Builds the fixed dialog texts shown after a successful claim: a success title and a button
 * labelled from view_my_jobs.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ActionStatusDialog
import com.tornera.tornera.uikit.TextLocalizedClause

/**
 * Takes Unit because a success carries no data that could vary the texts.
 */
internal object ClaimSuccessUiConfig : (Unit) -> ActionStatusDialog.UiConfig {
    // The message clause is left at its default.
    override fun invoke(unit: Unit): ActionStatusDialog.UiConfig =
        ActionStatusDialog.UiConfig(
            titleClause = TextLocalizedClause(R.string.claim_success_message),
            actionButtonTextClause = TextLocalizedClause(R.string.view_my_jobs)
        )
}
