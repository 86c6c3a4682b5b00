/*
 * Shows the post-move job-complete step inside the parent flow fragment, and sets up the parent's
 * flow state from this step on creation. The primary button asks the parent to prepare for
 * signature. An underlined text link asks the parent to show the move-not-complete step. Back,
 * from the system or the on-screen button, first asks for confirmation when the service type is
 * PODS loading and then returns to the upload-photo step. For other service types, back sends the
 * parent to its resting state.
 */
package com.tornera.tornera.scenes.podspostmove.postmovechildfragments

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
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
import com.tornera.tornera.scenes.podspostmove.PODSPostMoveParentFragment
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.StringUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PostMoveJobCompleteFragment : BaseFragment(), ContextState {

    override val contextTitle: String = StringUtils.getString(R.string.post_move)
    override var contextMessage: String = StringUtils.getString(R.string.post_move_ensure_complete)
    override val contextIconIsLarge = false
    override val contextMessageRequiresFormat = false
    override val contextLogoIsShowing = false
    override val contextIsShowingStartDateTime = false
    override val contextIsShowingActiveTime = true

    private lateinit var primaryButton: Button
    private lateinit var moveNotCompleteTextView: TextView
    private lateinit var backButtonImageView: ImageView

    override fun shouldShowActionBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A hard cast, so creating this fragment under any other parent throws ClassCastException.
        val parentFrag = parentFragment as PODSPostMoveParentFragment
        // The second argument is the animate flag; false applies this step's header state without
        // animation.
        parentFrag.setupFlowStateFor(this, false)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // PODS loading asks for confirmation before going back
                if (parentFrag.props.serviceType == WalkthroughLandingFragment.ServiceType.PODS_LOADING) onBackPressedWithCheck() else onBackPressed()
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(com.tornera.tornera.R.layout.item_post_move_job_complete, container, false)

        // A safe cast, unlike the one in onCreate, so every click handler below does nothing when
        // the parent is not the flow fragment.
        val fragment = parentFragment as? PODSPostMoveParentFragment

        backButtonImageView = rootView.findViewById(R.id.backButton)
        backButtonImageView.setOnClickListener {
            // PODS loading asks for confirmation before going back
            if (fragment?.props?.serviceType == WalkthroughLandingFragment.ServiceType.PODS_LOADING) onBackPressedWithCheck() else onBackPressed()
        }

        primaryButton = rootView.findViewById(R.id.primaryButton)
        moveNotCompleteTextView = rootView.findViewById(R.id.moveNotCompleteTextView)
        // Underlines the full layout text, from index 0 to its length, so the text reads as a
        // link.
        val content = moveNotCompleteTextView.text
        val spannableString = SpannableString(content)
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        moveNotCompleteTextView.text = spannableString

        primaryButton.setOnClickListener {
            fragment?.prepareForSignature()
        }

        moveNotCompleteTextView.setOnClickListener {
            fragment?.displayMoveNotComplete()
        }


        return rootView
    }

    /**
     * Builds a cancelable dialog in which "yes" moves back to upload photo, while "no" or an
     * outside tap only closes the dialog.
     */
    internal fun onBackPressedWithCheck() {
        context?.let { nonNullContext ->
            val alertBuilder = MaterialAlertDialogBuilder(activity!!, R.style.Widget_App_AlertDialogTheme)
            alertBuilder.setTitle(nonNullContext.getString(R.string.are_you_sure_go_back))
                .setMessage(nonNullContext.getString(R.string.are_you_sure_exit_context))
                .setCancelable(true)
                .setPositiveButton(nonNullContext.getString(R.string.yes_exit)) { _, _ ->
                    navigateBackToUploadPhoto()
                }
                .setNegativeButton(nonNullContext.getString(R.string.no_stay)) { dialog, _ ->
                    dialog?.cancel()
                }
            val alert = alertBuilder.create()
            alert.show()
        }
    }

    /**
     * The back path for service types other than PODS loading: the parent goes to its resting
     * state without animation, and only while an activity is attached.
     */
    fun onBackPressed() {
        activity?.let {
            val fragment = parentFragment as? PODSPostMoveParentFragment
            fragment?.transitionToRestingState(false)
        }
    }

    /**
     * Replaces this step with a fresh upload-photo step through the parent's back-press
     * replacement, then applies that step's header state.
     */
    private fun navigateBackToUploadPhoto() {
        activity?.let {
            val fragment = parentFragment as? PODSPostMoveParentFragment
            val nextFragment = PostMoveUploadPhotoFragment()
            // Animates only when the header shape changes. For example, if the upload step had a
            // large icon, true != false makes this true; equal values on both properties give
            // false.
            val shouldAnimate = nextFragment.contextIconIsLarge != contextIconIsLarge || nextFragment.contextIsShowingActiveTime != contextIsShowingActiveTime
            fragment?.backPressedReplaceChildFragmentWith(nextFragment)
            // Runs after the replacement, so the flow state reflects the new step's context
            // values.
            fragment?.setupFlowStateFor(nextFragment, shouldAnimate)
        }
    }
}
