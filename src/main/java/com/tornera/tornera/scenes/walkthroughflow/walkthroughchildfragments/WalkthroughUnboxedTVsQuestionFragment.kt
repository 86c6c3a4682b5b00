/*
 * Asks whether unboxed TVs are being moved and sends the answer to the parent
 * WalkthroughLandingFragment. In onCreate it reads the parent's service type and registers a back
 * callback, so the system back key and the on-screen back button both go through onBackPressed.
 * "Yes" asks the parent to show the TV count screen. "No" either goes on to the parent's signature
 * check for PODS_LOADING, or submits the answers and reports an event for every other type. Back
 * goes to the PODS blanket question for PODS_LOADING and to the damages screen otherwise.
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
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment.ServiceType
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.StringUtils

class WalkthroughUnboxedTVsQuestionFragment : BaseFragment(), ContextState {

    override val contextIsShowingActiveTime: Boolean = true
    override val contextTitle: String = StringUtils.getString(R.string.walkthrough)
    override val contextMessage: String = StringUtils.getString(R.string.move_conditions_moving_unboxed_tv_question)
    override val contextIsShowingStartDateTime: Boolean = false
    override val contextMessageRequiresFormat: Boolean = false
    override val contextIconIsLarge: Boolean = false
    override val contextLogoIsShowing: Boolean = false
    /**
     * Stays null when the parent is not a WalkthroughLandingFragment or has no service type, and
     * then the "no" button takes the non-PODS path.
     */
    var serviceType: ServiceType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        // Passing this fragment as the lifecycle owner keeps the callback active only while this
        // fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        serviceType = (parentFragment as? WalkthroughLandingFragment)?.viewState?.serviceType

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each time the view is created it also reports the TV waiver view event through the
        // parent, after the listeners are wired.
        val view = inflater.inflate(R.layout.item_walkthrough_unboxed_tvs_question, container, false)

        val backButton: ImageView = view.findViewById(R.id.backButton)
        val primaryButton: Button = view.findViewById(R.id.primaryButton)
        val secondaryButton: Button = view.findViewById(R.id.secondaryButton)
        val linearLayout: LinearLayout = view.findViewById(R.id.walkthroughProgressViewLinearLayout)

        linearLayout.visibility = View.INVISIBLE

        backButton.setOnClickListener { onBackPressed() }

        // The "yes" path leaves the navigation to the parent; the count screen's back button
        // brings the user back to this question.
        primaryButton.setOnClickListener {
            (parentFragment as WalkthroughLandingFragment).displayUnboxedTVCount()
        }

        secondaryButton.setOnClickListener {
            val parent = parentFragment as WalkthroughLandingFragment
            // Compares against the value cached in onCreate, not the parent's current state. For
            // PODS_LOADING no "no" event is reported here.
            if(serviceType == ServiceType.PODS_LOADING){
                parent.checkForSignatureRequirement()
            } else {
                parent.prepareAnswersForSubmission()
                reportEvent(AnalyticsManager.Events.preMoveWalkthroughTVSNO)
            }
        }
        (parentFragment as? WalkthroughLandingFragment)?.reportEvent(AnalyticsManager.Events.preMoveTVWaiverView)
        return view
    }

    fun onBackPressed() {
        val parentFragment = (parentFragment as? WalkthroughLandingFragment)
        // Reads the service type again from the parent instead of using the cached field. With no
        // parent, null is passed on, so the transition calls do nothing.
        val serviceType = parentFragment?.viewState?.serviceType
        if(serviceType == ServiceType.PODS_LOADING) {
            transitionToBlanketsQuestion(parentFragment)
        } else {
            transitionToDamages(parentFragment)
        }
    }

    private fun transitionToDamages(parent: WalkthroughLandingFragment?) {
        activity?.apply {
            // Always sets up damages for LOADING, whatever the actual non-PODS service type is.
            val props = WalkthroughDamagesFragment.Props(WalkthroughLandingFragment.ServiceType.LOADING)
            val newFragment = WalkthroughDamagesFragment.newInstance(props)
            // Animates only when the damages screen's large-icon or active-time flag differs from
            // this screen's values (false and true).
            val isAnimated = newFragment.contextIconIsLarge != contextIconIsLarge || newFragment.contextIsShowingActiveTime != contextIsShowingActiveTime
            parent?.backPressedReplaceChildFragmentWith(newFragment)
            parent?.setupFlowStateFor(newFragment, isAnimated)
        }
    }

    private fun transitionToBlanketsQuestion(parent: WalkthroughLandingFragment?) {
        activity?.apply {
            val newFragment = WalkthroughPODSBlanketQuestionFragment()
            // Same flag comparison as for damages, here against the blanket question screen.
            val isAnimated = newFragment.contextIconIsLarge != contextIconIsLarge || newFragment.contextIsShowingActiveTime != contextIsShowingActiveTime
            parent?.backPressedReplaceChildFragmentWith(newFragment)
            parent?.setupFlowStateFor(newFragment, isAnimated)
        }
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
