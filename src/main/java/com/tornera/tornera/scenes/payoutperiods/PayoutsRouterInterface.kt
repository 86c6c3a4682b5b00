package com.tornera.tornera.scenes.payoutperiods

import android.net.Uri

interface PayoutsRouterInterface {

    /**
     * Opens the job board.
     */
    fun navigateToJobBoard()

    /**
     * Opens the login flow.
     */
    fun navigateToLogin()

    /**
     * Opens the payout period details view for a payout period with id.
     *
     * @param payoutPeriodId is a String representing the id of the period.
     */
    fun navigateToPayoutDetails(payoutPeriodId: String)

    /**
     * Opens a URL.
     *
     * @param url is an Uri representing the url that shall be opened.
     */
    fun openURL(url: Uri?)
}
