/*
 * Shows the end screen of the review flow, which has a single done button. onCreate builds the
 * router before onCreateView wires the button to it. A tap hands control to the router, which
 * leaves the flow. The action bar stays hidden on this screen.
 */
package com.tornera.tornera.scenes.postjobreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.google.android.material.transition.MaterialSharedAxis

class PostJobReviewCompleteFragment : BaseFragment() {

    lateinit var doneButton: Button
    lateinit var router: PostJobReviewCompleteRouterInterface

    companion object Static {
        fun newInstance(): PostJobReviewCompleteFragment {
            return PostJobReviewCompleteFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.router = PostJobReviewCompleteRouter(this)

        // Enter and exit slide along X with forward set to true, while reenter and return use
        // false, so going back plays the opposite direction.
        val forwardAnimation = MaterialSharedAxis(MaterialSharedAxis.X, false)
        val backwardsAnimation = MaterialSharedAxis(MaterialSharedAxis.X, true)
        this.enterTransition = backwardsAnimation
        this.reenterTransition = forwardAnimation
        this.exitTransition = backwardsAnimation
        this.returnTransition = forwardAnimation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_post_job_review_complete, container, false)

        this.doneButton = view.findViewById(R.id.doneButton)
        this.doneButton.setOnClickListener {
            this.router.navigateToMyJobs()
        }

        return view
    }

    /**
     * Only the empty title is given, since shouldShowActionBar keeps the bar hidden.
     */
    override fun titleForActionBar(): String {
        return ""
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
