/*
 * Final step of the pre-move path taken when no truck is present. Its ContextState values tell the
 * hosting landing fragment which header parts to show. Continue records pre-move completion in the
 * local database on a background coroutine. It then asks the parent landing fragment to submit the
 * answers. onResume reports a view event to the same parent.
 */
package com.tornera.tornera.scenes.moveexperience.premovechildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.FragmentActivity

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.moveexperience.PreMoveLandingFragment
import com.tornera.tornera.storage.AppDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Last step of the no-truck path: what to do while the driver is not here. Continue finishes the
 * pre-move check without truck photos. Needs the activity at construction to resolve its strings,
 * and must be hosted inside a PreMoveLandingFragment.
 */
class PreMoveNextStepsFragment(activity: FragmentActivity) : BaseFragment(), ContextState {

    override val contextTitle: String = activity.getString(R.string.pre_move)
    override val contextMessage: String = activity.getString(R.string.what_to_do_no_driver)
    override val contextMessageRequiresFormat: Boolean = false
    override val contextIconIsLarge: Boolean = false
    override val contextIsShowingActiveTime: Boolean = false
    override val contextIsShowingStartDateTime: Boolean = false
    override val contextLogoIsShowing: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.item_pre_move_next_steps, container, false)
        // The listener is attached in onCreateView, so submitting is only possible while the view
        // exists.
        view.findViewById<Button>(R.id.preMoveNextStepsContinueButton).setOnClickListener {
            submitAndTransition()
        }
        return view
    }

    /**
     * The event is reported on every resume, so coming back to this step reports it again. With
     * any other kind of parent nothing is reported.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as? PreMoveLandingFragment)?.reportEvent(PreMoveLandingFragment.PreMoveAnalyticsType.preMoveNextSteps)
    }

    /**
     * Marks the job pre-move complete, as the truck photo path does, and posts the answers with no
     * photos.
     */
    private fun submitAndTransition() {
        // Does nothing while detached, since context is then null.
        context?.let {
            // This is a hard cast, unlike the one in onResume, so a parent of another type throws
            // here.
            val parentPreMoveFragment = parentFragment as PreMoveLandingFragment
            val jobRestingStateDAO = AppDatabase.getDatabase(it).jobRestingStateDAO()
            // The write runs on the IO dispatcher and isn't awaited. submitPreMoveAnswers is
            // therefore called straight away, without waiting for the flag to be stored.
            GlobalScope.launch(Dispatchers.IO) {
                // The job id is stored in its string form.
                jobRestingStateDAO.setPreMoveComplete(parentPreMoveFragment.props.jobId.toString(), true)
            }
            parentPreMoveFragment.submitPreMoveAnswers()
        }
    }

    override fun shouldShowActionBar(): Boolean = false
    override fun titleForActionBar(): String = ""
}
