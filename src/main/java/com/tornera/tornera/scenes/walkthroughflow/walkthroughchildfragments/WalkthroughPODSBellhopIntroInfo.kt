/*
 * Inflates a static intro layout for a walkthrough step and supplies its header settings through
 * ContextState.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState

class WalkthroughPODSBellhopIntroInfo : BaseFragment(),  ContextState {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.item_walkthrough_pods_load_intro_info,
            container, false)
    }

    /**
     * Title and message are empty strings. Unlike the estimation screens, this one registers no
     * back callback and wires no buttons, so it only provides the layout and these flags.
     */
    override val contextTitle: String = ""
    override val contextMessage: String = ""
    override val contextIconIsLarge: Boolean = false
    override val contextMessageRequiresFormat: Boolean = false
    override val contextIsShowingStartDateTime: Boolean = false
    override val contextIsShowingActiveTime: Boolean = true
    override val contextLogoIsShowing: Boolean = false
    override fun shouldShowActionBar(): Boolean {
        return false
    }

}
