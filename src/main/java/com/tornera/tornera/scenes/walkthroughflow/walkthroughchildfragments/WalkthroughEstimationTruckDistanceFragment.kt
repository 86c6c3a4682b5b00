/*
 * Asks whether the distance to the truck is longer, as one estimation question in the walkthrough
 * hosted by WalkthroughLandingFragment. The prompt is fixed text. Either button writes its Boolean
 * to the parent's isLongerToTruck and then calls processEstimationAnswers on the parent. Back,
 * whether from the system gesture or the on-screen arrow, returns to
 * WalkthroughEstimationStairsFragment through onBackPressed.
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

class WalkthroughEstimationTruckDistanceFragment : BaseFragment(), ContextState {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is bound to this fragment's lifecycle, so it only intercepts back while
        // this screen is active.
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

        view.findViewById<TextView>(R.id.messageTextView).also {
            it.text = StringUtils.getString(R.string.estimation_distance_truck)
        }

        view.findViewById<Button>(R.id.primaryButton).setOnClickListener{ submitAnswer(true) }
        view.findViewById<Button>(R.id.secondaryButton).setOnClickListener{ submitAnswer(false) }

        return view
    }

    private fun submitAnswer(answer: Boolean) {
        (parentFragment as WalkthroughLandingFragment).also {
            // The cast is unchecked, so a different parent throws here. isLongerToTruck is set
            // before processEstimationAnswers is called, and the analytics event is reported after
            // that call.
            it.isLongerToTruck = answer
            it.processEstimationAnswers()
            it.reportEvent(AnalyticsManager.Events.walkthroughEstimationDistanceContinue)
        }
    }

    fun onBackPressed() {
        // With no attached activity the back press does nothing.
        if (activity != null) {
            val viewToDisplay = WalkthroughEstimationStairsFragment()

            val viewToDisplayContextState = (viewToDisplay as ContextState?)!!
            val thisContextState = (this as ContextState?)!!

            // Both this screen and the stairs screen declare a small icon and shown active time,
            // so reload comes out false for this step back.
            val reload = (viewToDisplayContextState.contextIconIsLarge != thisContextState.contextIconIsLarge) ||  (viewToDisplayContextState.contextIsShowingActiveTime != thisContextState.contextIsShowingActiveTime)

            (parentFragment as? WalkthroughLandingFragment)?.let {
                it.backPressedReplaceChildFragmentWith(viewToDisplay)
                it.setupFlowStateFor(viewToDisplay, reload)
            }
        }
    }

    /**
     * These header values match the stairs screen's exactly, which is why going back between the
     * two needs no reload.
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
