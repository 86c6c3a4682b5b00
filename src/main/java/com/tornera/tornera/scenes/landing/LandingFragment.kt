package com.tornera.tornera.scenes.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.VersionWorker
import com.tornera.tornera.workers.VersionWorkerInterface
import com.google.android.material.transition.MaterialSharedAxis

/** Landing view controller. */
class LandingFragment : BaseFragment() {

    /** Versioning worker interface allows to get the current app version. */
    private val versionWorker: VersionWorkerInterface = VersionWorker()

    /** Router interface. */
    lateinit var router: LandingRouterInterface

    /** Text view label that displays the app version. */
    lateinit var versionTextView: TextView

    /** Text view label that displays the app build. */
    lateinit var buildTextView: TextView

    /** Sign in button. */
    lateinit var signInButton: Button

    /** I'm not a Tornera member yet button. */
    lateinit var imNewHereButton: Button

    /** Start application text view label with select-able hyperlink. */
    lateinit var startApplTextView: TextView

    /**
     * Both router and the views are lateinit. The click listeners read router, which onCreate
     * assigns before onCreateView runs in the fragment lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_landing, container, false)

        signInButton = view.findViewById(R.id.signInButton)
        signInButton.setOnClickListener {
            router.navigateToLogin()
        }

        // Wires the new-recruit button and the application link. Their listeners only fire on
        // taps, after router is set.
        setupNewRecruitUI(view)

        versionTextView = view.findViewById(R.id.versionTextView)
        // The version_format resource must hold a placeholder for the version string, or
        // String.format drops or rejects the value.
        val version = String.format(StringUtils.getString(R.string.version_format), versionWorker.getAppVersionString())
        versionTextView.text = version

        buildTextView = view.findViewById(R.id.buildTextView)
        // Same pattern as the version label, using the build format resource and the build string.
        val build = String.format(StringUtils.getString(R.string.version_build_format), versionWorker.getAppBuildString())
        buildTextView.text = build

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router = LandingRouter(this)

        // Axis 0 is the X axis. false plays the transition backward when this fragment comes back,
        // and true plays it forward when it leaves.
        setReenterTransition(MaterialSharedAxis(0, false))
        setExitTransition(MaterialSharedAxis(0, true))
    }

    /**
     * Sets up the new-recruit UI elements.
     * @param view The UI inflated on this controller.
     */
    private fun setupNewRecruitUI(view: View) {
        imNewHereButton = view.findViewById(R.id.imNewHereButton)
        startApplTextView = view.findViewById(R.id.startAppTextView)

        imNewHereButton.setOnClickListener{
            router.navigateToNewRecruit()
        }

        startApplTextView.setOnClickListener {
            // newApplicationUrl may return null. In that case the tap does nothing, and no browser
            // is opened.
            val url = TorneraManager.newApplicationUrl()
            url?.let {
                router.openUrlOutsideOfApp(url)
            }
        }
    }

    companion object Static {

        /**
         * Returns an instance of the Landing controller.
         */
        fun newInstance(): LandingFragment {
            return LandingFragment()
        }
    }

    /** Override this to configure your action bar title. */
    override fun titleForActionBar(): String {
        // Empty because the action bar is hidden for this screen (see shouldShowActionBar).
        return ""
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
