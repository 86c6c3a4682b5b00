package com.tornera.tornera.scenes.landing

import android.content.Intent
import android.net.Uri
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.login.LoginFragment
import com.tornera.tornera.scenes.signup.SignupFragment
import java.lang.ref.WeakReference

/** Landing router class. */
class LandingRouter(fragment: LandingFragment) : LandingRouterInterface {

    /** The weak reference to the landing fragment behind the router. */
    private var fragment: WeakReference<LandingFragment> = WeakReference(null)

    /**
     * Initializes this router with a given landing fragment.
     * @param fragment The landing fragment upon which this router acts.
     */
    init {
        // Holding the fragment weakly lets the router outlive it without keeping it in memory.
        // Every navigation method checks get() and returns quietly once the fragment is gone.
        this.fragment = WeakReference(fragment)
    }

    /**
     * Navigates the landing fragment to sign-in flow.
     */
    override fun navigateToLogin() {
        val landingFragment = fragment.get() ?: return
        // Navigation needs a MainActivity's fragment manager. If the fragment is detached or
        // hosted elsewhere, the call does nothing.
        val activity = landingFragment.activity as? MainActivity ?: return

        val loginFragment = LoginFragment.newInstance()
        // Adding to the back stack lets Back return to the landing screen instead of leaving the
        // activity.
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, loginFragment).addToBackStack("Login").commit()
    }

    /**
     * Opens the URL in the link provided.
     * @param uri The URL that we want to open.
     */
    override fun openUrlOutsideOfApp(uri: Uri) {
        val landingFragment = fragment.get() ?: return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        // Starting an implicit ACTION_VIEW intent hands the URI to whichever app handles it, such
        // as a browser.
        landingFragment.startActivity(intent)
    }

    /**
     * Navigates the landing fragment to new recruit signup flow.
     */
    override fun navigateToNewRecruit() {
        val signupFragment = SignupFragment.newInstance()
        val landingFragment = fragment.get() ?: return
        val activity = landingFragment.activity as? MainActivity ?: return

        activity.supportFragmentManager?.beginTransaction()?.replace(R.id.container, signupFragment)?.addToBackStack("Sign Up")?.commit()
    }
}
