/*
 * The job id arrives as a serializable argument, is pushed into the view model when the view is
 * created, and drives two collections: the active-time timer and the view state. While the
 * fragment is resumed, the timer text updates on every emission, and a Success contract-signing
 * state replaces this screen with WalkthroughSuccessFragment. Back presses are swallowed.
 */
package com.tornera.tornera.scenes.walkthroughflow.rvc.waiting

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentRvcWaitingBinding
import com.tornera.tornera.scenes.walkthroughflow.showLiveTimer
import com.tornera.tornera.scenes.walkthroughflow.success.WalkthroughSuccessFragment
import com.tornera.bellhopsredux.networking.LoadingEvent
import java.util.UUID
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shown after the customer was offered a coverage upgrade: waits until the customer has signed
 * the reset contract, then finishes the walkthrough.
 */
class RvcWaitingFragment : BaseViewBindingFragment<FragmentRvcWaitingBinding>() {

    override fun colorForStatusBar(): Int {
        return R.color.blue_periVanWinkle
    }

    companion object {
        private const val ARGUMENT_JOB_ID = "ARGUMENT_JOB_ID"

        fun newInstance(jobId: UUID): RvcWaitingFragment {
            val fragment = RvcWaitingFragment()

            val bundle = Bundle()
            bundle.putSerializable(ARGUMENT_JOB_ID, jobId)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    private val jobId: UUID by lazy {
        // Throws if the argument is missing, since the cast is not nullable; newInstance is the
        // only place shown that sets it.
        requireArguments().getSerializable(ARGUMENT_JOB_ID) as UUID
    }

    private val viewModel: RvcWaitingViewModel by lazy {
        ViewModelProvider(this)[RvcWaitingViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The lead stays here until the contract is signed
            }
        }
        // Owned by this fragment, so the callback is active only while the fragment is started and
        // is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so after the fragment returns from the back stack the same
        // id is emitted again.
        viewModel.jobId.tryEmit(jobId)

        lifecycleScope.launch {
            // Collection stops when the fragment leaves RESUMED and restarts on resume, so timer
            // updates and navigation do not happen while it is paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.jobActiveTime.collectLatest {
                    it?.let { binding.walkthroughActiveTimeTextView.showLiveTimer(it) }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collectLatest { viewState ->
                    // The repository only emits Success once the contract is signed
                    if (viewState.contractSigningState is LoadingEvent.Success) {
                        goToWalkthroughSuccess()
                    }
                }
            }
        }
    }

    private fun goToWalkthroughSuccess() {
        val fragment = WalkthroughSuccessFragment.newInstance(jobId = jobId.toString())
        // If the activity is gone, the chain stops at the first null and nothing is committed;
        // otherwise the entry goes on the back stack under the name 'Walkthrough success'.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.container, fragment)
            ?.addToBackStack("Walkthrough success")
            ?.commit()
    }
}
