/*
 * Routes the reset password screen back one step or to login, both through the hosting
 * MainActivity.
 */
package com.tornera.tornera.scenes.forgotpassword

import com.tornera.tornera.MainActivity

import java.lang.ref.WeakReference

/**
 * Holds the fragment weakly so the router never keeps a destroyed fragment alive. Once the
 * fragment is collected, every navigation call does nothing.
 */
class ResetPasswordRouter constructor(fragment: ResetPasswordFragment) : ResetPasswordRouterInterface {
    private var fragment = WeakReference<ResetPasswordFragment>(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateBack() {
        fragment.get()?.let {
            // popBackStackImmediate runs the pop within this call, before the call returns.
            val mainActivity = it.activity as? MainActivity
            // On an empty back stack this returns false and nothing changes.
            mainActivity?.supportFragmentManager?.popBackStackImmediate()
        }
    }

    /**
     * Login navigation belongs to MainActivity, so under any other host this does nothing.
     */
    override fun navigateToLogin() {
        fragment.get()?.let {
            (it.activity as? MainActivity)?.navigateToLogin()
        }
    }
}
