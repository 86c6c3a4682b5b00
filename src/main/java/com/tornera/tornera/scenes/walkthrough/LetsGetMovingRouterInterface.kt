/*
 * Declares the one route the progress screen uses: to the job's resting screen.
 */
package com.tornera.tornera.scenes.walkthrough

import java.util.UUID

interface LetsGetMovingRouterInterface {
    fun navigateToResting(jobId: UUID)
}
