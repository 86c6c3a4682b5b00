/*
 * Asks the user a yes/no question about the stairs count in the estimation, as one step of the
 * walkthrough hosted by WalkthroughLandingFragment. The stairs figure is read from the parent's
 * view state when the view is built. Either button hands its Boolean back to the parent as
 * isMoreFlights, and the parent then shows the truck-distance step. The system back gesture and
 * the on-screen back arrow both go through onBackPressed, which swaps in
 * WalkthroughEstimationElevatorFragment as the previous step.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.StringUtils

class WalkthroughEstimationStairsFragment : BaseFragment(), ContextState {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tying the enabled callback to this fragment's lifecycle keeps it active only while this
        // screen is started, so back presses reach onBackPressed here instead of the default
        // activity handling.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.item_w_prompt_and_double_buttons,
            container, false)

        view.findViewById<ImageView>(R.id.backButton).setOnClickListener{ onBackPressed() }
        val messageTextView = view.findViewById<TextView>(R.id.messageTextView)

        // Estimation
        val numStairs = (parentFragment as? WalkthroughLandingFragment)?.viewState?.estimationFields?.stairs ?: 0
        // A missing parent or view state gives 0 stairs. Only exactly 1 picks the singular prompt,
        // so 0 or 3 both use the plural text with the count formatted in.
        if (numStairs == 1) {
            messageTextView.text = String.format(
                StringUtils.getString(R.string.estimation_stairs_prompt_singular),
                numStairs)
        } else {
            messageTextView.text = String.format(
                StringUtils.getString(R.string.estimation_stairs_prompt),
                numStairs)
        }
        view.findViewById<Button>(R.id.primaryButton).setOnClickListener{ submitAnswer(true) }
        view.findViewById<Button>(R.id.secondaryButton).setOnClickListener{ submitAnswer(false) }

        return view
    }

    private fun submitAnswer(answer: Boolean) {
        (parentFragment as WalkthroughLandingFragment).also {
            // The parent is cast without a check, so this screen must be hosted by
            // WalkthroughLandingFragment. The answer is stored on the parent before the next step
            // is shown and the event is reported.
            it.isMoreFlights = answer
            it.displayDistanceToTruck()
            it.reportEvent(AnalyticsManager.Events.walkthroughEstimationStairsContinue)
        }
    }

    fun onBackPressed() {
        // With no attached activity the back press is ignored.
        if (activity != null) {
            val viewToDisplay = WalkthroughEstimationElevatorFragment()

            val viewToDisplayContextState = (viewToDisplay as ContextState?)!!
            val thisContextState = (this as ContextState?)!!

            // This screen asks for a small icon and shown active time. Reload becomes true only
            // when the elevator screen differs in either of those two header flags; the other
            // flags are not compared.
            val reload = (viewToDisplayContextState.contextIconIsLarge != thisContextState.contextIconIsLarge) ||  (viewToDisplayContextState.contextIsShowingActiveTime != thisContextState.contextIsShowingActiveTime)

            (parentFragment as? WalkthroughLandingFragment)?.let {
                // The child is replaced first, then the parent sets up its flow state for the new
                // screen using the reload flag.
                it.backPressedReplaceChildFragmentWith(viewToDisplay)
                it.setupFlowStateFor(viewToDisplay, reload)
            }
        }
    }

    /**
     * These are header settings exposed through ContextState; contextIconIsLarge and
     * contextIsShowingActiveTime also feed the reload check in onBackPressed.
     */
    override val contextTitle: String = StringUtils.getString(R.string.walkthrough)
    override val contextMessage: String = StringUtils.getString(R.string.estimation_title)
    override val contextIconIsLarge: Boolean = false
    override val contextMessageRequiresFormat: Boolean = false
    override val contextIsShowingStartDateTime: Boolean = false
    override val contextIsShowingActiveTime: Boolean = true
    override val contextLogoIsShowing: Boolean = false
    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
