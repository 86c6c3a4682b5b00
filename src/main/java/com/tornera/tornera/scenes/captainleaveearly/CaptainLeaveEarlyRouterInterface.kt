/*
 * A single back action is all the navigation this screen asks of its router.
 */
package com.tornera.tornera.scenes.captainleaveearly

/**
 * Lets the fragment's navigation be swapped out.
 */
interface CaptainLeaveEarlyRouterInterface {
    fun navigateBack()
}
