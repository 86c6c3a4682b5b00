/*
 * Shows one payout period's details, read from the shared Redux store by the id passed in through
 * the fragment arguments. onCreate looks up the period once, onResume subscribes to the store and
 * onPause unsubscribes, so onStateChanged only runs while the screen is in the foreground. Each
 * state change rebuilds the single mutable ViewState from the payout period slice of the state,
 * and updateView then turns it into loading, error or list visibility and list rows. A swipe
 * refresh dispatches a fetch for the period's start date, and the result comes back through the
 * same state-change path.
 */
package com.tornera.tornera.scenes.payoutperioddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.payoutperioddetails.PayoutDetailsExpandableComponentListItem.Component
import com.tornera.tornera.scenes.payoutperioddetails.PayoutDetailsSummaryListItem.Summary
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.payoutperiod.models.PayoutPeriod
import com.google.android.material.transition.MaterialSharedAxis

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import redux.api.Store

class PayoutDetailsFragment : BaseFragment(), Store.Subscriber {

    //region Private Properties
    private var selectedPayoutPeriod: PayoutPeriod? = null
    private lateinit var onRefreshListener: SwipeRefreshLayout.OnRefreshListener
    /**
     * Backing rows for the ListView; the adapter is given this same list instance in onCreate, so
     * updateView mutates it in place and then notifies the adapter.
     */
    private lateinit var payoutDetailsList: MutableList<PayoutDetailsListItem>
    private lateinit var payoutDetailsListAdapter: PayoutDetailsListAdapter
    private lateinit var loadingTitleTextView: TextView
    private lateinit var errorImageView: ImageView
    private lateinit var errorRetryButton: Button
    //endregion



    //region Public Properties
    lateinit var router: PayoutDetailsRouterInterface
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var payoutDetailsListView: ListView
    lateinit var loadingLayout: FrameLayout
    lateinit var errorLayout: LinearLayout
    lateinit var errorTitleTextView: TextView
    lateinit var errorMessageTextView: TextView
    /**
     * A single instance reused across every state change; any field a given state change does not
     * assign keeps the value from the previous one.
     */
    var viewState: ViewState = ViewState()
    /**
     * Read when the fragment is constructed; the !! throws at construction if the shared worker
     * has not been created yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Assigned in onResume and released in onPause, so each subscribe is paired with exactly one
     * unsubscribe.
     */
    lateinit var reduxSubscription: Store.Subscription
    var props: Props? = null
    //endregion

    data class ViewState(
            var loading: Boolean = false,
            var summary: Summary? = null,
            var events : MutableList<PayoutDetailsExpandableListItem.Event>? = ArrayList(),
            var authError : Boolean = false,
            var errorTitle: String? = null,
            var errorMessage: String? = null,
            var showErrorRetryButton: Boolean = false
    )

    companion object {

        /**
         * The only shown way to supply arguments; onCreate reads the "props" key back, so a
         * fragment built without this factory fails on arguments!!.
         */
        fun newInstance(props: Props?): PayoutDetailsFragment {
            val payoutDetailsFragment = PayoutDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("props", props)
            payoutDetailsFragment.arguments = bundle
            return payoutDetailsFragment
        }
    }

    /**
     * Serializable so it can be stored in the arguments Bundle and survive the fragment being
     * recreated.
     */
    class Props : Serializable {
        var payoutPeriodId: String? = null
    }


    /**
     * Built only by getStatusInfo and read by getSummary and the per-event color in
     * onStateChanged.
     */
    class StatusInfo internal constructor() {
        var open: Boolean = false
        var success: Boolean = false
        var string: String? = null
        var date: Date? = null
        var color: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.router = PayoutDetailsRouter(this)

        this.payoutDetailsList = ArrayList()
        this.payoutDetailsListAdapter = PayoutDetailsListAdapter(this.context!!, this.payoutDetailsList)

        // Restores the props saved by newInstance; the id is then used to look up the period in
        // the store.
        this.props = this.arguments!!.getSerializable("props") as Props
        val state = reduxWorker.store.state as AppState
        val payoutPeriodMap = state.torneraState.payoutPeriodState.payoutPeriods
        // Null when the store has no period under this id; titleForActionBar then falls back to
        // "Payout" and onStateChanged builds no summary or events.
        this.selectedPayoutPeriod = payoutPeriodMap[this.props!!.payoutPeriodId]
        // Both transitions use the Y axis; the boolean picks forward motion when entering and
        // backward motion when returning.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_payout_details, container, false)

        this.swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        this.payoutDetailsListView = view.findViewById(R.id.payoutDetailsListView)
        this.loadingLayout = view.findViewById(R.id.payoutDetailsLoadingLayout)
        this.loadingTitleTextView = view.findViewById(R.id.payoutDetailsLoadingTitleTextView)
        this.errorLayout = view.findViewById(R.id.payoutDetailsErrorLayout)
        this.errorTitleTextView = view.findViewById(R.id.payoutDetailsErrorTitleTextView)
        this.errorImageView = view.findViewById(R.id.payoutDetailsErrorImageView)
        this.errorMessageTextView = view.findViewById(R.id.payoutDetailsErrorMessageTextView)
        this.errorRetryButton = view.findViewById(R.id.payoutDetailsRetryButton)
        this.payoutDetailsListView.adapter = this.payoutDetailsListAdapter
        // Pull-to-refresh reloads this period by dispatching getPayoutPeriod with its start date.
        this.onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
            LoggingManager.logMessage(this.javaClass.toString(), "CALLING DETAILS", LoggingManager.LogLevel.INFO)
            // Runs on the main dispatcher in GlobalScope, so it is not cancelled when the fragment
            // goes away. If no period is selected, the !! throws inside the try and is logged like
            // any other failure.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A dispatch that does not return a Deferred throws a plain Exception, which
                    // the catch below logs; the refresh spinner is
                    // cleared by the next state change with loading false, not here.
                    val deferredAsync = reduxWorker.store.dispatch(ActionCreators.getPayoutPeriod(selectedPayoutPeriod!!.startDate)) as? Deferred<*> ?: throw Exception()
                    deferredAsync.await()
                } catch (err: Exception) {
                    LoggingManager.logMessage(this.javaClass.toString(), "Refreshing screen error=" + err.message, LoggingManager.LogLevel.ERROR)
                }
            }
        }
        this.swipeRefreshLayout.setOnRefreshListener(this.onRefreshListener)
        return view
    }

    override fun onResume() {
        super.onResume()
        this.analyticsManager.reportScreen(this.context, AnalyticsManager.Screens.payoutDetails)
        // Subscribing here and unsubscribing in onPause keeps onStateChanged from touching views
        // while the fragment is paused.
        reduxSubscription = reduxWorker.store.subscribe(this)    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.payouts_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The FAQ item comes from payouts_menu, inflated above, and is opened through the router;
        // any other item goes to the default handling.
        if (item.itemId == R.id.faq_button) {
            this.router.openURL(com.tornera.tornera.utils.TorneraManager.payoutsFAQUrl())
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onPause() {
        super.onPause()
        reduxSubscription.unsubscribe()
    }

    override fun onStateChanged() {
        val state = this.reduxWorker.store.state as AppState
        // Loading mirrors the store's in-flight flag for payout periods, and updateView hides the
        // refresh spinner once it turns false.
        this.viewState.loading = state.torneraState.payoutPeriodState.gettingPayoutPeriods
        val payoutPeriodMap = state.torneraState.payoutPeriodState.payoutPeriods
        this.selectedPayoutPeriod = payoutPeriodMap[this.props!!.payoutPeriodId]
        val error = state.torneraState.payoutPeriodState.getPayoutPeriodsError
        if (error != null) {
            // The !! requires every stored error to carry a type. Only noConnection offers a
            // retry, and only unauthenticated sets authError, which sends the user to login.
            when (error.type!!) {
                TorneraError.Type.noConnection -> {
                    this.viewState.authError = false
                    this.viewState.errorTitle = this.getString(R.string.feel_kinda_disconnected)
                    this.viewState.errorMessage = this.getString(R.string.you_are_disconnected)
                    this.viewState.showErrorRetryButton = true

                }

                TorneraError.Type.unauthenticated -> {
                    this.viewState.authError = true
                    this.viewState.errorTitle = this.getString(R.string.error)
                    this.viewState.errorMessage = this.getString(R.string.session_expired)
                    this.viewState.showErrorRetryButton = false
                }

                else -> {
                    this.viewState.authError = false
                    this.viewState.errorTitle = this.getString(R.string.error)
                    this.viewState.errorMessage = this.getString(R.string.generic_error_message)
                    this.viewState.showErrorRetryButton = false
                }
            }
        } else {
            // With no error, the error fields are cleared. Summary and events are rebuilt only
            // when the period exists and has payouts; otherwise they keep their previous values.
            this.viewState.authError = false
            this.viewState.errorTitle = null
            this.viewState.errorMessage = null
            this.viewState.showErrorRetryButton = false

            val payoutPeriod = this.selectedPayoutPeriod
            if (payoutPeriod != null) {
                if (!payoutPeriod.payouts.isEmpty()) {
                    // Status is computed once per period, so every event row below gets the same
                    // status color.
                    val statusInfo = getStatusInfo(payoutPeriod)
                    val events = ArrayList<PayoutDetailsExpandableListItem.Event>()
                    this.viewState.summary = this.getSummary(payoutPeriod, statusInfo)
                    for (payout in payoutPeriod.payouts) {
                        val components = ArrayList<PayoutDetailsExpandableComponentListItem.Component>()
                        // Each payout must have a total amount and a non-null item list; its items
                        // become the expandable component rows under one event.
                        val eventTotal = payout.totalAmount!!.amount
                        for (payoutItem in payout.payoutItems!!){
                            val component = PayoutDetailsExpandableComponentListItem.Component()
                            component.amount = payoutItem.amount.amount
                            component.earnedString = String.format(StringUtils.getString(R.string.payout_format), component.amount)
                            component.typeString = payoutItem.type
                            components.add(component)
                        }
                        val event = PayoutDetailsExpandableListItem.Event()
                        event.eventComponents = components
                        event.eventTotalEarnedString = String.format(StringUtils.getString(R.string.payout_format), eventTotal)
                        event.eventTypeString = payout.type
                        event.expanded = false
                        event.orderNumberAndDateString = payout.description
                        event.showEarningsNoteLabel = true
                        event.statusColor = statusInfo.color
                        events.add(event)
                    }
                    this.viewState.events = events
                }
            }
        }
        this.updateView(viewState)
    }


    /**
     * Most fields are read from selectedPayoutPeriod rather than the parameter, and only the
     * summary components use the parameter. onStateChanged passes that same object, so they agree.
     */
    private fun getSummary(payoutPeriod: PayoutPeriod, statusInfo: StatusInfo): Summary {
        val summary = Summary()

        if (this.selectedPayoutPeriod != null) {
            summary.payoutPeriodString = getPayoutSummaryPeriodString(this.selectedPayoutPeriod!!.startDate, this.selectedPayoutPeriod!!.endDate)
            summary.payoutTotalEarnedString = String.format(StringUtils.getString(R.string.payout_format), this.selectedPayoutPeriod!!.totalAmount!!.amount)
            if (statusInfo.date != null) {
                // The status label is joined to the process date in "MMM d, yyyy"; with no date,
                // payoutStatusAndDateString is left unset.
                summary.payoutStatusAndDateString = statusInfo.string + " " + SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(statusInfo.date!!)
            }
            summary.successColor = statusInfo.color
            // getStatusInfo always sets success to true, so this is false on every shown path.
            summary.showErrorButton = !statusInfo.success
            summary.asteriskExplanationString = ""
            // The explanation of unverified payouts is shown only for periods that are no longer
            // open; open periods keep an empty string.
            if (!TorneraUtils.isPayoutPeriodOpen(this.selectedPayoutPeriod!!))
                summary.asteriskExplanationString = StringUtils.getString(R.string.unverified_payouts_not_included_explanation)
            summary.totalMovesString = String.format(StringUtils.getString(R.string.jobs_count_format), this.selectedPayoutPeriod!!.totalJobs)
            var totalTime = ""
            // Integer division splits the minutes. For example, 75 minutes gives 1 and 15 and uses
            // the singular hr_min_format, while 150 gives 2 and 30 and 45 gives 0 and 45, and both
            // use hrs_min_format.
            if (this.selectedPayoutPeriod!!.totalMinutes!! / 60 == 1) {
                totalTime = String.format(StringUtils.getString(R.string.hr_min_format), (this.selectedPayoutPeriod!!.totalMinutes!! / 60), (this.selectedPayoutPeriod!!.totalMinutes!! % 60))
            } else {
                totalTime = String.format(StringUtils.getString(R.string.hrs_min_format), (this.selectedPayoutPeriod!!.totalMinutes!! / 60), (this.selectedPayoutPeriod!!.totalMinutes!! % 60))
            }
            summary.totalTimeString = totalTime

            summary.summaryComponents = parsePayoutItems(payoutPeriod)
        }
        return summary
    }

    /**
     * An open period is shown in dark yellow as "scheduled for" its process date. A closed one is
     * shown in green as "paid".
     */
    private fun getStatusInfo(payoutPeriod: PayoutPeriod): StatusInfo {
        val statusInfo = StatusInfo()
        if (TorneraUtils.isPayoutPeriodOpen(payoutPeriod)) {
            statusInfo.open = true
            statusInfo.color = ContextCompat.getColor(this.context!!, R.color.darkYellow)
            statusInfo.string = this.getString(R.string.scheduled_for)
        } else {
            statusInfo.open = false
            statusInfo.color = ContextCompat.getColor(this.context!!, R.color.Green)
            statusInfo.string = this.getString(R.string.paid)
        }
        statusInfo.success = true
        statusInfo.date = payoutPeriod.dateToProcess
        return statusInfo
    }

    /**
     * Does nothing once the fragment is detached. Rendering goes through runOnUiThread, so it runs
     * on the UI thread whichever thread delivered the state change.
     */
    fun updateView(viewState: ViewState) {
        if (this.activity != null && this.isAdded) {

            this.activity!!.runOnUiThread {
                if (!viewState.loading) {
                    this.swipeRefreshLayout.isRefreshing = false
                }
                // The full-screen loader appears only while loading with no events to show. With
                // existing rows, the swipe spinner alone indicates the refresh.
                this.loadingLayout.visibility = if (viewState.loading && viewState.events!!.size <= 0) View.VISIBLE else View.GONE
                // Since && binds tighter than ||, the error panel is hidden while loading or when
                // both error strings are null.
                this.errorLayout.visibility = if (viewState.errorTitle == null && viewState.errorMessage == null || viewState.loading) View.GONE else View.VISIBLE
                // The list is hidden only during a first load with neither a summary nor events. A
                // refresh over existing data keeps it visible.
                this.swipeRefreshLayout.visibility = if (viewState.loading && viewState.summary == null && viewState.events!!.size == 0) View.GONE else View.VISIBLE
                // See if the user is authorized -> if not... make them login again :-/
                if (viewState.authError) {
                    this.router.navigateToLogin()
                } else {
                    // The error panel takes priority. The list is rebuilt only when no error is
                    // shown and there is at least one event, since the summary is read with !!.
                    if (this.errorLayout.visibility == View.VISIBLE) {
                        this.errorTitleTextView.text = viewState.errorTitle
                        this.errorMessageTextView.text = viewState.errorMessage
                        this.errorRetryButton.visibility = if (viewState.showErrorRetryButton) View.VISIBLE else View.GONE
                    } else if (this.swipeRefreshLayout.visibility == View.VISIBLE && !viewState.events!!.isEmpty()) {
                        // Clearing first keeps repeated state changes from appending duplicate
                        // rows.
                        this.payoutDetailsList.clear()
                        val summary = PayoutDetailsSummaryListItem(this.context!!, viewState.summary!!)
                        // The row order is the summary, one row per summary component, a
                        // highlighted total in the status color, at most one asterisk note, then
                        // every event. For example, 2 components and 3 events, one marked "*",
                        // give 8 rows.
                        this.payoutDetailsList.add(summary)

                        viewState.summary!!.summaryComponents.forEach {
                            this.payoutDetailsList.add(PayoutDetailsSummaryComponentListItem(this.context!!, it.typeString!!, it.earnedString!!, false, 0))

                        }
                        this.payoutDetailsList.add(PayoutDetailsSummaryComponentListItem(this.context!!, StringUtils.getString(R.string.total), viewState.summary!!.payoutTotalEarnedString!!, true, viewState.summary!!.successColor!!))

                        // One note is enough, however many events are marked with "*"
                        if (viewState.events!!.size > 0) {
                            for (event in viewState.events!!) {
                                if (event.eventTypeString!!.contains("*")) {
                                    this.payoutDetailsList.add(PayoutDetailsAsteriskListItem(this.context!!, StringUtils.getString(R.string.job_earnings_note)))
                                    break
                                }
                            }
                        }

                        viewState.events!!.forEach { event: PayoutDetailsExpandableListItem.Event ->
                            this.payoutDetailsList.add(PayoutDetailsExpandableListItem(this.context!!, event))
                        }
                        // Required because the adapter holds this list by reference and is not
                        // told of in-place changes otherwise.
                        this.payoutDetailsListAdapter.notifyDataSetChanged()

                    }
                }
            }
        }
    }

    /**
     * Uses the period-level summary breakdown, unlike the per-payout items handled in
     * onStateChanged, and formats each amount with payout_format.
     */
    private fun parsePayoutItems(payoutPeriod: PayoutPeriod): List<Component> {
        val components = ArrayList<Component>()
        for(payoutItem in payoutPeriod.summary.payoutItems){
            val component = Component()
            component.amount = payoutItem.amount.amount
            component.earnedString = String.format(StringUtils.getString(R.string.payout_format), component.amount)
            component.typeString = payoutItem.type
            components.add(component)
        }
        return components
    }

    /**
     * Shown as the action bar title, so it depends on the period found in onCreate and refreshed
     * on each state change.
     */
    override fun titleForActionBar(): String {
        return if (this.selectedPayoutPeriod != null) {
            getPayoutSummaryPeriodString(this.selectedPayoutPeriod!!.startDate, this.selectedPayoutPeriod!!.endDate)
        } else "Payout"
    }

    private fun getPayoutSummaryPeriodString(startDate: Date, endDate: Date): String {
        // Compares only the month-of-year. When it matches, the end date is shown as the day
        // alone; otherwise both ends use "MMM d". Both dates are formatted in UTC.
        return if (DateTime(startDate).monthOfYear == DateTime(endDate).monthOfYear) {
            String.format(StringUtils.getString(R.string.time_format), TorneraUtils.formatDate("MMM d", startDate, TimeZone.getTimeZone("UTC")), TorneraUtils.formatDate("d", endDate, TimeZone.getTimeZone("UTC")))
        } else {
            String.format(StringUtils.getString(R.string.time_format), TorneraUtils.formatDate("MMM d", startDate, TimeZone.getTimeZone("UTC")), TorneraUtils.formatDate("MMM d", endDate, TimeZone.getTimeZone("UTC")))
        }
    }



}
