package com.tornera.tornera.scenes.landing

import android.net.Uri

/** Landing router interface. */
interface LandingRouterInterface {

    /**
     * Navigates the landing fragment to the sign-in flow.
     */
    fun navigateToLogin()

    /**
     * Opens the URL in the link provided.
     * @param uri The URL that we want to open.
     */
    fun openUrlOutsideOfApp(uri: Uri)

    /**
     * Navigates the landing fragment to new recruit signup flow.
     */
    fun navigateToNewRecruit()
}
