/*
 * Navigation contract the preferences scene uses to leave for login.
 */
package com.tornera.tornera.scenes.preferences

interface PreferencesRouterInterface {
    fun navigateToLogin()
}
