/*
 * Callback that a requirement row calls with its requirement when the user taps its card.
 */
package com.tornera.tornera.scenes.jobboard

import com.tornera.tornera.globals.Requirement

interface JobBoardRequirementsListItemDelegate {
    fun unmetRequirementButtonPressed(requirement: Requirement)
}
