/*
 * Runs the availability screen, where a user edits when they can work and submits it through
 * AvailabilityViewModel. There are two modes. Users for whom isUserAdmiral is false pick one of
 * three date-window tabs and edit each day's morning or afternoon hours in a slide-up time-slot
 * sheet. Admiral users toggle recurring weekdays in a second list. In onCreateView the fragment
 * binds views and prepares the sheets, and in onViewCreated it turns view-model flows into
 * LiveData observers that drive tabs, lists, the loading dialog and the submit tint. Edits go back
 * to the view model, and canRemoteSync guards tab changes, navigation and submission. Submission
 * collects a loading-event flow that plays confetti on success or shows a snackbar on error.
 */
package com.tornera.tornera.scenes.availability

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.FadeBackSheetCallback
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.scenes.availability.list.DayAvailabilityAdapter
import com.tornera.tornera.scenes.availability.list.DayAvailabilityAdapterListener
import com.tornera.tornera.scenes.schedule.TimeSlotBottomSheet
import com.tornera.tornera.scenes.schedule.list.DayScheduleUiModel
import com.tornera.tornera.scenes.schedule.list.RecurringScheduleAdapter
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.AnalyticsManager.Events
import com.tornera.tornera.utils.AnalyticsManager.PropertyKeys
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.utils.ProfileUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState
import com.tornera.tornera.utils.toReduxTorneraError
import com.tornera.tornera.workers.TutorialWorker
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.kmp.domain.model.LoadingEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.from
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Properties
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size
import nl.dionsegijn.konfetti.xml.KonfettiView
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * Hilt entry point, so the viewModels delegate can build an injected AvailabilityViewModel. It
 * also implements DayAvailabilityAdapterListener, so taps on a day row in dayAvailableAdapter come
 * back to onDaySlotSelected.
 */
@AndroidEntryPoint
class AvailabilityFragment : Hilt_AvailabilityFragment(), DayAvailabilityAdapterListener {

    /**
     * Analytics event kinds accepted by reportEvent, each mapped there to one
     * AnalyticsManager.Events name; only AvailabilityHomeSubmit adds extra properties.
     */
    enum class AvailabilityReportAnalyticsType {
        AvailabilityDefaultScheduleView,
        AvailabilityHomeView,
        AvailabilityMyScheduleOpen,
        AvailabilityMyScheduleClose,
        AvailabilityHomeSubmit,
        AvailabilityScheduleRepeatsEvery,
        AvailabilityMyScheduleDone
    }

    /**
     * Scoped to this fragment; every observer in onViewCreated and every user action reads or
     * writes state held here.
     */
    val viewModel by viewModels<AvailabilityViewModel>()
    val viewState = ViewState()


    /**
     * Read once from the ONBOARDING_FLOW argument in onCreate; when true it hides the tabs and
     * schedule section, suppresses the bottom intro and routes a successful submit to the
     * background check.
     */
    private var onboardingFlow = false
    /**
     * Set in onCreate, so any click handler or observer that navigates needs onCreate to have run
     * first.
     */
    lateinit var router: AvailabilityRouterInterface

    /**
     * Stores which tutorial overlays were already shown; read by the isInShiftMarket observer and
     * written by overlayDismissPressed.
     */
    private var tutorialWorker = TutorialWorker.sharedInstance

    /**
     * Views
     */
    private lateinit var rootViewGroup: CoordinatorLayout
    private lateinit var successViewGroup: ViewGroup
    private lateinit var formViewGroup: ViewGroup
    private lateinit var availableBottomSheet: ViewGroup
    private lateinit var tabViewGroup: ViewGroup
    private lateinit var scheduleViewGroup: ViewGroup


    private lateinit var availableLabelTextView: TextView
    private lateinit var firstAvailableSection: TextView
    private lateinit var secondAvailableSection: TextView
    private lateinit var thirdAvailableSection: TextView
    private lateinit var submitButton: Button

    private lateinit var applyScheduleSwitch: SwitchCompat
    private lateinit var applyTextView: TextView

    private lateinit var recurringAvailabilityLinearLayout: LinearLayout
    private lateinit var specificAvailabilityLinearLayout: LinearLayout
    private lateinit var tryScheduleButton: Button
    private lateinit var myScheduleTextView: TextView
    private lateinit var availabilityDaysSubmittedTextView: TextView

    private lateinit var loadingBlockDialog: LoadingBlockDialog

    private lateinit var recyclerView: RecyclerView
    private lateinit var recurringAvailabilityRecyclerView: RecyclerView
    private lateinit var availabilitySuccessKonfettiView: KonfettiView

    private lateinit var resourcesBottomSheetContainer: LinearLayout
    private lateinit var resourcesBottomButton: Button
    private lateinit var resourcesBottomSheetTopButton: Button
    private lateinit var resourcesBottomSheetBottomButton: Button
    private lateinit var resourcesBottomSheetCloseButton: ImageView

    private lateinit var resourcesBottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var availableBottomSheetBehaviour: BottomSheetBehavior<View>

    private lateinit var fadeView: View
    private lateinit var fadeBgView: View

    private lateinit var shiftsKeyLinearLayout: LinearLayout
    private lateinit var availabilityJobKeyTextView: TextView
    private lateinit var availabilityShiftKeyTextView: TextView

    /**
     * Slot picker inside availableBottomSheet; its range callback is onRangeSelect, wired in
     * initView.
     */
    private lateinit var timeSlotBottomSheet: TimeSlotBottomSheet

    /**
     * Adapters
     */

    private val dayAvailableAdapter = DayAvailabilityAdapter(listener = this)
    /**
     * The adapter reports the tapped row position to onRecurringDayClick, which indexes
     * admiralAvailability with it, so the adapter list and the view-model list must stay in the
     * same order.
     */
    private val recurringScheduleAdapter =
        RecurringScheduleAdapter(::onRecurringDayClick)

    /**
     * Built in onViewCreated in tab order, so a view's index here is the date-window index used by
     * selectedDateWindowIndex; every index from availableDateWindows must stay below three.
     */
    private lateinit var windowTextViews: Array<TextView>

    /**
     * Mutable values read by reportEvent for the submit event; the hour fields are filled by
     * setAnalyticsParametersForAvailabilityApply, so that must run before AvailabilityHomeSubmit
     * is reported to send current numbers.
     */
    class ViewState {
        var userRank: ProfileUtils.Rank? = null
        var numHours: Int = 0
        var morningHours: Int = 0
        var afternoonHours: Int = 0
        var numDemandHours: Int = 0
        var daysUntilDue: Int = 0
        var authError: Boolean = false
        var error: TorneraError.Type? = null
        var errorTitle: String = ""
        var errorMessage: String = ""
    }

    companion object {

        const val ONBOARDING_FLOW = "onboarding_flow"

        /**
         * Stores the flag under ONBOARDING_FLOW in the arguments bundle, so onCreate can read it
         * back after the fragment is recreated.
         */
        fun newInstance(oneWindowAvailable: Boolean = false): AvailabilityFragment {
            val fragment = AvailabilityFragment()
            val bundle = Bundle()
            bundle.putBoolean(ONBOARDING_FLOW, oneWindowAvailable)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Returns the half-month window that starts at the anchor: anchor day 15 or earlier ends
         * on the 15th, a later anchor ends on the month's last day. For example, anchor day 10
         * gives 10–15 and anchor day 16 gives 16 to the end of the month.
         */
        private fun generateTabWindow(
            anchorDate: LocalDate,
        ): Pair<LocalDate, LocalDate> {
            val startDate = anchorDate.dayOfMonth
            // withMaximumValue on the day-of-month property gives the month's true length, so
            // windows end on 28, 29, 30 or 31 as needed.
            val endDate = if (startDate > 15) {
                anchorDate.dayOfMonth().withMaximumValue().dayOfMonth
            } else {
                15
            }
            val year = anchorDate.year
            val month = anchorDate.monthOfYear
            // Both ends are rebuilt as text from year, month and day and then parsed with
            // onlyDateFormat; the start keeps the anchor's own day.
            return parseDate("${year}-${month}-${startDate}") to
                    parseDate("${year}-${month}-${endDate}")
        }

        /**
         * Chains windows so that each new one starts the day after the previous one ends. From
         * anchor day 10 with the default of three, the result is 10–15, 16–end of month, then 1–15
         * of the next month.
         */
        fun generateTabWindows(
            anchorDate: LocalDate,
            numberWindows: Int = 3
        ): ArrayList<Pair<LocalDate, LocalDate>> {
            val tabWindows = ArrayList<Pair<LocalDate, LocalDate>>(numberWindows)
            var currentAnchorDate = anchorDate
            repeat(numberWindows) {
                val window = generateTabWindow(currentAnchorDate)
                tabWindows.add(window)
                // Moving one day past the window end rolls the anchor into the next half, or into
                // the next month after a month-end window.
                currentAnchorDate = window.second.plusDays(1)
            }
            return tabWindows
        }

        private fun parseDate(strRep: String): LocalDate {
            return onlyDateFormat.parseLocalDate(strRep)
        }

        private val onlyDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd")
    }

    /**
     * Builds the router and reads the onboarding flag before any view exists; onCreateView relies
     * on both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        router = AvailabilityRouter(this)

        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)

        // If there are no arguments, onboardingFlow keeps its default of false.
        arguments?.getBoolean(ONBOARDING_FLOW, false)?.let {
            onboardingFlow = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_availability, container, false)
        // initView must run first: setupBottomSheets and the listeners below all touch lateinit
        // views that it assigns.
        initView(view)

        setupBottomSheets()

        // During onboarding only the form stays; the tab row and the schedule section are removed
        // from layout.
        if (onboardingFlow) {
            tabViewGroup.visibility = View.GONE
            scheduleViewGroup.visibility = View.GONE
        }

        // Shown and dismissed by the isLoading observer in onViewCreated.
        loadingBlockDialog = LoadingBlockDialog(activity)

        tryScheduleButton.setOnClickListener {
            reportEvent(AvailabilityReportAnalyticsType.AvailabilityDefaultScheduleView)
            navigateToSchedule()
        }

        myScheduleTextView.setOnClickListener {
            reportEvent(AvailabilityReportAnalyticsType.AvailabilityMyScheduleOpen)
            navigateToSchedule()
        }

        // Only writes the flag to the view model; whatever the default schedule does is decided
        // there.
        applyScheduleSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.useDefaultSchedule.value = isChecked
        }

        // The button is never disabled, only retinted by setSubmitEnable, so this check is what
        // blocks a submit with nothing to send and shows a prompt instead.
        submitButton.setOnClickListener {
            if (viewModel.canRemoteSync.value) {
                submitAvailability()
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.availability_make_changes_prompt,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        shiftsKeyLinearLayout = view.findViewById(R.id.shiftsKeyLinearLayout)
        availabilityJobKeyTextView = view.findViewById(R.id.availabilityJobKeyTextView)
        availabilityShiftKeyTextView = view.findViewById(R.id.availabilityShiftKeyTextView)

        return view
    }

    /**
     * With pending changes (canRemoteSync true), navigation waits behind the discard snackbar and
     * runs only if the user taps discard; if the snackbar times out, the user stays here. Without
     * changes it navigates at once.
     */
    private fun navigateToSchedule() {
        if (viewModel.canRemoteSync.value) {
            showFormDirtySnackbar {
                router.navigateSchedule()
            }
        } else {
            router.navigateSchedule()
        }
    }

    /**
     * Sets up every observer on the view lifecycle, so they stop on view destruction and start
     * again when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOverflowMenu(view.findViewById(R.id.optionsImageView))
        // Passes the onboarding flag to the view model so its flows can take it into account.
        viewModel.isOnOnboardingFlow.value = onboardingFlow

        windowTextViews = arrayOf(
            firstAvailableSection,
            secondAvailableSection,
            thirdAvailableSection
        )

        // Labels each tab from its date window; windows[index] is written into
        // windowTextViews[index], so more than three windows would index past the array.
        viewModel.availableDateWindows.asLiveData().observe(viewLifecycleOwner) { windows ->
            windows.forEachIndexed { index, dateWindow ->
                windowTextViews[index].text = viewModel.generateWindowLabel(dateWindow)
                // The listener is set again on every emission; setting it replaces the old one, so
                // the click still calls onTabWindowClicked once.
                windowTextViews[index].setOnClickListener {
                    onTabWindowClicked(it)
                }
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = dayAvailableAdapter

        recurringAvailabilityRecyclerView.layoutManager = LinearLayoutManager(context)
        recurringAvailabilityRecyclerView.adapter = recurringScheduleAdapter

        // Each emission checks both tutorial flags. The bottom intro opens only outside onboarding
        // and only while the availability overlay has not been marked shown; the shifts part is
        // requested only in a shift market whose tutorial has not been shown.
        viewModel.isInShiftMarket.asLiveData(Dispatchers.Main).observe(viewLifecycleOwner) {
            val isModal = tutorialWorker.hasShownAvailabilityOverlay(requireContext())
            val hasShownShiftTutorial = tutorialWorker.hasShownShiftsTutorial(requireContext())

            val shouldShowShiftsTutorial = it && !hasShownShiftTutorial

            // overlayDismissPressed sets the overlay flag, which stops this call on later
            // emissions.
            if (!onboardingFlow && !isModal) {
                router.showBottomIntro(shouldShowShiftsTutorial)
            }

            if (it) {
                shiftsKeyLinearLayout.visibility = View.VISIBLE
                availabilityShiftKeyTextView.visibility = View.VISIBLE
                availabilityJobKeyTextView.visibility = View.VISIBLE
            } else {
                availabilityShiftKeyTextView.visibility = View.GONE
                availabilityJobKeyTextView.visibility = View.GONE
                shiftsKeyLinearLayout.visibility = View.GONE
            }
        }

        // Loading refreshes the options menu; Success replaces the day list; any other state
        // leaves the list as it is.
        viewModel.fullAvailabilityForWindow.asLiveData(Dispatchers.Main).observe(viewLifecycleOwner) {
            when (it) {
                SubmitLoadingState.Loading -> {
                    activity?.invalidateOptionsMenu()
                }
                is SubmitLoadingState.Success -> {
                    dayAvailableAdapter.submitList(it.data)
                }
                else -> {}
            }
        }

        // Feeds the weekday list; a second observer on the same flow further down updates the
        // submitted-days counter.
        viewModel.admiralAvailability.asLiveData(Dispatchers.Main).observe(viewLifecycleOwner) {
            recurringScheduleAdapter.submitList(it)
        }
        // True shows the apply text and switch and hides the try-schedule button; false does the
        // opposite.
        viewModel.canApplyDefaultSchedule.asLiveData(Dispatchers.Main)
            .observe(viewLifecycleOwner) { showApplySchedule ->
                updateApplySchedule(showApplySchedule)
            }

        // Retints submit whenever the pending-changes flag changes.
        viewModel.canRemoteSync.asLiveData(Dispatchers.Main).observe(viewLifecycleOwner) {
            setSubmitEnable(it)
        }

        // A true value sends the user to login; false does nothing.
        viewModel.hasNoAuth.asLiveData(Dispatchers.Main).observe(viewLifecycleOwner) {
            if (it) {
                router.navigateToLogin()
            }
        }

        // Highlights the tab for the chosen window index, whether the index came from a tab click
        // or from the view model itself.
        viewModel.selectedDateWindowIndex.asLiveData(Dispatchers.Main)
            .observe(viewLifecycleOwner) {
                selectTab(windowTextViews[it])
            }

        // Counts selected weekdays and shows them against a fixed total of 5 through the
        // days_submitted_format string.
        viewModel.admiralAvailability.asLiveData(Dispatchers.Main).observe(viewLifecycleOwner) { schedule ->
            context?.let { ctx ->
                val numSubmittedAvailabilities = schedule.count { recurringSchedule ->
                    recurringSchedule.isSelected
                }
                availabilityDaysSubmittedTextView.text =
                    String.format(
                        StringUtils.getString(R.string.days_submitted_format),
                        numSubmittedAvailabilities,
                        5
                    )
                // Below 5 the counter is grey with no icon; at 5 or more it turns blue with a
                // check icon on the left.
                if (numSubmittedAvailabilities < 5) {
                    availabilityDaysSubmittedTextView.setTextColor(ctx.getColor(R.color.neutral_ash))
                    availabilityDaysSubmittedTextView.setCompoundDrawables(null, null, null, null)
                } else {
                    availabilityDaysSubmittedTextView.setTextColor(ctx.getColor(R.color.blue_periVanWinkle))
                    availabilityDaysSubmittedTextView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(ctx, R.drawable.icon_blue_check),
                        null,
                        null,
                        null
                    )
                }
            } ?: run {
                // Without a context the colours and drawable cannot be resolved, so the counter is
                // hidden but keeps its layout space.
                availabilityDaysSubmittedTextView.visibility = View.INVISIBLE
            }
        }

        // Admiral users see the recurring weekday list and the resources sheet; other users see
        // the specific-date list and no resources sheet.
        viewModel.isUserAdmiral.asLiveData(Dispatchers.Main).observe(viewLifecycleOwner) { isAdmiral ->
            if (!isAdmiral) {
                recurringAvailabilityLinearLayout.visibility = View.GONE
                specificAvailabilityLinearLayout.visibility = View.VISIBLE
                resourcesBottomSheetContainer.visibility = View.GONE
            } else {
                recurringAvailabilityLinearLayout.visibility = View.VISIBLE
                specificAvailabilityLinearLayout.visibility = View.GONE
                resourcesBottomSheetContainer.visibility = View.VISIBLE
            }
        }

        // The blocking dialog follows isLoading; when loading ends, the options menu is also
        // refreshed.
        viewModel.isLoading.asLiveData(Dispatchers.Main).observe(viewLifecycleOwner) { isLoading ->
            if (!isLoading) {
                loadingBlockDialog.dismiss()
                activity?.invalidateOptionsMenu()
            } else {
                loadingBlockDialog.show()
            }
        }
    }

    /**
     * Binds every lateinit view used by the fragment and must run before any of them is read; the
     * shifts-key views are the exception and are bound at the end of onCreateView.
     */
    private fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        rootViewGroup = view.findViewById(R.id.rootViewGroup)
        successViewGroup = view.findViewById(R.id.successViewGroup)

        availableLabelTextView = view.findViewById(R.id.availableLabelTextView)
        firstAvailableSection = view.findViewById(R.id.firstAvailableSection)
        secondAvailableSection = view.findViewById(R.id.secondAvailableSection)
        thirdAvailableSection = view.findViewById(R.id.thirdAvailableSection)
        applyTextView = view.findViewById(R.id.applyTextView)
        applyScheduleSwitch = view.findViewById(R.id.applyScheduleSwitch)
        submitButton = view.findViewById(R.id.submitButton)
        tryScheduleButton = view.findViewById(R.id.tryScheduleButton)
        myScheduleTextView = view.findViewById(R.id.myScheduleTextView)
        formViewGroup = view.findViewById(R.id.formViewGroup)
        availableBottomSheet = view.findViewById(R.id.availableBottomSheet)
        tabViewGroup = view.findViewById(R.id.tabViewGroup)
        scheduleViewGroup = view.findViewById(R.id.scheduleViewGroup)
        fadeBgView = view.findViewById(R.id.fadeBgView)
        timeSlotBottomSheet = view.findViewById(R.id.timeSlotBottomSheet)
        // onRangeSelect is a property initialised when the fragment is built, so it already exists
        // when this runs during onCreateView.
        timeSlotBottomSheet.initView(onRangeSelect, null)
        availableBottomSheetBehaviour = from(availableBottomSheet)
        specificAvailabilityLinearLayout = view.findViewById(R.id.specificAvailabilityLinearLayout)
        fadeView = view.findViewById(R.id.fadeView)
        recurringAvailabilityLinearLayout = view.findViewById(R.id.recurringAvailabilityLinearLayout)
        availabilityDaysSubmittedTextView = view.findViewById(R.id.availabilityDaysSubmittedTextView)

        recurringAvailabilityRecyclerView =
            view.findViewById(R.id.recurringAvailabilityRecyclerView)
        resourcesBottomButton = view.findViewById(R.id.recurringAvailabilityBottomButton)
        resourcesBottomSheetContainer = view.findViewById(R.id.bottomSheetContainer)
        resourcesBottomSheetTopButton = view.findViewById(R.id.topButton)
        resourcesBottomSheetBottomButton = view.findViewById(R.id.bottomButton)
        resourcesBottomSheetCloseButton = view.findViewById(R.id.resourcesBottomSheetCloseButton)
        availabilitySuccessKonfettiView = view.findViewById(R.id.availabilitySuccessKonfettiView)
    }

    /**
     * Reads the current model at the adapter position and writes a copy with isSelected flipped; a
     * locked day is left unchanged and a snackbar explains why.
     */
    internal fun onRecurringDayClick(position: Int) {
        val dayModel = viewModel.admiralAvailability.value[position]
        if (!dayModel.isLocked) {
            viewModel.updateRecurringModel(
                position,
                RecurringScheduleAdapter.RecurringDayModel(
                    dayOfWeek = dayModel.dayOfWeek,
                    isSelected = !dayModel.isSelected,
                    isLocked = false
                )
            )
        } else {
            // The snackbar's action only dismisses it; the locked day stays as it is.
            val snackbar = Snackbar.make(
                rootViewGroup,
                R.string.availability_required_locked_in,
                BaseTransientBottomBar.LENGTH_LONG
            )
            snackbar.setAction(R.string.dismiss) {
                snackbar.dismiss()
            }
            snackbar.show()
        }
    }

    /**
     * Both sheets start hidden. Each has a fade view that tracks the sheet through
     * FadeBackSheetCallback, and tapping the fade view hides the sheet.
     */
    private fun setupBottomSheets() {
        // Assigns the same behaviour that initView already took from availableBottomSheet.
        availableBottomSheetBehaviour = from(availableBottomSheet)
        availableBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN

        fadeBgView.setOnClickListener {
            availableBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Adding the callback links the dim overlay to sheet movement, so the overlay follows the
        // sheet as it slides.
        availableBottomSheetBehaviour.addBottomSheetCallback(
            FadeBackSheetCallback(fadeBgView)
        )

        resourcesBottomSheetBehavior = from(resourcesBottomSheetContainer)

        resourcesBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        resourcesBottomSheetBehavior.addBottomSheetCallback(
            FadeBackSheetCallback(fadeView)
        )

        fadeView.setOnClickListener {
            resourcesBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Expands the resources sheet; its top and bottom buttons open the FAQ link and the
        // time-off request link through the router.
        resourcesBottomButton.setOnClickListener {
            resourcesBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        resourcesBottomSheetTopButton.setOnClickListener {
            router.openUri(TorneraManager.faqUrl)
        }

        resourcesBottomSheetBottomButton.setOnClickListener {
            router.openUri(TorneraManager.availabilityTimeOffRequestUrl)
        }

        resourcesBottomSheetCloseButton.setOnClickListener {
            resourcesBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Prepares the screen, then collects the view model's submit flow in the fragment's lifecycle
     * scope. Admiral users get the weekday list hidden behind the fade and a blank label; other
     * users get the selected window's label.
     */
    private fun submitAvailability() {
        // This change is undone by the Result branch below once the flow reports a result.
        if (viewModel.isUserAdmiral.value) {
            recurringAvailabilityRecyclerView.visibility = View.GONE
            fadeBgView.visibility = View.VISIBLE
            availableLabelTextView.text = ""
        } else {
            availableLabelTextView.text = viewModel.selectedDateWindowLabel.value
        }

        // collectLatest cancels work still running for an older event when a newer one arrives.
        lifecycleScope.launch {
            viewModel.submitAvailability().collectLatest { state ->
                // An admiral's weekdays come back from behind the fade once the submit is done,
                // whether it succeeded or failed.
                if (state is LoadingEvent.Result && viewModel.isUserAdmiral.value) {
                    recurringAvailabilityRecyclerView.visibility = View.VISIBLE
                    fadeBgView.visibility = View.GONE
                }
                // showConfetti suspends for 2.5 seconds, so the onboarding navigation below runs
                // only after the success overlay hides.
                if (state is LoadingEvent.Success) {
                    showConfetti()
                    // During onboarding a successful submit moves on to the background check.
                    if (onboardingFlow) router.navigateToBgCheck()
                } else if (state is LoadingEvent.Error) {
                    setAvailabilityFailure(state.error.toReduxTorneraError())
                }
            }
        }
    }

    /**
     * Shows the success group, starts the confetti, waits 2500 ms and hides the group again;
     * without a context nothing happens and the call returns at once.
     */
    private suspend fun showConfetti() {
        context?.let {
            successViewGroup.visibility = View.VISIBLE
            availabilitySuccessKonfettiView.start(confettiParams(it))
            delay(2500)
            successViewGroup.visibility = View.GONE
        }
    }

    /**
     * Builds four bursts from one base Party that shoot upward (angle 270) from the bottom centre.
     * The copies change only spread, speed and particle cap.
     */
    private fun confettiParams(context: Context): List<Party> {
        val sizes = listOf(Size.SMALL, Size.LARGE)
        val rotation = Rotation()
        val colorsList = listOf(
            context.getColor(R.color.blue_periVanWinkle),
            context.getColor(R.color.bellhop_green),
            context.getColor(R.color.blue_darkestPeriwinkle),
            context.getColor(R.color.darkYellow)
        )

        // Each emitter fires for 100 ms; particles live for 3000 ms, longer than the 2500 ms
        // showConfetti keeps the group visible.
        val party = Party(
            angle = 270,
            spread = 45,
            speed = 30f,
            maxSpeed = 50f,
            damping = 0.9f,
            size = sizes,
            colors = colorsList,
            timeToLive = 3000L,
            position = Position.Relative(0.5, 1.0),
            rotation = rotation,
            emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(30)
        )
        // Caps of 30, 10, 40 and 10 give at most 90 particles. The narrow, fast 10-degree bursts
        // go higher, while the 120-degree burst spreads wide.
        return listOf(
            party,
            party.copy(
                spread = 10,
                speed = 55f,
                maxSpeed = 65f,
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)
            ),
            party.copy(
                spread = 120,
                speed = 50f,
                maxSpeed = 60f,
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(40)
            ),
            party.copy(
                spread = 10,
                speed = 65f,
                maxSpeed = 80f,
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)
            )
        )
    }

    /**
     * Always logs the error message; the snackbar is shown only while the fragment is attached,
     * and it stays until dismissed.
     */
    internal fun setAvailabilityFailure(error: TorneraError) {
        LoggingManager.logMessage(
            javaClass.toString(),
            "setAvailabilityFailure=" + error.message,
            LoggingManager.LogLevel.ERROR
        )
        // The check lets a result that comes in after the fragment was detached skip showing the
        // snackbar.
        if (activity != null && this.isAdded) {
            val textId = R.string.update_failed_please_try_again
            val snackbar = Snackbar.make(rootViewGroup, textId, Snackbar.LENGTH_INDEFINITE)
            snackbar.setAction(R.string.dismiss) {
                snackbar.dismiss()
            }
            context?.let {
                snackbar.setActionTextColor(ContextCompat.getColor(it, R.color.alertRed))
            }
            snackbar.show()
        }
    }

    /**
     * Adds up whole hours across all days for morning and afternoon windows, with a separate total
     * for windows priced by demand, and stores the sums in viewState for the submit analytics
     * event.
     */
    internal fun setAnalyticsParametersForAvailabilityApply(sch: List<DayScheduleUiModel>) {
        var morn = 0
        var afternoon = 0
        var demandHrs = 0
        sch.forEach { daySchedule ->
            daySchedule.daySchedule.mornWindow?.let {
                // Only hour fields are subtracted, so minutes are ignored: a window from 8:30 to
                // 13:00 counts as 5 hours.
                val delta = (it.endInclusive.hourOfDay - it.start.hourOfDay)
                if (daySchedule.morningDynamicPricing()) {
                    demandHrs += delta
                }
                morn += delta
            }
            daySchedule.daySchedule.afternoonWindow?.let {
                val delta = (it.endInclusive.hourOfDay - it.start.hourOfDay)
                if (daySchedule.afternoonDynamicPricing()) {
                    demandHrs += delta
                }
                afternoon += delta
            }
        }
        // numHours is the morning plus afternoon total; demand hours are already part of those
        // totals.
        viewState.morningHours = morn
        viewState.afternoonHours = afternoon
        viewState.numHours = morn + afternoon
        viewState.numDemandHours = demandHrs
    }

    /**
     * Builds a popup from the same menu resource as the options menu and opens it when the
     * overflow icon is tapped.
     */
    private fun setOverflowMenu(overflowMenuView: ImageView) {
        val menu = PopupMenu(context, overflowMenuView)
        val inflater: MenuInflater = menu.menuInflater
        inflater.inflate(R.menu.availability_menu, menu.menu)
        menu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.availability_faq_button -> {
                    showAvailabilityFAQ()
                    true
                }
                else -> {
                    // Any item other than the FAQ item is passed to the fragment's default
                    // handler, and its result is returned as the listener's result.
                    super.onOptionsItemSelected(menuItem)
                }
            }
        }
        overflowMenuView.setOnClickListener {
            menu.show()
        }
    }

    /**
     * Only the tint reflects the pending-changes flag; the click handler in onCreateView decides
     * what a tap does.
     */
    private fun setSubmitEnable(isEnabled: Boolean) {
        activity?.invalidateOptionsMenu()
        submitButton.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(),
            if (isEnabled) R.color.colorAccent else R.color.green_lightestCaribbean
        )
    }

    /**
     * The apply switch and the try-schedule button are never shown together.
     */
    private fun updateApplySchedule(showApplySchedule: Boolean) {
        if (showApplySchedule) {
            applyTextView.visibility = View.VISIBLE
            applyScheduleSwitch.visibility = View.VISIBLE
            tryScheduleButton.visibility = View.GONE
        } else {
            applyTextView.visibility = View.GONE
            applyScheduleSwitch.visibility = View.GONE
            tryScheduleButton.visibility = View.VISIBLE
        }
    }

    /**
     * indexOf gives -1 for a view that is not one of the three tabs, and that case is ignored.
     */
    private val onTabWindowClicked: (View) -> Unit = { view ->
        val index = windowTextViews.indexOf(view)
        if (index > -1) {
            selectSection(index)
        }
    }

    /**
     * Pending changes put the tab switch behind the discard snackbar, the same way as
     * navigateToSchedule.
     */
    private fun selectSection(index: Int) {
        if (viewModel.canRemoteSync.value) {
            showFormDirtySnackbar {
                viewModel.selectedDateWindowIndex.value = index
            }
        } else {
            viewModel.selectedDateWindowIndex.value = index
        }
    }


    /**
     * The message names the current window, and the only action discards local changes and then
     * runs proceed. If the snackbar times out, nothing changes.
     */
    private fun showFormDirtySnackbar(proceed: () -> Unit) {
        Snackbar.make(
            rootViewGroup, getString(
                R.string.submit_current_window_data, viewModel.selectedDateWindowLabel.value
            ), BaseTransientBottomBar.LENGTH_LONG
        ).setAction(R.string.discard_changes) {
            // Changes are discarded before proceed runs, so the next window or screen starts from
            // a state with nothing pending.
            viewModel.discardLocalChanges()
            proceed()
        }.show()
    }

    /**
     * Selects and colours the chosen tab and resets the other two, so exactly one of the three is
     * marked.
     */
    private fun selectTab(selectedTab: TextView) {
        selectedTab.isSelected = true
        selectedTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.onSecondaryContainer))
        for (view in windowTextViews) {
            if (view != selectedTab) {
                view.isSelected = false
                view.setTextColor(ContextCompat.getColor(requireContext(), R.color.Black))
            }
        }
    }

    /**
     * Reports the screen view each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.availability)
        // Admiral users get their recurring schedule fetched again on each resume.
        lifecycleScope.launchWhenResumed {
            if (viewModel.isUserAdmiral.value) {
                viewModel.fetchAvailabilitySchedule()
            }
        }
    }

    /**
     * Hides the host's action bar as the fragment is destroyed; the cast requires the host
     * activity to be MainActivity.
     */
    override fun onDestroy() {
        val actionBar = (activity as MainActivity).supportActionBar
        if (actionBar != null) {
            actionBar.hide()
        }
        super.onDestroy()
    }

    /**
     * Clearing first stops items from piling up when the menu is rebuilt after
     * invalidateOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.availability_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun titleForActionBar(): String {
        return getString(R.string.availability)
    }

    /**
     * The base result is ignored; this screen always reports that it does not want the action bar.
     */
    override fun shouldShowActionBar(): Boolean {
        super.shouldShowActionBar()
        return false
    }

    /**
     * A job on one date. Its fixed bounds decide whether it falls in the morning (start time
     * 8:00–13:00), in the afternoon (end time 15:00–20:00) or covers the whole day. The defaults
     * all come from the current date and time.
     */
    class JobModel(
        var startLocalDate: LocalDate = LocalDate.now(),
        var startTime: LocalTime = LocalTime.now(),
        var endTime: LocalTime = LocalTime.now(),
        var isShift: Boolean = false
    ) {
        companion object {
            /**
             * The ranges built from these bounds include both ends.
             */
            val morningStart: LocalTime = LocalTime(8, 0)
            val morningEnd: LocalTime = LocalTime(13, 0)
            val afternoonStart: LocalTime = LocalTime(15, 0)
            val afternoonEnd: LocalTime = LocalTime(20, 0)
        }

        /**
         * Only the start time is tested, so a job from 12:00 to 16:00 counts as a morning job.
         */
        fun isOnMorningShift(): Boolean =
            (morningStart..morningEnd).contains(startTime)

        /**
         * Only the end time is tested, so the same 12:00–16:00 job is also an afternoon job.
         */
        fun isOnAfternoonShift(): Boolean =
            (afternoonStart..afternoonEnd).contains(endTime)

        /**
         * Needs an exact match: it must start at 8:00 and end at 20:00.
         */
        fun isAllDay(): Boolean =
            startTime == morningStart && endTime == afternoonEnd

        /**
         * True when the slot falls between start and end, with both ends counted.
         */
        fun isOnSlot(slot: LocalTime): Boolean = (startTime..endTime).contains(slot)
    }

    /**
     * The three parts of a day a user can tap on a row; text() gives each one's display label.
     */
    enum class JobShiftTime {
        MORNING,
        AFTERNOON,
        ALL_DAY;

        fun text(): String = when (this) {
            MORNING -> StringUtils.getString(R.string.morning)
            AFTERNOON -> StringUtils.getString(R.string.afternoon)
            ALL_DAY -> StringUtils.getString(R.string.all_day_camelcase)
        }
    }

    /**
     * Records the tapped day and part in the view model, then opens the slot sheet set up for that
     * part. Morning and all day both use morning slots, morning pricing and the all-day controls;
     * afternoon uses the afternoon equivalents. onRangeSelect later applies the chosen range to
     * this recorded day.
     */
    override fun onDaySlotSelected(dayScheduleUiModel: DayScheduleUiModel, jobShiftTime: JobShiftTime) {
        val jobList = dayScheduleUiModel.jobs

        viewModel.selectedSchedule.value = dayScheduleUiModel
        // null stands for ALL_DAY in the branches below.
        val isMorning = when (jobShiftTime) {
            JobShiftTime.MORNING -> true
            JobShiftTime.AFTERNOON -> false
            else -> null
        }
        viewModel.isMorningSelected.value = isMorning

        // All day falls back to the morning slot list.
        val slotList = when (isMorning) {
            true -> Slots.morning()
            false -> Slots.afternoon()
            else -> Slots.morning()
        }
        // Preselects the end of the day's current window; all day preselects the last morning slot
        // instead. A part with no window yet gives null, so no hour is preselected.
        val currentSlotEnd = when (isMorning) {
            true -> dayScheduleUiModel.daySchedule.mornWindow?.endInclusive
            false -> dayScheduleUiModel.daySchedule.afternoonWindow?.endInclusive
            else -> Slots.morning().last().slotHourToLocalTime()
        }

        // Only jobs in the tapped part are passed to the sheet: morning jobs by start time,
        // afternoon jobs by end time, and exact 8:00–20:00 jobs for all day.
        val filteredList = when (isMorning) {
            true -> jobList.filter { jobModel ->
                jobModel.isOnMorningShift()
            }
            false -> jobList.filter { jobModel ->
                jobModel.isOnAfternoonShift()
            }
            else -> jobList.filter { jobModel ->
                jobModel.isAllDay()
            }
        }

        // showShiftView needs the day to have no jobs at all, not just none in the tapped part; it
        // is passed as showAllDayControl.
        val showAllDayView = isMorning == null || isMorning
        val showShiftView = showAllDayView && jobList.isEmpty()

        // Morning and all day use morning pricing; only the afternoon uses afternoon pricing.
        val dynamicPricing = if (showAllDayView) {
            dayScheduleUiModel.morningDynamicPricing
        } else {
            dayScheduleUiModel.afternoonDynamicPricing
        }
        val isAllDayVisible = showAllDayView && dayScheduleUiModel.hasToShowAllDayView()

        // Expanded only after the sheet holds this day's data, so it never opens with the previous
        // day's contents.
        timeSlotBottomSheet.showWindows(
            day = dayScheduleUiModel.daySchedule.day,
            windowsHours = slotList,
            selectedHour = currentSlotEnd?.hourOfDay,
            showAllDayControl = showShiftView, hasDynamicPricing = dynamicPricing,
            wasAllDaySelected = isAllDayVisible, upcomingJobs = filteredList
        )

        availableBottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED


    }

    /**
     * Marks the availability overlay as shown, which stops the bottom intro in the isInShiftMarket
     * observer; the shifts tutorial is also marked when the last known market flag is true.
     */
    fun overlayDismissPressed() {
        context?.let {
            tutorialWorker.setShownAvailabilityOverlay(it)

            // If the flow has not emitted yet, the shifts tutorial flag is left unchanged.
            viewModel.isInShiftMarket.replayCache.lastOrNull()?.let { isShiftMarket ->
                if (isShiftMarket) {
                    tutorialWorker.setShownShiftsTutorial(it)
                }
            }
        }
    }

    /**
     * Does nothing when no availability info URL is returned.
     */
    private fun showAvailabilityFAQ() {
        TorneraManager.availabilityInfoWebUrl()?.let {
            router.openUri(it)
        }
    }

    /**
     * Hides the slot sheet and applies the chosen range to the schedule recorded by
     * onDaySlotSelected; the three flags go to the view model as clearAllDay and clearAfternoon.
     */
    private val onRangeSelect: (HourTimeRange, Boolean, Boolean, Boolean) -> Unit = { hoursTimeRange, isAllDay, isClear, isClearAfternoon ->
        availableBottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN

        viewModel.applyChangesToSelectedSchedule(
            newHourTimeRange = hoursTimeRange,
            isAllDay = isAllDay,
            clearAllDay = isClear,
            clearAfternoon = isClearAfternoon
        )
    }

    /**
     * Builds a Properties bag with user id and timestamp, maps the kind to its event name and
     * sends it through analyticsManager.
     */
    fun reportEvent(analyticsType: AvailabilityReportAnalyticsType) {
        val props = Properties()
        // A missing user still gives a value: the null id turns into the text "null", which is
        // then upper-cased.
        props[PropertyKeys.userId] = viewModel.user.value?.id.toString().uppercase()
        props[PropertyKeys.timestamp] = Date().toString()
        val analyticName: String = when (analyticsType) {
            AvailabilityReportAnalyticsType.AvailabilityDefaultScheduleView -> Events.availabilityDefaultScheduleView
            AvailabilityReportAnalyticsType.AvailabilityHomeView -> Events.availabilityHomeView
            AvailabilityReportAnalyticsType.AvailabilityMyScheduleOpen -> Events.availabilityMyScheduleOpen
            AvailabilityReportAnalyticsType.AvailabilityMyScheduleClose -> Events.availabilityMyScheduleClose
            // The hour values come from viewState, so setAnalyticsParametersForAvailabilityApply
            // must run before this event for them to be current; daysUntilDue is sent as it is
            // held in viewState.
            AvailabilityReportAnalyticsType.AvailabilityHomeSubmit -> {
                props[PropertyKeys.hoursSelected] = viewState.numHours
                props[PropertyKeys.demandBasedPayHours] = viewState.numDemandHours
                props[PropertyKeys.morningHours] = viewState.morningHours
                props[PropertyKeys.afternoonHours] = viewState.afternoonHours
                props[PropertyKeys.daysUntilDue] = viewState.daysUntilDue
                Events.availabilityHomeSubmit
            }
            AvailabilityReportAnalyticsType.AvailabilityScheduleRepeatsEvery -> Events.availabilityScheduleRepeatsEvery
            AvailabilityReportAnalyticsType.AvailabilityMyScheduleDone -> Events.availabilityMyScheduleDone
            else -> ""
        }

        // Without a context the event is dropped.
        context?.let {
            analyticsManager.reportEvent(it, analyticName, props)
        }
    }
}
