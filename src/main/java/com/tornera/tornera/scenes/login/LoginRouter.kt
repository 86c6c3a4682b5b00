/*
 * Carries out the login scene's navigation for a LoginFragment: it swaps in the signup screen,
 * restarts into MainActivity, opens a link in another app, or pops back. Each method works through
 * the fragment or its host activity, so it does nothing once the fragment has been collected or
 * detached.
 */
package com.tornera.tornera.scenes.login

import android.content.Intent
import android.net.Uri

import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.signup.SignupFragment

import java.lang.ref.WeakReference

class LoginRouter constructor(fragment: LoginFragment) : LoginRouterInterface {
    /**
     * Held weakly so the router does not keep the fragment alive.
     */
    private var fragment = WeakReference<LoginFragment>(null)

    init {
        this.fragment = WeakReference(fragment)
    }

    override fun navigateToForgotPassword(text: String, newRecruit: Boolean) {
        // forgot password reuses the signup screen
        val signUpFragment = SignupFragment.newInstance()
        fragment.get()?.let {
            val mainActivity = it.activity as? MainActivity
            mainActivity?.supportFragmentManager?.
            beginTransaction()?.
            replace(R.id.container, signUpFragment)?.
            addToBackStack("Forgot Password")?.
            commit()
        }
    }

    override fun navigateToMainScene() {
        fragment.get()?.let {
            // The current activity is finished before the new MainActivity starts, so Back does
            // not return to it.
            it.activity?.finish()
            it.activity?.startActivity(Intent(it.activity, MainActivity::class.java))
        }
    }

    override fun openUrlOutsideOfApp(uri: Uri) {
        fragment.get()?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            it.startActivity(intent)
        }
    }

    override fun navigateBackToLanding() {
        fragment.get()?.let {
            val mainActivity = it.activity as? MainActivity
            mainActivity?.supportFragmentManager?.
                popBackStackImmediate()
        }
    }
}
