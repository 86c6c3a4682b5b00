/*
 * Displays the static PODS weight-information layout as a walkthrough step, with no listeners or
 * state, the action bar hidden and only the active-time context flag set.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState

class WalkthroughPODSWeightInfoFragment: BaseFragment(), ContextState {
    override val contextTitle: String
        get() = ""
    override val contextMessage: String
        get() = ""
    override val contextMessageRequiresFormat: Boolean
        get() = false
    override val contextIconIsLarge: Boolean
        get() = false
    override val contextIsShowingActiveTime: Boolean
        get() = true
    override val contextIsShowingStartDateTime: Boolean
        get() = false
    override val contextLogoIsShowing: Boolean
        get() = false

    /**
     * attachToRoot is false because the fragment framework attaches the returned view itself,
     * while passing the container still lets the layout's root parameters apply.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.item_walkthrough_pods_weight,
            container,
            false
        )
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
