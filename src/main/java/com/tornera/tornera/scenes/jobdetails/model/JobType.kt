/*
 * Enumerates five job categories, whose ordinals follow this declaration order.
 */
package com.tornera.tornera.scenes.jobdetails.model

enum class JobType {
    PAST,
    UPCOMING,
    CLAIMABLE,
    LIVE,
    SHIFT
}
