/*
 * Asks whether an elevator is used and whether it is reserved, stores the answer on the hosting
 * WalkthroughLandingFragment and then calls its displayFlightsOfStairs. The three buttons pass
 * true, false or null to submitAnswer. Both the back arrow and system back go through
 * onBackPressed, which swaps the parent's child to WalkthroughAdditionalRoomsFragment.
 * submitAnswer casts the parent without a check, while back navigation does nothing when the
 * parent is not a WalkthroughLandingFragment.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.StringUtils

class WalkthroughEstimationElevatorFragment : BaseFragment(), ContextState {

    // ContextState
    override val contextTitle = StringUtils.getString(R.string.walkthrough)
    override val contextMessage = StringUtils.getString(R.string.estimation_title)
    override val contextMessageRequiresFormat = false
    override val contextIconIsLarge = false
    override val contextLogoIsShowing = false
    override val contextIsShowingStartDateTime = false
    /**
     * These flags are compared in onBackPressed against the next fragment's flags. Property
     * initializers run at construction, so a newly created fragment already holds its own values.
     */
    override val contextIsShowingActiveTime = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Passing this fragment as lifecycle owner means the callback handles system back only
        // while the fragment is started, and it is removed on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.item_w_prompt_and_triple_buttons, container, false)

        view.findViewById<ImageView>(R.id.backButton).setOnClickListener {
            onBackPressed()
        }

        view.findViewById<Button>(R.id.primaryButton).setOnClickListener {
            submitAnswer(true)
        }
        view.findViewById<Button>(R.id.secondaryButton).setOnClickListener {
            submitAnswer(false)
        }
        view.findViewById<Button>(R.id.thirdButton).setOnClickListener {
            submitAnswer(null)
        }

        return view
    }

    private fun submitAnswer(answer: Boolean?) {
        (parentFragment as WalkthroughLandingFragment).run {
            // The third button passes null, which gives isElevator false and elevatorIsReserved
            // null. The primary button gives true and true, and the secondary gives true and
            // false.
            isElevator = answer != null
            elevatorIsReserved = answer
            displayFlightsOfStairs()
            reportEvent(AnalyticsManager.Events.walkthroughEstimationElevatorContinue)
        }
    }

    fun onBackPressed() {
        // Runs only while attached to an activity. Inside run, getParentFragment and the context
        // flags still resolve to this fragment, not the activity.
        activity?.run {
            val fragment = getParentFragment() as? WalkthroughLandingFragment

            val newFragment = WalkthroughAdditionalRoomsFragment()
            // True when the incoming fragment differs in icon size or in active-time display. The
            // parent receives this value after the child swap.
            val hasMajorChanges =
                newFragment.contextIconIsLarge != contextIconIsLarge ||
                newFragment.contextIsShowingActiveTime != contextIsShowingActiveTime

            fragment?.backPressedReplaceChildFragmentWith(newFragment)
            fragment?.setupFlowStateFor(newFragment, hasMajorChanges)
        }
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
