package com.tornera.tornera.scenes.me

import android.net.Uri
import android.view.View

/**
 * Routing contract for the Me screen; each call leaves the screen for another destination or an
 * outside app.
 */
interface MeRouterInterface {
    fun navigateToMyInfo()
    fun navigateToMessages()
    fun navigateToSupport()
    /**
     * Takes the tapped view, unlike the other routes.
     */
    fun navigateToScores(view: View)
    fun navigateToAvailability()
    fun navigateToMarketplaceAvailability()
    fun navigateToAvailabilityLegacy()
    fun emailRecipient(recipient: String, subject: String, messageBody: String)
    fun navigateToPayouts()
    fun navigateToLanding()
    fun navigateToPreferences()
    fun navigateToDrivers()

    /**
     * This method is used to open urls outside of the app
     *
     * @param url full url to be opened
     */
    fun openUrlOutsideOfApp(url: Uri?)
}
