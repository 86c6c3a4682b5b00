/*
 * Shows a weekly marketplace schedule where the user turns AM and PM shifts on or off per day,
 * then submits or clears it through MarketplaceAvailabilityViewModel. The view model's flows drive
 * the screen: the schedule list, the hours total, the submit and clear-all buttons, the loading
 * dialog and the success or failure feedback. Row taps go through onItemClick into
 * viewModel.changeItems, and back presses check hasChanges first. onCreate must build the view
 * model, router and loading dialog before the view uses them. A schedule fetch starts on every
 * resume, and an onboarding argument hides auto-claim and moves on to router.navigateToBgCheck
 * after a success.
 */
package com.tornera.tornera.scenes.marketplaceavailability

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.constants.Constants
import com.tornera.tornera.databinding.FragmentAvailabilityMarketplaceBinding
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.scenes.availability.MarketplaceAvailabilityRouter
import com.tornera.tornera.scenes.availability.MarketplaceAvailabilityRouterInterface
import com.tornera.tornera.scenes.marketplaceavailability.lists.MarketplaceAvailabilityModel
import com.tornera.tornera.scenes.marketplaceavailability.lists.MarketplaceDayRowAdapter
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.TutorialWorker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.MaterialSharedAxis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MarketplaceAvailabilityFragment : BaseFragment() {

    lateinit var viewModel: MarketplaceAvailabilityViewModel
    private lateinit var router: MarketplaceAvailabilityRouterInterface

    lateinit var binding: FragmentAvailabilityMarketplaceBinding
    /**
     * Set once in onCreate from the fragment arguments written by newInstance.
     */
    private var onboardingFlow: Boolean = false
    lateinit var loadingBlockDialog: LoadingBlockDialog

    /**
     * Built when the fragment is constructed; the method reference sends every day-row tap to
     * onItemClick.
     */
    private val dayRowAdapter = MarketplaceDayRowAdapter(::onItemClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        // With no arguments bundle, or no such key, this falls back to false, so a plain
        // constructor gives the normal flow.
        onboardingFlow = (arguments?.getBoolean(ONBOARDING_FLOW, false)) ?: false

        // Scoped to this fragment, so the same view model instance survives configuration changes
        // while the fragment lives.
        viewModel = ViewModelProvider(this)[MarketplaceAvailabilityViewModel::class.java]
        router = MarketplaceAvailabilityRouter(this, viewModel)
        loadingBlockDialog = LoadingBlockDialog(activity as Activity)

        // Registered with the fragment as lifecycle owner, so it only intercepts back while this
        // fragment is active. Unsaved edits get a confirmation dialog instead of leaving at once.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.hasChanges.value) {
                    showUnsavedChangesDialog()
                } else {
                    router.navigateBack()
                }
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentAvailabilityMarketplaceBinding.inflate(inflater, container, false)
        // In onboarding the auto-claim switch and its tooltip are hidden and get no click
        // listener.
        if (!onboardingFlow) {
            binding.autoClaimSwitchContainer.setOnClickListener {
                // While the removal rate is flagged too high, taps show a dialog instead of
                // toggling auto-claim.
                if (viewModel.isRemovalRateTooHigh.value == true) {
                    showRemovalRateTooHighDialogIfPossible()
                } else {
                    viewModel.toggleAutoClaim()
                }
            }
        } else {
            binding.autoClaimSwitchContainer.visibility = View.GONE
            binding.autoClaimTooltip.visibility = View.GONE
        }

        binding.submitButton.setOnClickListener { updateAvailability(false) }

        // Goes through the activity's back dispatcher, so the unsaved-changes check in the
        // callback above applies here too.
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }

        binding.clearAllButton.setOnClickListener {
            updateAvailability(true)
            viewModel.clearAvailabilitySchedule()
        }

        binding.autoClaimTooltip.setOnClickListener {
            router.showAutoClaimBottomSheet()
        }

        // Lets the RecyclerView skip re-measuring itself when only the list contents change.
        binding.dayRowRecyclerView.setHasFixedSize(true)
        binding.dayRowRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.dayRowRecyclerView.adapter = dayRowAdapter

        viewModel.reportEvent("Availability-Marketplace-View")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The auto-claim intro sheet opens on its own only until the tutorial worker reports it
        // has been shown.
        if (!TutorialWorker.sharedInstance.hasShownMarketplaceAvailabilityIntro(requireContext())) {
            router.showAutoClaimBottomSheet()
        }

        // The hours text reads viewModel.totalHours rather than the emitted list. Observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.scheduleNew.asLiveData(Dispatchers.Main).observe(viewLifecycleOwner, {
            updateTotalHoursTextView()
            dayRowAdapter.submitList(it)
        })

        viewModel.hasChanges.asLiveData(Dispatchers.Main).observe(viewLifecycleOwner, {

        })

        viewModel.isAutoClaimOn.asLiveData(Dispatchers.Main).observe(viewLifecycleOwner, {
            binding.autoClaimSwitch.isChecked = it
        })

        // Each collector below runs only while the fragment is resumed and restarts on each
        // resume. collectLatest drops work on an older value when a newer one arrives.
        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.isLoading.collectLatest { isLoading ->
                    when (isLoading) {
                        true -> loadingBlockDialog.show()
                        false -> loadingBlockDialog.dismiss()
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // true plays the confetti success view; false shows a retry toast.
                viewModel.showSuccessEvent.collectLatest { isSuccess ->
                    if (isSuccess) {
                        showSuccess()
                    } else {
                        showFailureToast()
                    }
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.canClearAll.collectLatest {
                    binding.clearAllButton.isEnabled = it
                }
            }
        }

        lifecycleScope.launchWhenResumed {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Submit stays disabled until the view model reports unsaved changes.
                viewModel.hasChanges.collectLatest {
                    binding.submitButton.isEnabled = it
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.availability)
        // The empty collect() only runs the fetch flow for its effects; results reach the screen
        // through the view model's flows observed above.
        lifecycleScope.launchWhenResumed {
            viewModel.fetchAvailabilitySchedule().collect()
        }
    }

    override fun onStop() {
        // The loading collector stops once the fragment leaves RESUMED, so an open loading dialog
        // is closed here.
        if (loadingBlockDialog.isShowing) {
            loadingBlockDialog.dismiss()
        }
        super.onStop()
    }

    /**
     * Lazy, and the builder ends with show(), so the first access both creates and shows the
     * dialog. Later calls reuse the same instance.
     */
    private val removalTooHighDialog: AlertDialog by lazy {
        MaterialAlertDialogBuilder(requireContext(), R.style.Widget_App_AlertDialogTheme)
                .setTitle(getString(R.string.removal_rate_too_high_title))
                .setMessage(getString(R.string.removal_rate_too_high_description))
                .setPositiveButton(getString(R.string.close)) { _, _ -> }
                .show()
    }

    private fun showRemovalRateTooHighDialogIfPossible() {
        // Does nothing if the fragment is detached from its activity.
        activity?.runOnUiThread {
            if (!removalTooHighDialog.isShowing)
                removalTooHighDialog.show()
        }
    }

    /**
     * The clear flag picks which view model flow to collect. Each emission opens a confirmation
     * dialog: clear = true collects clearAvailabilitySchedule() and shows the "Clear availability
     * submitted" text.
     */
    private fun updateAvailability(clear: Boolean) {
        lifecycleScope.launchWhenCreated {
            when (clear) {
                true -> viewModel.clearAvailabilitySchedule()
                false -> viewModel.setAvailabilitySchedules()
            }.collectLatest {
                val message = if (clear) "Clear availability submitted. Updates to your availability take 30 minutes to fully process." else "Availability submitted. Updates to your availability take 30 minutes to fully process."
                context?.run {
                    MaterialAlertDialogBuilder(this, R.style.Widget_App_AlertDialogTheme)
                            .setTitle("Success")
                            .setMessage(message)
                            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                                dialog?.dismiss()
                            }
                            .show()
                }
            }
        }
    }

    private fun updateTotalHoursTextView() {
        // At or above Constants.MAX_HOURS a fixed max-allowed message replaces the formatted
        // total.
        binding.totalHoursTextView.text = if (viewModel.totalHours >= Constants.MAX_HOURS) {
            StringUtils.getString(R.string.marketplace_hours_max_allowed)
        } else {
            String.format(StringUtils.getString(R.string.marketplace_hours_of_avail_format), viewModel.totalHours)
        }
    }

    /**
     * The shift picks which flags to invert: ALL_DAY inverts both, so am = true, pm = false
     * becomes am = false, pm = true. AM inverts only am, and PM only pm. The check below compares
     * the old and new model's shiftCount.
     */
    fun onItemClick(availabilityModel: MarketplaceAvailabilityModel, shift: Constants.Companion.Shifts) {
        val hitHoursLimit = viewModel.totalHours >= Constants.MAX_HOURS
        val newModel = availabilityModel.copy(
                am = if (shift == Constants.Companion.Shifts.AM || shift == Constants.Companion.Shifts.ALL_DAY) {
                    !availabilityModel.am
                } else {
                    availabilityModel.am
                },
                pm = if (shift == Constants.Companion.Shifts.PM || shift == Constants.Companion.Shifts.ALL_DAY) {
                    !availabilityModel.pm
                } else {
                    availabilityModel.pm
                }
        )
        // At the hour limit only changes that don't add shifts are accepted
        if (!hitHoursLimit || newModel.shiftCount() <= availabilityModel.shiftCount()) {
            viewModel.changeItems(newModel)
        } else {
            showTooManyHoursDialog()
        }
    }


    /**
     * Skipped when the fragment has no context.
     */
    fun showFailureToast() {
        context?.run {
            Toast.makeText(this, StringUtils.getString(R.string.update_failed_please_try_again), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Runs on the main thread in lifecycleScope: it shows the success group, starts confetti,
     * waits 2500 ms, then hides it. If the fragment is destroyed during the delay, the coroutine
     * is cancelled and neither the hide nor the onboarding navigation runs.
     */
    fun showSuccess() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.successViewGroup.visibility = View.VISIBLE
            context?.run {
                binding.availabilitySuccessKonfettiView.start(TorneraUtils.bellhopConfetti(this))
            }
            delay(2500)
            binding.successViewGroup.visibility = View.GONE
            if (onboardingFlow) {
                router.navigateToBgCheck()
            }
        }
    }

    /**
     * Reached only from onItemClick when a tap at the hour limit would add shifts.
     */
    private fun showTooManyHoursDialog() {
        context?.run {
            MaterialAlertDialogBuilder(this, R.style.Widget_App_AlertDialogTheme)
                    .setTitle("You have reached 54 hours")
                    .setMessage("You must remove hours before you can add more")
                    .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                        dialog?.dismiss()
                    }
                    .show()
        }
    }

    /**
     * getContext()!! throws if the fragment is not attached. The dialog cannot be cancelled, so
     * the user must pick: Stay only closes it, Back navigates away and drops the edits.
     */
    private fun showUnsavedChangesDialog(): AlertDialog {
        val context = getContext()!!
        return MaterialAlertDialogBuilder(context, R.style.Widget_App_AlertDialogTheme)
                .setTitle("Your availability has changed")
                .setMessage("You will lose any unsaved changes to your availability.")
                .setPositiveButton("Stay") { dialog, _ ->
                    dialog?.dismiss()
                }
                .setNegativeButton("Back") { _, _ ->
                    router.navigateBack()
                }
                .setCancelable(false)
                .show()
    }

    override fun shouldShowActionBar(): Boolean = false

    companion object {

        private const val ONBOARDING_FLOW = "onboarding_flow"

        /**
         * The flag goes into the arguments bundle, which survives fragment recreation and is read
         * back in onCreate.
         */
        fun newInstance(isOnOnboardingFlow: Boolean = false): MarketplaceAvailabilityFragment {
            return MarketplaceAvailabilityFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(ONBOARDING_FLOW, isOnOnboardingFlow)
                arguments = bundle
            }
        }
    }
}
