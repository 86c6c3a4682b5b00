/*
 * Opening step of the pre-move flow. It inflates a continue layout and fills in its message and
 * button text from resources. The tap is forwarded to the landing fragment, which moves the flow
 * on. Its ContextState values are fixed settings that the landing reads to build its header.
 */
package com.tornera.tornera.scenes.moveexperience.premovechildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.moveexperience.PreMoveLandingFragment

/**
 * First step of the pre-move flow. It keeps the landing's header (logo, start date and time, and
 * the clock-in message) and must be hosted inside a PreMoveLandingFragment.
 */
class PreMoveStartFragment : BaseFragment(), ContextState {

    // Built before the fragment is attached, so the title can't come from resources; the landing
    // uses it as the back-stack name.
    override val contextTitle: String = ""
    override val contextMessage: String = ""
    override val contextMessageRequiresFormat: Boolean = true
    override val contextIconIsLarge: Boolean = true
    override val contextIsShowingActiveTime: Boolean = false
    override val contextIsShowingStartDateTime: Boolean = true
    override val contextLogoIsShowing: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The texts are set from resources here, after the fragment is attached. That is why
        // getString can be used here but not in the property initializers above.
        val view = inflater.inflate(R.layout.item_pre_move_continue, container, false)
        view.findViewById<TextView>(R.id.messageTextView).text = getString(R.string.truck_and_equipment)
        val continueButton = view.findViewById<Button>(R.id.primaryButton)
        continueButton.text = getString(R.string.continue_string)
        // The cast throws if this fragment is hosted anywhere other than a PreMoveLandingFragment.
        continueButton.setOnClickListener {
            (parentFragment as PreMoveLandingFragment).continueClicked()
        }
        return view
    }

    /**
     * The start view is reported on every resume. The as? cast skips reporting when the parent is
     * of another type.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as? PreMoveLandingFragment)?.reportEvent(PreMoveLandingFragment.PreMoveAnalyticsType.preMoveStartView)
    }

    /**
     * Together these overrides hide the base action bar for this step.
     */
    override fun shouldShowActionBar(): Boolean = false
    override fun titleForActionBar(): String = ""
}
