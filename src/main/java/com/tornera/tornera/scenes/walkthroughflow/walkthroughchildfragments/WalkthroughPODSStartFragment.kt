/*
 * Shows the opening prompt of the PODS walkthrough, with one primary button and the back button
 * hidden. Pressing the button reads the current service type from the parent
 * WalkthroughLandingFragment and opens one of two intro steps. The context message is read from
 * resources once, when the fragment object is built, while the title stays empty and the large
 * icon is enabled.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.StringUtils

class WalkthroughPODSStartFragment : BaseFragment(), ContextState {
    override val contextTitle: String
        get() = ""
    override val contextMessage: String = StringUtils.getString(R.string.walkthrough_PODS_title)
    override val contextMessageRequiresFormat: Boolean
        get() = false
    override val contextIconIsLarge: Boolean
        get() = true
    override val contextIsShowingActiveTime: Boolean
        get() = true
    override val contextIsShowingStartDateTime: Boolean
        get() = false
    override val contextLogoIsShowing: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(
            R.layout.item_w_prompt_and_single_button,
            container,
            false
        )

        // Hiding the back button leaves the primary button as the only way forward from this
        // screen.
        root.findViewById<ImageView>(R.id.backButton).visibility = View.GONE
        val button: Button = root.findViewById(R.id.primaryButton)
        button.setOnClickListener {
            val parent = parentFragment as WalkthroughLandingFragment
            // PODS_UNLOADING opens the single intro, and any other type, such as PODS_LOADING,
            // opens the two-step intro. The cast throws if the parent is not a
            // WalkthroughLandingFragment.
            if (parent.viewState.serviceType == WalkthroughLandingFragment.ServiceType.PODS_UNLOADING) {
                parent.displayPODSIntroInfo()
            } else {
                parent.displayPODSTwoStepIntroInfo()
            }
        }

        root.findViewById<TextView>(R.id.messageTextView).text = StringUtils.getString(R.string.walkthrough_PODS_message)

        return root
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
