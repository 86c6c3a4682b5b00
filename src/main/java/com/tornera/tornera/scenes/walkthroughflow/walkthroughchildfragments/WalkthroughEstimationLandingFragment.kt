/*
 * Introduces the estimation step with a prompt and a single continue button that calls
 * displayCurrentRoomInventory on the hosting WalkthroughLandingFragment. Back, from either the
 * arrow or the system, swaps the parent's child to WalkthroughStartFragment and reports whether
 * the context header changes in a major way.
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
import com.tornera.tornera.utils.StringUtils

class WalkthroughEstimationLandingFragment : BaseFragment(), ContextState {

    // ContextState
    override val contextTitle = StringUtils.getString(R.string.walkthrough)
    override val contextMessage = StringUtils.getString(R.string.estimation_title)
    override val contextMessageRequiresFormat = false
    override val contextIconIsLarge = false
    override val contextLogoIsShowing = false
    override val contextIsShowingStartDateTime = false
    /**
     * Initializers run at construction, so another fragment's onBackPressed can read these flags
     * from a fresh instance before it is shown.
     */
    override val contextIsShowingActiveTime = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Bound to this fragment's lifecycle, so this callback handles back only while the
        // fragment is started and is removed on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.item_w_prompt_and_single_button, container, false)

        view.findViewById<ImageView>(R.id.backButton).setOnClickListener {
            onBackPressed()
        }

        view.findViewById<TextView>(R.id.messageTextView).text =
            StringUtils.getString(R.string.estimation_prompt_body)

        view.findViewById<Button>(R.id.primaryButton).setOnClickListener {
            (parentFragment as WalkthroughLandingFragment).run {
                displayCurrentRoomInventory()
            }
        }

        return view
    }

    fun onBackPressed() {
        activity?.run {
            val fragment = getParentFragment() as? WalkthroughLandingFragment

            val newFragment = WalkthroughStartFragment()
            // If WalkthroughStartFragment's contextIconIsLarge were true, it would differ from
            // this fragment's false, making hasMajorChanges true whatever the active-time flags
            // are.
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
