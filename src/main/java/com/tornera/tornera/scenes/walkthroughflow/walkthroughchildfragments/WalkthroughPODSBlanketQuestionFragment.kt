/*
 * Asks whether moving blankets are needed and reports the yes or no to the parent landing
 * fragment, which records it and moves on to the unboxed TV question. Back presses are captured
 * and sent to an empty handler, so back does nothing on this screen. The title and message are
 * read from string resources once, when the fragment is constructed.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.activity.OnBackPressedCallback

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.StringUtils

class WalkthroughPODSBlanketQuestionFragment : BaseFragment(), ContextState {

    /**
     * These are resolved once at construction, while the flags below are computed on each read.
     */
    override val contextTitle: String = StringUtils.getString(R.string.walkthrough)
    override val contextMessage: String = StringUtils.getString(R.string.moving_blankets)

    override val contextIconIsLarge: Boolean get() {
        return false
    }

    override val contextLogoIsShowing: Boolean get() {
        return false
    }

    override val contextIsShowingStartDateTime: Boolean get() {
        return false
    }

    override val contextIsShowingActiveTime: Boolean get() {
        return true
    }

    override val contextMessageRequiresFormat: Boolean get() {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is registered with this fragment as lifecycle owner, so it is dropped when
        // the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) { override fun handleOnBackPressed() { onBackPressed() } }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    /**
     * Because this body is empty, a back press is consumed with no effect.
     */
    fun onBackPressed() { }

    override fun shouldShowActionBar() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.item_walkthrough_blankets_question, container, false)

        // The primary button means yes and the secondary button means no.
        val yesButton: Button = view.findViewById(R.id.primaryButton)
        val noButton: Button = view.findViewById(R.id.secondaryButton)
        yesButton.setOnClickListener {
            // This cast throws if the parent is not a WalkthroughLandingFragment.
            val parentFragment = parentFragment as WalkthroughLandingFragment
            parentFragment.setBlanketsAndDisplayUnboxedTVQuestion(true)
        }

        noButton.setOnClickListener {
            val parentFragment = parentFragment as WalkthroughLandingFragment
            parentFragment.setBlanketsAndDisplayUnboxedTVQuestion(false)
        }

        return view
    }
}
