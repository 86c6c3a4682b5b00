/*
 * These are the navigation calls the payout details screen makes.
 */
package com.tornera.tornera.scenes.payoutperioddetails

import android.net.Uri

interface PayoutDetailsRouterInterface {
    fun navigateToLogin()
    fun openURL(url: Uri?)
}
