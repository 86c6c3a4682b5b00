/*
 * Shows the post-move job-not-complete step inside the parent flow fragment, and sets up the
 * parent's flow state from this step on creation. The primary button asks the parent to contact
 * support. Back, from either the system dispatcher or the on-screen button, always asks the parent
 * to show the ensure-complete step, with no confirmation dialog.
 */
package com.tornera.tornera.scenes.podspostmove.postmovechildfragments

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
import com.tornera.tornera.scenes.podspostmove.PODSPostMoveParentFragment
import com.tornera.tornera.utils.StringUtils

class PostMoveJobNotCompleteFragment : BaseFragment(), ContextState {

    override val contextTitle: String = StringUtils.getString(R.string.post_move)
    /**
     * The title and message are the same as those of the job-complete step, so the header text
     * does not change between the two steps.
     */
    override var contextMessage: String = StringUtils.getString(R.string.post_move_ensure_complete)
    override val contextIconIsLarge = false
    override val contextMessageRequiresFormat = false
    override val contextLogoIsShowing = false
    override val contextIsShowingStartDateTime = false
    override val contextIsShowingActiveTime = true

    private lateinit var primaryButton: Button
    private lateinit var backButton: ImageView

    override fun shouldShowActionBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (parentFragment as PODSPostMoveParentFragment).setupFlowStateFor(this, false)
        // Bound to this fragment's lifecycle, so this handler intercepts system back only while
        // the step is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.item_post_move_job_not_complete, container, false)

        backButton = rootView.findViewById(com.tornera.tornera.R.id.backButton)
        primaryButton = rootView.findViewById(com.tornera.tornera.R.id.primaryButton)

        backButton.setOnClickListener { onBackPressed() }

        primaryButton.setOnClickListener {
            // A safe cast, so the click does nothing when the parent is not the flow fragment.
            val fragment = parentFragment as? PODSPostMoveParentFragment
            fragment?.contactSupport()
        }

        return rootView
    }

    /**
     * Both back routes end here, so the step to return to is decided in one place.
     */
    private fun onBackPressed() {
        val fragment = parentFragment as? PODSPostMoveParentFragment
        fragment?.displayEnsureComplete()
    }
}
