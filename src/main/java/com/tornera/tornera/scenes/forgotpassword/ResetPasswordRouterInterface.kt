/*
 * Navigation contract of the reset password screen; ResetPasswordRouter implements it over the
 * host activity.
 */
package com.tornera.tornera.scenes.forgotpassword

interface ResetPasswordRouterInterface {

    /**
     * Pops one entry off the activity's back stack, showing whatever screen lies beneath.
     */
    fun navigateBack()

    /**
     * handles the view moving to the login screen once the password is reset
     */
    fun navigateToLogin()
}
