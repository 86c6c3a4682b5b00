/*
 * Shows the first PODS walkthrough screen, a static intro layout whose primary button tells the
 * parent WalkthroughLandingFragment to display the equipment step. Its ContextState values set no
 * title or message and do not ask for a large icon. Unlike the blanket warning step, it registers
 * no back handling of its own.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment

class WalkthroughPODSIntroInfoFragment: BaseFragment(), ContextState {

    override val contextTitle: String = ""
    override val contextMessage: String = ""
    override val contextLogoIsShowing = false
    override val contextIconIsLarge = false
    override val contextIsShowingActiveTime = true
    override val contextIsShowingStartDateTime = false
    override val contextMessageRequiresFormat = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.item_walkthrough_intro_info, container, false)
        val button = v.findViewById<Button>(R.id.primaryButton)
        // Clicking throws ClassCastException if the parent is not a WalkthroughLandingFragment.
        button.setOnClickListener {
            //Show the next fragment
            (parentFragment as WalkthroughLandingFragment).displayPodsEquipment()
        }
        return v
    }

    override fun shouldShowActionBar() = false
}
