/*
 * Shows the moving-blankets information step of the walkthrough, nested as a child of
 * WalkthroughLandingFragment, and handles moving back or forward from it. The ContextState values
 * describe how this step wants the shared header shown. The system back button and the on-screen
 * back arrow both go through onBackPressed. That method swaps in a new
 * WalkthroughPODSBlanketQuestionFragment and asks the parent to update its flow state. The primary
 * button hands control to the parent's unboxed-TV question step.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.StringUtils

class WalkthroughPODSBlanketWarningFragment: BaseFragment(), ContextState {

    override val contextTitle: String = StringUtils.getString(R.string.walkthrough)
    override val contextMessage: String = StringUtils.getString(R.string.moving_blankets)
    override val contextLogoIsShowing = false
    override val contextIconIsLarge = false
    override val contextIsShowingActiveTime = true
    override val contextIsShowingStartDateTime = false
    override val contextMessageRequiresFormat = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is created enabled and registered with this fragment as lifecycle owner, so
        // it is active only while the fragment is started. System back then runs the same step
        // navigation as the arrow instead of leaving the screen.
        val callback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.item_walkthrough_blankets_info, container, false)
        val backImageView = v.findViewById<ImageView>(R.id.backButton)
        val primaryButton = v.findViewById<Button>(R.id.primaryButton)
        val progressBar = v.findViewById<LinearLayout>(R.id.walkthroughProgressViewLinearLayout)

        // INVISIBLE hides the progress row on this step but still keeps its space in the layout.
        progressBar.visibility = View.INVISIBLE

        backImageView.setOnClickListener {
            onBackPressed()
        }
        // Both casts to WalkthroughLandingFragment throw ClassCastException if the fragment is
        // hosted by any other parent.
        primaryButton.setOnClickListener {
            (parentFragment as WalkthroughLandingFragment).displayUnboxedTVQuestion()
        }
        return v
    }

    override fun shouldShowActionBar() = false
    fun onBackPressed() {
        // When the fragment is detached, activity is null and back does nothing.
        activity?.also {
            val parent = parentFragment as WalkthroughLandingFragment
            // The new instance's declared ContextState values are compared with this step's values
            // (icon not large, active time shown). So shouldAnimate is true only if the question
            // step uses a large icon or hides active time.
            val previousFragment = WalkthroughPODSBlanketQuestionFragment()

            //if the previous view requires show/hiding the context info parts
            val shouldAnimate = previousFragment.contextIconIsLarge != this.contextIconIsLarge ||
                previousFragment.contextIsShowingActiveTime != this.contextIsShowingActiveTime

            // The child is replaced first, then the parent applies the flow state for the new
            // fragment with the animate flag.
            parent.backPressedReplaceChildFragmentWith(previousFragment)
            parent.setupFlowStateFor(previousFragment, shouldAnimate)
        }
    }
}
