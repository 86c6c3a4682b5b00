/*
 * Shows a job's coverage-upgrade offer during the walkthrough flow, along with a live job timer,
 * and then moves the user on to a waiting or success screen. The job id comes in through the
 * arguments bundle and is passed to the view model once the view exists. While the fragment is
 * resumed, two flows are collected. The active-time flow is rendered with its last two characters
 * recolored. The view-state flow drives a blocking loading dialog and picks which screen comes
 * next. The back button is swallowed the whole time, so the fragment can only be left through
 * these navigation paths.
 */
package com.tornera.tornera.scenes.walkthroughflow.rvc.request

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentRvcRequestBinding
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.scenes.walkthroughflow.rvc.waiting.RvcWaitingFragment
import com.tornera.tornera.scenes.walkthroughflow.success.WalkthroughSuccessFragment
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.networking.LoadingEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.UUID

class RvcRequestFragment : BaseViewBindingFragment<FragmentRvcRequestBinding>() {

    override fun colorForStatusBar(): Int {
        return R.color.blue_periVanWinkle
    }

    /**
     * Built on first use, which happens inside a resumed collector, so the fragment is attached
     * and the activity cast has an activity to work with.
     */
    private val loadingBlockDialog: LoadingBlockDialog by lazy {
        LoadingBlockDialog(activity as Activity?)
    }

    companion object {
        private const val ARGUMENT_JOB_ID = "ARGUMENT_JOB_ID"

        const val BACK_STACK_NAME = "RVC request"

        /**
         * The id travels as a string in the arguments so it survives fragment recreation, and
         * jobId parses it back into a UUID.
         */
        fun newInstance(jobId: String): RvcRequestFragment {
            val fragment = RvcRequestFragment()

            val bundle = Bundle()
            bundle.putString(ARGUMENT_JOB_ID, jobId)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    /**
     * UUID.fromString throws if the argument is missing or malformed, so this fragment has to be
     * created through newInstance.
     */
    private val jobId: UUID by lazy {
        UUID.fromString(requireArguments().getString(ARGUMENT_JOB_ID))
    }

    /**
     * Scoped to this fragment, so the view model and its state outlive view recreation and
     * configuration changes.
     */
    private val viewModel: RvcRequestViewModel by lazy {
        ViewModelProvider(this)[RvcRequestViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so it blocks back presses only while
        // the fragment is started and is removed when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // This empty override prevents user back navigation by pressing back button
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // tryEmit does not suspend, and it runs again on every view creation, which hands the id
        // over again after view recreation.
        viewModel.jobId.tryEmit(jobId)

        binding.upgradeCoverageButton.setOnClickListener {
            reportEvent("Update Coverage")
            viewModel.requestCoverageUpgrade()
        }

        binding.declineUpgradeButton.setOnClickListener {
            // Runs only while the fragment is resumed, and navigation waits until the decline call
            // has returned.
            lifecycleScope.launchWhenResumed {
                reportEvent("Decline Coverage")
                viewModel.declineCoverageUpgrade()
                goToWalkthroughSuccess()
            }
        }

        // Collection starts on each resume and is cancelled on pause; collectLatest drops an
        // unfinished render when a newer time arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.jobActiveTime.collectLatest {
                    // A null time leaves the previous text in place.
                    it?.let {
                        val timeText = getString(R.string.live_job_timer_format, it.hours, it.minutes, it.seconds)
                        val timeTextSpan = SpannableStringBuilder(timeText)
                        // Recolors only the final two characters; for an eight-character string
                        // the span covers indexes 6 to 8.
                        timeTextSpan.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.neutral_snow)),
                            timeText.length - 2,
                            timeText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.walkthroughActiveTimeTextView.text = timeTextSpan
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Both the upgrade-request state and the loaded info are handled on every
                // emission, in that order.
                viewModel.state.collectLatest { viewState ->
                    when (val submitRequestingCoverageUpgradeState = viewState.requestingCoverageUpgradeState) {
                        is SubmitLoadingState.Error -> {
                            // Uses the server's responseMessage when the error is a TorneraError
                            // and falls back to the throwable's own message otherwise.
                            Toast.makeText(
                                requireContext(),
                                (submitRequestingCoverageUpgradeState.value as? TorneraError)?.responseMessage ?: submitRequestingCoverageUpgradeState.value.message,
                                Toast.LENGTH_LONG
                            ).show()
                            loadingBlockDialog.dismiss()
                        }
                        is SubmitLoadingState.Idle -> {
                            loadingBlockDialog.dismiss()
                        }
                        is SubmitLoadingState.Loading -> {
                            // Every other state dismisses the dialog, so it stays up only while a
                            // request is in flight.
                            loadingBlockDialog.show()
                        }
                        is SubmitLoadingState.Success -> {
                            loadingBlockDialog.dismiss()
                            // A successful upgrade request always leads to the waiting screen.
                            goToRvcWaitingScreen()
                        }
                    }


                    when (val rvcInfo = viewState.rvcInfo) {
                        is LoadingEvent.Error -> {
                            // This only toasts; the progress bar and details container keep
                            // whatever visibility they had.
                            Toast.makeText(
                                requireContext(),
                                (rvcInfo.error as? TorneraError)?.responseMessage ?: rvcInfo.error.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        is LoadingEvent.Loading -> {
                            binding.loadingProgressBar.visibility = VISIBLE
                            binding.insuranceDetailsContainer.visibility = GONE
                        }
                        is LoadingEvent.Success -> {
                            // Only an explicit false counts here; a null value is treated like a
                            // signed contract and leads to the success screen.
                            val hasNotSignedContract = rvcInfo.data.hasSignedContract == false
                            // Not requested and allowed shows the details; not requested and not
                            // allowed goes to success; requested and unsigned goes to waiting;
                            // anything else goes to success.
                            if (!viewState.hasRequestedCoverageUpgrade) {
                                if (viewState.canRequestCoverageUpgrade) {

                                    binding.loadingProgressBar.visibility = GONE
                                    binding.insuranceDetailsContainer.visibility = VISIBLE

                                    // Blank or missing details leave the layout's default text and
                                    // title in place.
                                    rvcInfo.data.coverageUpgradeDetails?.takeIf { it.isNotEmpty() }?.let {
                                        binding.coverageDetailsTextView.text = it

                                        binding.coverageTitleTextView.text = getString(R.string.purchased_coverage)
                                    }

                                    binding.jobConfirmationText.text = getString(
                                        R.string.confirmation_label,
                                        rvcInfo.data.job.reservation?.id ?: "",
                                    )

                                    // Sent on every Success emission that renders details, so a
                                    // single visit can report it more than once.
                                    reportEvent("View RVC screen")

                                } else {
                                    goToWalkthroughSuccess()
                                }
                            } else if (hasNotSignedContract) {
                                goToRvcWaitingScreen()
                            } else {
                                goToWalkthroughSuccess()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing if the fragment is detached, because activity is then null.
     */
    private fun goToRvcWaitingScreen() {
        val fragment = RvcWaitingFragment.newInstance(jobId = jobId)
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.container, fragment)
            ?.addToBackStack("RVC waiting")
            ?.commit()
    }

    private fun goToWalkthroughSuccess() {
        // The success screen takes the id as a string, unlike the waiting screen, which takes the
        // UUID.
        val fragment = WalkthroughSuccessFragment.newInstance(jobId = jobId.toString())
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.container, fragment)
            ?.addToBackStack("Walkthrough success")
            ?.commit()
    }
}
