/*
 * Parses the job id argument into a UUID, emits it to the view model and, while resumed, keeps the
 * live timer text current. A second, one-time block marks the walkthrough complete through the
 * view model, waits SUCCESS_DISPLAY_MILLIS and then pops the activity's back stack to the resting
 * entry.
 */
package com.tornera.tornera.scenes.walkthroughflow.success

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentWalkthroughSuccessBinding
import com.tornera.tornera.scenes.walkthroughflow.showLiveTimer
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The end of the customer walkthrough: marks the job's walkthrough complete, shows the success
 * screen for a moment and goes back to the job's resting screen.
 */
class WalkthroughSuccessFragment : BaseViewBindingFragment<FragmentWalkthroughSuccessBinding>() {

    override fun colorForStatusBar(): Int {
        return R.color.blue_periVanWinkle
    }

    companion object {
        private const val ARGUMENT_JOB_ID = "ARGUMENT_JOB_ID"

        /** How long the success screen stays before the resting screen comes back. */
        private const val SUCCESS_DISPLAY_MILLIS = 2000L

        fun newInstance(jobId: String): WalkthroughSuccessFragment {
            val fragment = WalkthroughSuccessFragment()

            val bundle = Bundle()
            bundle.putString(ARGUMENT_JOB_ID, jobId)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    private val jobId: UUID by lazy {
        // UUID.fromString throws on a malformed string, so callers must pass a UUID's text, such
        // as the jobId.toString() that RvcWaitingFragment passes.
        UUID.fromString(requireArguments().getString(ARGUMENT_JOB_ID))
    }

    private val viewModel: WalkthroughSuccessViewModel by lazy {
        ViewModelProvider(this)[WalkthroughSuccessViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The walkthrough is over; this screen leaves by itself
            }
        }
        // Owned by this fragment, so back presses are swallowed only while it is started, and the
        // callback is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.jobId.tryEmit(jobId)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.jobActiveTime.collectLatest {
                    it?.let { binding.walkthroughActiveTimeTextView.showLiveTimer(it) }
                }
            }
        }

        // launchWhenResumed starts the block only once the fragment is resumed and suspends it
        // while it is not, so the pop below happens only while resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.markJobAsWalkthroughComplete(jobId)
            // The delay begins after markJobAsWalkthroughComplete returns, so the screen stays for
            // at least 2000 ms past that point.
            delay(SUCCESS_DISPLAY_MILLIS)
            displayRestingState()
        }
    }

    private fun displayRestingState() {
        activity?.let {
            try {
                // Flag 0 pops the entries above the one named 'Job Resting' and keeps that entry
                // on top.
                it.supportFragmentManager.popBackStack("Job Resting", 0)
            } catch (ex: IllegalStateException) {
                // If popping by name throws IllegalStateException, the fallback pops every entry,
                // leaving only fragments that were added without the back stack.
                it.supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
    }
}
