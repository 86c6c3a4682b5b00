/*
 * Opening screen of the walkthrough, shown as a child of WalkthroughLandingFragment. Building its
 * view hides the back button and reports a start event to the parent each time. The primary button
 * asks the parent to choose the first route through initialRouteForPossibleEstimation.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.StringUtils

/**
 * A simple {@link Fragment} subclass.
 */
class WalkthroughStartFragment : BaseFragment(), ContextState {
    override val contextTitle: String? = ""
    /**
     * This message is resolved through StringUtils when the fragment is constructed, not when its
     * view is built.
     */
    override val contextMessage: String? = StringUtils.getString(R.string.walkthrough_title)
    override val contextMessageRequiresFormat: Boolean = false
    override val contextIconIsLarge = true
    override val contextIsShowingActiveTime = true
    override val contextIsShowingStartDateTime = false
    override val contextLogoIsShowing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.item_w_prompt_and_single_button, container, false)

        val backButton = view.findViewById<ImageView>(R.id.backButton)
        backButton.visibility = View.GONE

        val primaryButton = view.findViewById<Button>(R.id.primaryButton)
        primaryButton.setOnClickListener {
            // This hard cast runs at tap time, so a click throws ClassCastException if the parent
            // is not a WalkthroughLandingFragment. The analytics report below is simply skipped in
            // that case.
            val walkthroughFragment = parentFragment as WalkthroughLandingFragment
            walkthroughFragment.initialRouteForPossibleEstimation()
        }

        val landingFragment = parentFragment as? WalkthroughLandingFragment
        landingFragment?.reportEvent(AnalyticsManager.Events.preMoveStartCustomerWalkthrough)

        return view
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

}
