/*
 * Shows the carrier's active drivers in a list built from the Redux store, and lets users with
 * write permission add a new one. On each resume the fragment subscribes to the store and
 * dispatches a fetch of carrier drivers, with a progress bar showing while the returned Deferred
 * is awaited. Every store change calls onStateChanged, which rebuilds viewState.drivers in place
 * for the current user, records the permission and asks for the options menu to be rebuilt. The
 * adapter was built in onCreate with that same list, so updateView only has to notify it. Row taps
 * and the add menu item both go through the router.
 */
package com.tornera.tornera.scenes.carrierdrivers

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentDriversBinding
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.user.models.User
import com.google.android.material.snackbar.Snackbar
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import redux.api.Store

class CarrierDriversFragment : BaseViewBindingFragment<FragmentDriversBinding>(), Store.Subscriber, DriversAdapterListener {

    companion object Static {
        fun newInstance() = CarrierDriversFragment()
    }

    /**
     * The !! throws while the fragment is being constructed if the shared worker has not been set
     * up yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * The adapter was built in onCreate with this state's drivers list, so the list is cleared and
     * refilled, never reassigned.
     */
    var viewState = ViewState()
    /**
     * Assigned in each onResume and released in the matching onPause, so the fragment receives
     * store changes only while it is resumed.
     */
    lateinit var reduxSubscription: Store.Subscription
    lateinit var router: CarrierDriversRouterInterface
    lateinit var adapter: CarrierDriversAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router = CarrierDriversRouter(this)
        adapter = CarrierDriversAdapter(viewState.drivers, this)
        // Without this call, onCreateOptionsMenu would not run and the add item could never
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.driversRecyclerView.run {
            // Subclass whose only change is that canScrollVertically always returns true.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically() = true
            }
            adapter = this@CarrierDriversFragment.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.drivers)
        // Subscribing before dispatching the fetch lets the state changes it causes reach
        // onStateChanged.
        reduxSubscription = reduxWorker.store.subscribe(this)
        loadDrivers()
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription.unsubscribe()
    }

    override fun onDestroy() {
        (activity as MainActivity).supportActionBar?.hide()
        super.onDestroy()
    }

    private fun loadDrivers() {
        val action = ActionCreators.getCarrierDrivers()
        // Runs on the main thread so the binding views can be touched before and after the await.
        GlobalScope.launch(Dispatchers.Main) {
            binding.progressBar.visibility = View.VISIBLE
            binding.driversRecyclerView.visibility = View.GONE
            try {
                (reduxWorker.store.dispatch(action) as? Deferred<*> ?: throw Exception()).await()
            } catch (e: TorneraError) {
                // A NOT_FOUND response gets no snackbar, and the view check keeps the binding from
                // being read after the view is destroyed.
                if (e.responseCode != "NOT_FOUND" && view != null) {
                    Snackbar.make(binding.root, StringUtils.getString(R.string.generic_error_message), Snackbar.LENGTH_LONG).show()
                }
            } finally {
                // The view may be gone by the time the request ends.
                if (view != null) {
                    binding.progressBar.visibility = View.GONE
                    binding.driversRecyclerView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onStateChanged() {
        val state = reduxWorker.store.getState() as AppState

        // No current user id, or no user stored under it, leaves the list untouched, although
        // updateView still runs.
        val activeUser: User? = state.torneraState.metaState.currentUserId?.let {
            state.torneraState.userState.users[it]
        }
        activeUser?.let { _ ->
            viewState.drivers.clear()
            // Example: three carrier drivers in the store with one inactive gives two rows.
            state.torneraState.carrierState.carrierDrivers.forEach { (key, value) ->
                if (TorneraUtils.carrierDriverIsActive(value)) {
                    val driver = DriverModel().apply {
                        id = key
                        fullName = "${value.firstName} ${value.lastName}"
                        // Extracts the digits from the stored phone, then formats them for
                        // display.
                        phone = StringUtils.formatPhoneDigits(StringUtils.extractPhoneDigits(value.phone))
                        textsEnabled = value.receiveTexts
                    }
                    viewState.drivers.add(driver)
                }
            }

            viewState.hasTeamMembersWritePermission = activeUser.hasPermission("MANAGE_RELATED_USERS", "WRITE")
            // Makes the system call onCreateOptionsMenu again, so the add item follows the new
            // permission.
            activity?.invalidateOptionsMenu()
        }

        updateView()
    }

    override fun titleForActionBar(): String = StringUtils.getString(R.string.drivers)

    fun updateView() {
        adapter.notifyDataSetChanged()
    }

    override fun carrierDriverClicked(position: Int) {
        val driver = viewState.drivers[position]
        // A driver without an id is ignored, and an existing driver opens with isNew false.
        driver.id?.let { driverId ->
            router.navigateToDriverDetails(driverId, driver.fullName, false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first stops items from an earlier inflation from staying when permission is
        // lost.
        menu.clear()
        if (viewState.hasTeamMembersWritePermission) {
            inflater.inflate(R.menu.carrierdriver_menu, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.carrierDriversAddMenuItem) {
            val newDriverTitle = StringUtils.getString(R.string.new_driver)
            // A null id together with isNew true asks the details screen for a blank new driver.
            router.navigateToDriverDetails(null, newDriverTitle, true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    data class ViewState(
        var drivers: MutableList<DriverModel> = mutableListOf(),
        var hasTeamMembersWritePermission: Boolean = false
    )

    /**
     * The id stays null until onStateChanged copies in the store key.
     */
    data class DriverModel(
        var fullName: String = "",
        var phone: String = "",
        var textsEnabled: Boolean = false,
        var id: UUID? = null
    )
}
