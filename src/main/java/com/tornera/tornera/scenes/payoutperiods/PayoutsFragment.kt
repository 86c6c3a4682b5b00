/*
 * Shows the user's payout periods as a list grouped by month, driven by a Redux store. The
 * fragment subscribes to the store in onResume and unsubscribes in onPause. Each notification runs
 * onStateChanged, which turns the stored payout periods into month sections, maps any fetch error
 * into the shared ViewState and passes it to updateView. updateView switches between the loading,
 * empty, list and error layouts and refills the adapter's backing list. Pull-to-refresh and taps
 * on week rows only dispatch fetch actions; their results reach the screen through the store
 * subscription, not through the awaited values.
 */
package com.tornera.tornera.scenes.payoutperiods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.ThrottleOnItemClickListener
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.payoutperiod.models.PayoutPeriod
import com.google.android.material.transition.MaterialSharedAxis

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import redux.api.Store

import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import java.util.TreeMap

/**
 * Acts as the store subscriber: onStateChanged is invoked by the store only while
 * reduxSubscription is active, which is between onResume and onPause.
 */
class PayoutsFragment : BaseFragment(), Store.Subscriber {
    /**
     * One instance is kept in viewState and overwritten field by field on each state change rather
     * than replaced. The two error fields are reset together only when the store reports no error.
     */
    data class ViewState(
        var loading: Boolean = false,
        var authError: Boolean = false,
        var errorMessage: String? = null,
        var sections: MutableList<PayoutTableViewCellSectionModel> = mutableListOf()
    )

    enum class PaystubStatus {
        Open,
        Scheduled,
        Attempted,
        Created,
        Paid,
        Canceled,
        Failed
    }

    private lateinit var loadingTitleTextView: TextView
    lateinit var loadingLayout: FrameLayout
    lateinit var loadingBlockDialog: LoadingBlockDialog
    private lateinit var emptyDescriptionTwoTextView: TextView
    private lateinit var emptyDescriptionOneTextView: TextView
    private lateinit var emptyTitleTextView: TextView
    private lateinit var emptyLayout: LinearLayout
    private lateinit var errorTextView: TextView
    private lateinit var errorImageView: ImageView
    lateinit var errorLayout: LinearLayout
    private lateinit var payoutsListAdapter: PayoutsListAdapter
    private lateinit var emptyButton: Button
    lateinit var router: PayoutsRouterInterface
    lateinit var reduxSubscription: Store.Subscription
    /**
     * Resolved when the fragment is constructed; the !! throws a NullPointerException if the
     * shared worker has not been created by then.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    var viewState = ViewState()

    lateinit var payoutsListView: ListView
    lateinit var refreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    lateinit var emptyRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    /**
     * Created in onCreateView and handed to the adapter as its data. updateView clears and refills
     * this same instance, so it must not be reassigned, or the adapter would keep showing the old
     * list.
     */
    private var payoutsList: ArrayList<PayoutsListItem>? = null
    private lateinit var onRefreshListener: androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener

    companion object {
        fun newInstance() = PayoutsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
        router = PayoutsRouter(this)

        // Entering and returning animate along the Y axis, while leaving for and coming back from
        // another screen animate along the X axis.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Y, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Y, false)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val v = inflater.inflate(R.layout.fragment_payouts, container, false)

        emptyLayout = v.findViewById(R.id.payoutsEmptyLayout)
        emptyTitleTextView = v.findViewById(R.id.payoutsEmptyTitle)!!
        emptyDescriptionOneTextView = v.findViewById(R.id.payoutsEmptyDescriptionOne)!!
        emptyDescriptionTwoTextView = v.findViewById(R.id.payoutsEmptyDescriptionTwo)!!
        emptyButton = v.findViewById(R.id.emptyPayoutsButton)
        loadingLayout = v.findViewById(R.id.payoutsLoadingLayout)
        loadingTitleTextView = v.findViewById(R.id.payoutsLoadingTitleTextView)!!
        errorLayout = v.findViewById(R.id.payoutsErrorLinearLayout)!!
        errorImageView = v.findViewById(R.id.payoutsErrorImageView)!!
        errorTextView = v.findViewById(R.id.payoutsErrorTextView)!!
        payoutsListView = v.findViewById(R.id.payoutsListView)!!
        refreshLayout = v.findViewById(R.id.payoutsRefreshLayout)!!
        emptyRefreshLayout = v.findViewById(R.id.payoutsEmptyRefreshLayout)!!

        payoutsList = ArrayList()
        payoutsListAdapter = PayoutsListAdapter(requireContext(), payoutsList!!)
        payoutsListView.adapter = payoutsListAdapter

        // One listener is shared by both swipe layouts. Any failure is caught and logged; the
        // spinners are stopped by updateView once loading ends.
        onRefreshListener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
            // The dispatch must return a Deferred, or the safe cast fails and the thrown Exception
            // is only logged. The awaited array is discarded; the list changes only when the store
            // notifies onStateChanged.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val deferred =
                        reduxWorker.store.dispatch(ActionCreators.getPayoutPeriods()) as? Deferred<Array<PayoutPeriod>> ?: throw Exception()
                    deferred.await()
                } catch (error: Exception) {
                    LoggingManager.logMessage(
                        this.javaClass.toString(),
                        "Refreshing screen error=${error.message}",
                        LoggingManager.LogLevel.ERROR
                    )
                }
            }
        }

        loadingBlockDialog = LoadingBlockDialog(activity)

        setRefreshListeners()
        return v
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.payouts)
        // Paired with the unsubscribe in onPause, so state changes are not handled while the
        // fragment is in the background.
        reduxSubscription = reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription.unsubscribe()
    }

    override fun onDestroy() {
        (activity as MainActivity).supportActionBar?.hide()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items already placed in the menu by the activity or other
        // fragments, so only the payouts menu with its FAQ button is shown.
        menu.clear()
        inflater.inflate(R.menu.payouts_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.faq_button) {
            showFAQ()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showFAQ() {
        router.openURL(TorneraManager.payoutsFAQUrl())
    }

    override fun titleForActionBar(): String {
        return getString(R.string.payouts)
    }

    /**
     * Both swipe layouts share one listener, so pulling on the list or on the empty view triggers
     * the same fetch.
     */
    private fun setRefreshListeners() {
        refreshLayout.setOnRefreshListener(onRefreshListener)
        emptyRefreshLayout.setOnRefreshListener(onRefreshListener)
    }

    private fun stopRefreshing() {
        this.refreshLayout.isRefreshing = false
        this.emptyRefreshLayout.isRefreshing = false
    }

    /**
     * Buckets periods by the year and month of their end date. Open periods share one bucket under
     * Int.MAX_VALUE. The TreeMap uses reverse order, so sections run with the open bucket first
     * and then from the newest month to the oldest. Each section's header text comes from the end
     * date of its first period, formatted in UTC.
     */
    private fun parseSectionsFromPayoutPeriods(payoutPeriods: List<PayoutPeriod>): MutableList<PayoutTableViewCellSectionModel> {
        val sectionsWithPayoutPeriod = TreeMap<Int, ArrayList<PayoutPeriod>>(Collections.reverseOrder())
        for (payoutPeriod in payoutPeriods) {
            val endDate = DateTime(payoutPeriod.endDate)
            var monthYear = this.createMonthYear(endDate)
            // Open periods get the highest key so they come first in the descending map
            if (TorneraUtils.isPayoutPeriodOpen(payoutPeriod)) {
                monthYear = Int.MAX_VALUE
            }
            // A bucket is created only on the first period with that key, so every bucket that
            // exists holds at least one period.
            if (sectionsWithPayoutPeriod[monthYear] == null) {
                sectionsWithPayoutPeriod[monthYear] = arrayListOf()
            }
            sectionsWithPayoutPeriod[monthYear]?.add(payoutPeriod)
        }

        val sections: MutableList<PayoutTableViewCellSectionModel> = mutableListOf()
        for (monthYear in sectionsWithPayoutPeriod.keys) {
            val sectionMonthYear = monthYear
            val sectionModel = PayoutTableViewCellSectionModel()
            sectionModel.month = PayoutsHeaderListItem.PayoutMonthTableViewCellModel()
            // Buckets are never empty (see above), so this check always passes; without a period,
            // monthString would stay unset.
            if (!sectionsWithPayoutPeriod[sectionMonthYear]!!.isEmpty()) {
                sectionModel.month!!.monthString = TorneraUtils.formatDate(
                    "MMMM yyyy",
                    sectionsWithPayoutPeriod[sectionMonthYear]!![0].endDate,
                    TimeZone.getTimeZone("UTC")
                )
            }
            sectionModel.weeks = arrayListOf()
            for (payoutPeriod in sectionsWithPayoutPeriod[sectionMonthYear]!!) {
                sectionModel.weeks!!.add(this.parsePayoutPeriodWeekModelFromPayoutPeriod(payoutPeriod))
            }
            // Within a section, periods are added in the iteration order of the store's map
            // values; reversing puts the last one added first.
            sectionModel.weeks?.reverse()
            sections.add(sectionModel)
        }
        return sections
    }

    /**
     * Builds one week row. The status is "sent" in green only when dateToProcess is set and
     * earlier than now. A null or future date gives "open" in dark yellow. The period label drops
     * the month from the end date when both dates share a month. For example, a period from the
     * 3rd to the 9th of one month uses "MMM d" for the start and only "d" for the end, and both
     * parts are passed to time_format.
     */
    private fun parsePayoutPeriodWeekModelFromPayoutPeriod(payoutPeriod: PayoutPeriod): PayoutsWeekListItem.PayoutWeekTableViewCellModel {

        val payoutStatusString: String
        val dateToProcess = payoutPeriod.dateToProcess
        val dateToPayString: String
        val backgroundColor: Int
        if (dateToProcess != null && dateToProcess.before(Date())) {
            payoutStatusString = StringUtils.getString(R.string.sent)
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.Green)
        } else {
            payoutStatusString = StringUtils.getString(R.string.open)
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.darkYellow)
        }

        val payoutCellModel = PayoutsWeekListItem.PayoutWeekTableViewCellModel()
        dateToPayString = payoutStatusString
        payoutCellModel.allowBusinessDaysString = null
        // Counts and amounts are inserted with java.lang.String.format into resource format
        // strings, so the argument types must match the placeholders in those resources.
        payoutCellModel.numberOfMovesString =
            java.lang.String.format(getString(R.string.jobs_count_format), payoutPeriod.totalJobs)
        payoutCellModel.payoutAmountString =
            java.lang.String.format(getString(R.string.payout_format), payoutPeriod.totalAmount.amount)

        payoutCellModel.payoutPeriodId = payoutPeriod.id

        val startDate = DateTime(payoutPeriod.startDate)
        val endDate = DateTime(payoutPeriod.endDate)

        if (startDate.monthOfYear == endDate.monthOfYear) {
            payoutCellModel.payoutPeriodString = java.lang.String.format(
                getString(R.string.time_format),
                TorneraUtils.formatDate("MMM d", startDate.toDate(), TimeZone.getTimeZone("UTC")),
                TorneraUtils.formatDate("d", endDate.toDate(), TimeZone.getTimeZone("UTC"))
            )
        } else {
            payoutCellModel.payoutPeriodString = java.lang.String.format(
                getString(R.string.time_format),
                TorneraUtils.formatDate("MMM d", startDate.toDate(), TimeZone.getTimeZone("UTC")),
                TorneraUtils.formatDate("MMM d", endDate.toDate(), TimeZone.getTimeZone("UTC"))
            )
        }
        payoutCellModel.payoutStatusColor = backgroundColor
        payoutCellModel.payoutStatusString = dateToPayString
        // Splits the total into hours and minutes for hours_minutes_format. For example,
        // totalMinutes 135 gives 135 / 60 = 2 and 135 % 60 = 15.
        payoutCellModel.totalTimeString = java.lang.String.format(
            getString(R.string.hours_minutes_format), payoutPeriod.totalMinutes / 60, payoutPeriod.totalMinutes % 60
        )

        return payoutCellModel
    }

    /**
     * Joins the four-digit year and two-digit month and parses the result. For example, year 2020
     * and month 4 give "2020" + "04" = 202004, so larger keys are always later months.
     */
    private fun createMonthYear(endDate: DateTime): Int {
        val year = endDate.toString("yyyy")
        val month = endDate.toString("MM")
        return (year + month).toInt()
    }

    /**
     * Rebuilds all sections from every stored payout period on each notification. It then turns
     * the fetch error into either the auth flag or a message before rendering.
     */
    override fun onStateChanged() {
        val payoutPeriodState =
            (reduxWorker.store.state as AppState).torneraState.payoutPeriodState

        viewState.loading = payoutPeriodState.gettingPayoutPeriods
        val payoutPeriods: Collection<PayoutPeriod> =
            payoutPeriodState.payoutPeriods.values

        val payoutPeriodsArray = ArrayList<PayoutPeriod>()
        for (payoutPeriod in payoutPeriods) {
            payoutPeriodsArray.add(payoutPeriod)
        }

        viewState.sections = this.parseSectionsFromPayoutPeriods(payoutPeriodsArray)

        // noConnection and unreachable show the same message. unauthenticated only sets authError
        // and leaves errorMessage as it was.
        if (payoutPeriodState.getPayoutPeriodsError != null) {
            val error = payoutPeriodState.getPayoutPeriodsError!!
            when (error.type) {
                TorneraError.Type.noConnection -> viewState.errorMessage =
                    getString(R.string.cant_connect_to_server)
                TorneraError.Type.unauthenticated -> viewState.authError = true
                TorneraError.Type.unreachable -> viewState.errorMessage =
                    getString(R.string.cant_connect_to_server)
                else -> viewState.errorMessage = getString(R.string.generic_error_message)
            }
        } else {
            viewState.authError = false
            viewState.errorMessage = null
        }
        updateView(viewState)
    }

    /**
     * The !! throws if payoutId is not a key in the store's payoutPeriods map. The fetch is keyed
     * by the period's start date, and it is not awaited by the caller, which navigates straight
     * away.
     */
    fun callPayoutDetails(payoutId: String) {
        val model =
            (reduxWorker.store.state as AppState).torneraState.payoutPeriodState.payoutPeriods[payoutId]!!
        val periodDate = model.startDate
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val deferred =
                    reduxWorker.store.dispatch(ActionCreators.getPayoutPeriod(periodDate)) as? Deferred<Array<PayoutPeriod>> ?: throw Exception()
                deferred.await()
            } catch (error: Exception) {
                LoggingManager.logMessage(
                    this.javaClass.toString(),
                    "Error when getting payouts period",
                    LoggingManager.LogLevel.ERROR
                )
            }
        }
    }

    /**
     * Skips rendering when the fragment is detached. The work is posted with runOnUiThread because
     * store notifications may arrive off the main thread.
     */
    fun updateView(viewState: ViewState) {
        if (activity != null && isAdded) {
            activity!!.runOnUiThread {
                if (!viewState.loading) {
                    stopRefreshing()
                }
                // Exactly one case is chosen by loading state and section count. Loading with no
                // sections shows the loading layout. Idle with no sections shows the empty refresh
                // layout. Any sections show the list, even while loading, and then the swipe
                // spinner keeps running until loading ends.
                loadingLayout.visibility =
                    if (viewState.loading && viewState.sections.size == 0) View.VISIBLE else View.INVISIBLE
                emptyRefreshLayout.visibility =
                    if (!viewState.loading && viewState.sections.size == 0) View.VISIBLE else View.INVISIBLE
                refreshLayout.visibility = if (viewState.sections.size > 0) View.VISIBLE else View.INVISIBLE

                // The blocking dialog follows the loading layout, so it is shown only while
                // loading with nothing to list.
                if (this.loadingLayout.visibility == View.INVISIBLE) {
                    this.loadingBlockDialog.dismiss()
                } else {
                    this.loadingBlockDialog.show()
                }

                payoutsList!!.clear()
                for (section in viewState.sections) {
                    if (section.weeks!!.size > 0) {
                        // A section whose first week shows the text "Open" gets no month header,
                        // so its week rows appear directly at the top of the list.
                        if (section.weeks!![0].payoutStatusString != "Open")
                            payoutsList!!.add(PayoutsHeaderListItem(section.month!!))
                        for (week in section.weeks!!) {
                            payoutsList!!.add(PayoutsWeekListItem(context!!, week))
                        }
                    }
                }
                payoutsListAdapter.notifyDataSetChanged()
                // A new listener replaces the old one on every render. Header rows are ignored;
                // only Card rows trigger the fetch and then the navigation, both using the row's
                // payoutPeriodId.
                payoutsListView.setOnItemClickListener(object : ThrottleOnItemClickListener() {
                    override fun onThrottledItemClick(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        if (payoutsList!![position].getViewType() == PayoutsListAdapter.CellType.Card.ordinal) {
                            callPayoutDetails((payoutsList!![position] as PayoutsWeekListItem).weekListItem.payoutPeriodId!!)
                            router.navigateToPayoutDetails((payoutsList!![position] as PayoutsWeekListItem).weekListItem.payoutPeriodId!!)
                        }
                    }
                })

                // An auth error leads straight to login, and the error layout is left in whatever
                // state it had before.
                if (viewState.authError) {
                    router.navigateToLogin()
                } else if (viewState.errorMessage != null) {
                    this.errorLayout.visibility = View.VISIBLE
                    this.errorTextView.text = viewState.errorMessage
                } else {
                    this.errorLayout.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * One month section. month holds the header text and weeks holds the row models in display
     * order; both are set by parseSectionsFromPayoutPeriods before use.
     */
    class PayoutTableViewCellSectionModel {
        var month: PayoutsHeaderListItem.PayoutMonthTableViewCellModel? = null
        var weeks: MutableList<PayoutsWeekListItem.PayoutWeekTableViewCellModel>? = null
    }
}
