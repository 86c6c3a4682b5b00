package com.tornera.tornera.scenes.billoflading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.billoflading.list.BillOfLadingAdapter
import com.tornera.tornera.scenes.billoflading.list.BillOfLadingAdditionalStopListItem
import com.tornera.tornera.scenes.billoflading.list.BillOfLadingDriverInfoListItem
import com.tornera.tornera.scenes.billoflading.list.BillOfLadingLocationInfoListItem
import com.tornera.tornera.scenes.billoflading.list.BillOfLadingReservationInfoListItem
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import redux.api.Store
import java.io.Serializable
import java.util.UUID

 class BillOfLadingFragment : BaseFragment(),
    Store.Subscriber {

    /**
     * Snapshot of what the bill of lading shows; defaults give an empty screen before the store
     * has been read.
     */
    data class ViewState(
        val additionalStops: List<AdditionalStop> = emptyList(),
        val clockInTime: String = "",
        val clockOutTime: String = "",
        val customerName: String = "",
        val destination: LocationInfo? = null,
        val moveDate: String = "",
        val driverName: String = "",
        val reservationId: String = "",
        val jobId: UUID? = null,
        val origin: LocationInfo = LocationInfo()
    )

    data class LocationInfo(
        val addressOne: String = "",
        val addressTwo: String = "",
        val city: String = "",
        val state: String = "",
        val zip: String = ""
    )

    data class AdditionalStop(
        var address: String = "",
        var cityStateZip: String = "",
        var stopNumber: String = ""
    )

    /**
     * Serializable so it can be passed through the fragment arguments bundle.
     */
    data class Props(
        var jobId: UUID
    ) : Serializable

    lateinit var adapter: BillOfLadingAdapter
    var reduxSubscription: Store.Subscription? = null
    lateinit var props: BillOfLadingFragment.Props
    lateinit var recyclerView: RecyclerView
    lateinit var router: BillOfLadingRouterInterface
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    var viewState = BillOfLadingFragment.ViewState()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails unless the fragment was created through newInstance, which stores the
        // props under this key.
        this.props = arguments?.getSerializable("props") as BillOfLadingFragment.Props
        this.router = BillOfLadingRouter(this)
        val items = activity?.supportFragmentManager?.fragments
        // Only the first fragment in the manager is checked; when it is the resting screen, going
        // back hides the action bar again before popping.
        val currentFragment = items?.first()
        // Opened from the resting screen: restore its hidden action bar when going back
        if(currentFragment is JobRestingFragment){
            // Registered with this fragment as lifecycle owner, so the callback is removed when
            // the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this,
                object : OnBackPressedCallback(true){
                    override fun handleOnBackPressed() {
                        (activity as? AppCompatActivity)?.supportActionBar?.hide()
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }
            )
        }
        setHasOptionsMenu(true)
    }


    companion object Static {
        /**
         * Use this instead of the constructor so the props survive fragment recreation through the
         * arguments bundle.
         */
        fun newInstance(props: Props): BillOfLadingFragment {
            val fragment = BillOfLadingFragment()
            val args = Bundle()
            args.putSerializable("props", props)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val items = activity?.supportFragmentManager?.fragments
            val currentFragment = items?.first()
            // Mirrors the back-press callback so the toolbar Up button and system Back leave the
            // action bar in the same state.
            if(currentFragment is JobRestingFragment){
                (activity as? AppCompatActivity)?.supportActionBar?.hide()
                activity?.supportFragmentManager?.popBackStack()
            } else{
                activity?.supportFragmentManager?.popBackStack()
            }
        }
        // Returns true for every item, so no selection here falls through to the activity.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bill_of_lading, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)

        // Built from the default view state because the store has not been read yet;
        // onStateChanged replaces these models after subscribing.
        val reservationModel = generateReservationInfoModel(viewState)
        val originModel = generateOriginModel(viewState)
        val destinationModel = generateDestinationModel(viewState)
        val additionalStops = generateAdditionalStops(viewState)
        val driverInfoModel = generateDriverInfoModel(viewState)

        adapter = BillOfLadingAdapter(reservationModel, originModel, destinationModel, additionalStops, driverInfoModel)
        recyclerView.adapter = adapter
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = object: LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return true
            }

        }
    }

    override fun onResume() {
        super.onResume()
        this.analyticsManager.reportScreen(context, AnalyticsManager.Screens.billOfLading)
        // Subscribed only while resumed; onPause unsubscribes so store updates never touch the
        // adapter while the fragment is paused.
        reduxSubscription = reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        this.reduxSubscription?.unsubscribe()
    }

    override fun titleForActionBar(): String {
        return getString(R.string.bill_of_lading)
    }

    override fun onStateChanged() {
        var appState = reduxWorker.store.state as AppState
        // Until a current user id is in the store, the view state is left untouched.
        if (appState.torneraState.metaState.currentUserId != null) {
            val additionalStops: ArrayList<AdditionalStop> = arrayListOf()
            var origin = LocationInfo()
            val jobId = props.jobId
            val users = appState.torneraState.userState.users
            val user = users[appState.torneraState.metaState.currentUserId!!]
            if (user != null) {
                val jobs = appState.torneraState.jobState.jobs
                val job = jobs[jobId]
                if (job != null) {
                    var customerName = ""
                    var moveDate = ""
                    var reservationId = ""
                    var destination: LocationInfo? = null
                    if (job.reservation != null) {
                        val customer = job.reservation!!.customer
                        customerName = customer?.let { TorneraUtils.getCustomerFullName(it) } ?: ""
                        moveDate = TorneraUtils.formatDate("MM/dd/yyyy h:mm a z", job.start, job.startTimeZone)
                        reservationId = job.reservation!!.id

                        // Assumes a job with a reservation has at least one location; first()
                        // throws on an empty list. With a single location, origin and destination
                        // are both built from it.
                        val originAddress = job.locations.first().address
                        origin = LocationInfo(
                            originAddress.streetOne,
                            originAddress.streetTwo,
                            getAddressProperty(originAddress.city),
                            getAddressProperty(originAddress.region),
                            getAddressProperty(originAddress.zipCode)
                        )

                        val destinationLocation = job.locations.last()
                        destination = LocationInfo(
                            destinationLocation.address.streetOne,
                            destinationLocation.address.streetTwo,
                            getAddressProperty(destinationLocation.address.city),
                            getAddressProperty(destinationLocation.address.region),
                            getAddressProperty(destinationLocation.address.zipCode)
                        )
                        if (job.locations.size > 2) {
                            // Stops between the first (origin) and last (destination) location,
                            // numbered from 1; with 4 locations, indices 1 and 2 become "1. " and
                            // "2. ". The size check keeps the range from running backwards when
                            // there are only one or two locations.
                            for (i in 1..(job.locations.size - 2)) {
                                val location = job.locations[i]
                                val additionalStop = AdditionalStop(
                                    TorneraUtils.formatStreet(location.address),
                                    TorneraUtils.formatCityStateZip(location.address),
                                    "$i. "
                                )
                                additionalStops.add(additionalStop)
                            }
                        }
                    }
                    var clockIn = getString(R.string.na)
                    var clockOut = getString(R.string.na)
                    val carrierDriver =
                        TorneraUtils.getCarrierDriverSlotClaimed(user.id, job, appState.torneraState.carrierState.carrierDrivers.keys)
                    // Clock-in and clock-out fall back to the "n/a" string separately, so a
                    // started but unfinished shift shows a time for clock-in and "n/a" for
                    // clock-out.
                    if (carrierDriver?.timeLog != null) {
                        if (carrierDriver.timeLog?.startDateTime != null) {
                            clockIn = TorneraUtils.formatDate(
                                "h:mm a z", carrierDriver.timeLog?.startDateTime!!,
                                carrierDriver.timeLog?.startTimezone!!
                            )
                        }
                        if (carrierDriver.timeLog?.endDateTime != null) {
                            clockOut = TorneraUtils.formatDate(
                                "h:mm a z", carrierDriver.timeLog?.endDateTime!!,
                                carrierDriver.timeLog?.endTimezone
                            )
                        }
                    }

                    var firstName = ""
                    if (user.firstName != null) {
                        firstName = user.firstName!!
                    }

                    var lastName = ""
                    if (user.lastName != null) {
                        // Only a last name present: it is shown alone as the driver name. Both
                        // present: "First Last". Neither present: the name stays empty.
                        if (firstName.isEmpty()) {
                            firstName = user.lastName!!
                        } else {
                            lastName = user.lastName!!
                            firstName = "$firstName $lastName"
                        }
                    }

                    this.viewState = ViewState(
                        additionalStops,
                        clockIn,
                        clockOut,
                        customerName,
                        destination,
                        moveDate,
                        firstName,
                        reservationId,
                        jobId,
                        origin
                    )
                }
            }
        }

        // Runs even when there is no current user, user or job, so the list is redrawn with the
        // previous view state rather than cleared.
        updateRecyclerView(this.viewState)
    }

    /**
     * Blank values such as an empty city or zip are shown as the "n/a" string.
     */
    private fun getAddressProperty(addressProperty: String) : String {
        return addressProperty.ifBlank {
            getString(R.string.na)
        }
    }

    /**
     * Requires onCreateView to have run first, since adapter is lateinit.
     */
    fun updateRecyclerView(viewState: ViewState) {
        adapter.reservationInfoModel = generateReservationInfoModel(viewState)
        adapter.originModel = generateOriginModel(viewState)
        adapter.destinationModel = generateDestinationModel(viewState)
        adapter.additionalStops = generateAdditionalStops(viewState)
        adapter.driverInfoModel = generateDriverInfoModel(viewState)
        // Every section model is replaced at once, so the whole list is rebound.
        adapter.notifyDataSetChanged()
    }

    private fun generateAdditionalStops(viewState: ViewState): List<BillOfLadingAdditionalStopListItem.Model> {
        val stopModels: MutableList<BillOfLadingAdditionalStopListItem.Model> = mutableListOf()
        // Only the first stop is flagged, so that row alone can differ from the following ones.
        for ((index, stop) in viewState.additionalStops.withIndex()) {
            stopModels.add(
                BillOfLadingAdditionalStopListItem.Model(stop.address, stop.cityStateZip, index == 0, stop.stopNumber)
            )
        }
        return stopModels
    }

    private fun generateOriginModel(viewState: ViewState): BillOfLadingLocationInfoListItem.Model {
        return BillOfLadingLocationInfoListItem.Model(
            viewState.origin.addressOne,
            viewState.origin.addressTwo,
            viewState.origin.city,
            getString(R.string.origin),
            viewState.origin.state,
            viewState.origin.zip
        )
    }

    /**
     * Null when the job has no reservation, leaving no destination model.
     */
    private fun generateDestinationModel(viewState: ViewState): BillOfLadingLocationInfoListItem.Model? {
        if (viewState.destination != null) {
            return BillOfLadingLocationInfoListItem.Model(
                viewState.destination!!.addressOne,
                viewState.destination!!.addressTwo,
                viewState.destination!!.city,
                getString(R.string.destination),
                viewState.destination!!.state,
                viewState.destination!!.zip
            )
        }
        return null
    }

    private fun generateDriverInfoModel(viewState: ViewState): BillOfLadingDriverInfoListItem.Model {
        // Argument order is clock-out, driver name, clock-in; swapping them would show the times
        // in each other's place.
        return BillOfLadingDriverInfoListItem.Model(
            viewState.clockOutTime,
            viewState.driverName,
            viewState.clockInTime
        )
    }

    private fun generateReservationInfoModel(viewState: ViewState): BillOfLadingReservationInfoListItem.Model {
        return BillOfLadingReservationInfoListItem.Model(
            viewState.customerName,
            viewState.moveDate,
            viewState.reservationId
        )
    }

}
