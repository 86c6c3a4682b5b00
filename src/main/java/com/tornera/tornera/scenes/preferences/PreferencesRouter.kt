/*
 * Holds the preferences fragment weakly and sends the user to login through its MainActivity.
 */
package com.tornera.tornera.scenes.preferences

import com.tornera.tornera.MainActivity
import java.lang.ref.WeakReference

class PreferencesRouter(fragment: PreferencesFragment) : PreferencesRouterInterface {
    private var fragment = WeakReference<PreferencesFragment>(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateToLogin() {
        // Does nothing once the fragment is collected or detached, or when its activity is not a
        // MainActivity.
        val activity = fragment.get()?.activity
        if (activity is MainActivity) activity.authTokenExpiration()
    }
}
