/*
 * Child screen of the pre-move flow that asks whether the truck has arrived. Through ContextState
 * it gives the host its header values: a title and message from string resources, a large icon and
 * the active time shown, and the logo and start date-time hidden, with the message left
 * unformatted. Each of its three answer buttons calls back into the parent PreMoveLandingFragment,
 * which decides which screen comes next.
 */
package com.tornera.tornera.scenes.premoveflow.premovechildfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.moveexperience.PreMoveLandingFragment
import com.tornera.tornera.utils.StringUtils

import redux.api.Store

/**
 * Needs a context at construction to resolve its title and message strings (the application's when
 * the system recreates it), and must be hosted inside a PreMoveLandingFragment.
 */
class PreMoveIsTruckHereFragment(activity: Context) : BaseFragment(), Store.Subscriber,
    ContextState {

    constructor() : this(StringUtils.getContext()!!)

    /**
     * The setters are private, so only this class can change these flags; here they keep their
     * false defaults.
     */
    override var contextLogoIsShowing = false
        private set
    override val contextIconIsLarge = true
    override val contextIsShowingActiveTime = true
    override var contextIsShowingStartDateTime: Boolean = false
        private set
    override var contextMessageRequiresFormat = false
        private set
    override val contextTitle: String
    override val contextMessage: String

    /**
     * The strings are resolved once, so they follow the context's configuration at construction
     * and are not refreshed later.
     */
    init {
        contextTitle =  activity.getString(R.string.pre_move)
        contextMessage = activity.getString(R.string.is_truck_here)
    }

    override fun onStateChanged() {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.item_pre_move_truck_here, container, false)
        val truckFirstAnswerButton = view.findViewById<View>(R.id.truckFirstAnswerButton) as Button
        val truckSecondAnswerButton = view.findViewById<View>(R.id.truckSecondAnswerButton) as Button
        val truckThirdAnswerButton = view.findViewById<View>(R.id.truckThirdAnswerButton) as Button

        // The parent cast happens at click time, so a wrong host fails on the first tap rather
        // than on creation. The first answer shows the checklist with true, the second with false.
        truckFirstAnswerButton.setOnClickListener { view ->
            (parentFragment as PreMoveLandingFragment).displayTruckInventoryChecklist(true)
        }

        truckSecondAnswerButton.setOnClickListener { view ->
            (parentFragment as PreMoveLandingFragment).displayTruckInventoryChecklist(false)

        }

        truckThirdAnswerButton.setOnClickListener { view ->
            (parentFragment as PreMoveLandingFragment).displayNoTruckFragment()
        }

        return view
    }

    /**
     * The action bar is hidden for this screen, so its title is empty.
     */
    override fun shouldShowActionBar(): Boolean {
        return false
    }
    override fun titleForActionBar(): String {
        return ""
    }
}
