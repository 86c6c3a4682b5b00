package com.tornera.tornera.scenes.login

import android.net.Uri

interface LoginRouterInterface {

    /**
     * handles the view moving to the next login / sign up / forgot password screen
     */
    fun navigateToForgotPassword(text: String, newRecruit: Boolean)

    /**
     * handles the view moving to the main activity
     */
    fun navigateToMainScene()

    /**
     * opens an url
     */
    fun openUrlOutsideOfApp(uri: Uri)

    /**
     * Pops one entry off the activity's back stack, showing whatever screen lies beneath.
     */
    fun navigateBackToLanding()
}
