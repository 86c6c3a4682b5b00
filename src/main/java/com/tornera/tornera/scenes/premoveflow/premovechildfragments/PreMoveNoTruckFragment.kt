/*
 * Shows the pre-move step for when the truck has not arrived: it supplies fixed ContextState
 * header values and, while resumed, listens to the shared Redux store, rebuilding the list of
 * active carrier drivers on each change. The first driver's name and phone fill a contact row that
 * opens the dialer. The back image and the system back both return the parent
 * PreMoveLandingFragment to PreMoveIsTruckHereFragment, and Continue asks that parent for the next
 * steps. Both paths cast the parent fragment, so this must sit inside a PreMoveLandingFragment.
 */
package com.tornera.tornera.scenes.premoveflow.premovechildfragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.moveexperience.PreMoveLandingFragment
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.state.job.models.Job
import java.util.UUID
import redux.api.Store

/**
 * The activity is passed in so the ContextState strings below can be read at construction, before
 * the fragment is attached.
 */
class PreMoveNoTruckFragment(activity: FragmentActivity, val job: Job?): BaseFragment(), Store.Subscriber, ContextState{
    override val contextTitle = activity.getString(R.string.pre_move)
    override val contextMessage = activity.getString(R.string.driver_is_not_here)
    override val contextMessageRequiresFormat = false
    override val contextIconIsLarge = false
    override val contextIsShowingActiveTime = false
    override val contextIsShowingStartDateTime = false
    override val contextLogoIsShowing = false

    data class ViewState (
        var drivers: MutableList<DriverModel> = mutableListOf()
    )

    /**
     * Rebuilt on each store change; updateView only ever reads the first driver.
     */
    var viewState = ViewState()

    data class DriverModel(
            var fullName: String = "",
            var phone: String = "",
            var textsEnabled: Boolean = false,
            var id: UUID? = null
    )

    /**
     * The !! makes construction throw if ReduxWorker.sharedInstance has not been set yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    lateinit var reduxSubscription: Store.Subscription
    lateinit var driverNameTextView: TextView
    lateinit var driverPhoneTextView: TextView
    lateinit var driverContactLinearLayout: LinearLayout

    override fun onResume() {
        super.onResume()
        val store = reduxWorker.store
        // Subscribing here and unsubscribing in onPause limits store callbacks to the resumed
        // state, after onCreateView has set the lateinit views.
        reduxSubscription = store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription.unsubscribe()
    }

    override fun onStateChanged() {
        val state = reduxWorker.store.state as AppState
        // Without a current user id, or when that user is missing from userState, the previous
        // driver list is kept, but updateView still runs.
        state.torneraState.metaState.currentUserId?.let {
            state.torneraState.userState.users[it]?.let {
                viewState.drivers.clear()

                for((key, value) in state.torneraState.carrierState.carrierDrivers) {
                    // Inactive drivers are skipped, and map iteration order decides which active
                    // driver ends up first and is shown.
                    if(TorneraUtils.carrierDriverIsActive(value)) {
                        val driverModel = DriverModel()
                        driverModel.id = key
                        driverModel.fullName = value.firstName + " " + value.lastName
                        // Digits are extracted and then reformatted, so the shown text and the
                        // dial URI use the same formatted number.
                        driverModel.phone = StringUtils.formatPhoneDigits(StringUtils.extractPhoneDigits(value.phone))
                        driverModel.textsEnabled = value.receiveTexts

                        viewState.drivers.add(driverModel)
                    }
                }
            }
        }
        updateView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Passing this fragment as the lifecycle owner removes the callback when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.item_pre_move_no_truck, container, false)

        val header = view.findViewById<TextView>(R.id.primaryWhatToDoTextView)
        header.text = getString(R.string.what_to_do_no_driver)

        val back = view.findViewById<ImageView>(R.id.backButton)
        back.setOnClickListener {
            onBackPressed()
        }

        // DRIVER CONTACT INFO
        driverNameTextView = view.findViewById(R.id.driverNameTextView)
        driverPhoneTextView = view.findViewById(R.id.driverPhoneTextView)
        driverContactLinearLayout = view.findViewById(R.id.driverContactLinearLayout)

        // HQ
        view.findViewById<TextView>(R.id.hqContactTextView).setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only opens the dialer with the number filled in and places no call.
            intent.data = Uri.parse("tel:" + TorneraManager.urgentSupportNumber())
            startActivity(intent)
        }

        if(job != null) {
            val jobSlot = job.slots.first()
        }

        val continueButton = view.findViewById<Button>(R.id.truckInventoryContinueButton)
        continueButton.setOnClickListener {
            (parentFragment as PreMoveLandingFragment).displayNoTruckNextSteps()
        }

        return view
    }

    fun updateView(){
        // With no drivers the contact row is hidden; a later non-empty list shows it again.
        if(viewState.drivers.isEmpty()){
            driverContactLinearLayout.visibility = View.GONE
        }
        else {
            driverContactLinearLayout.visibility = View.VISIBLE
            driverNameTextView.text = viewState.drivers[0].fullName
            driverPhoneTextView.text = viewState.drivers[0].phone
            // The listener is set again on every update and reads drivers[0] when tapped, so it
            // dials whichever driver is first at that moment.
            driverContactLinearLayout.setOnClickListener{
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + viewState.drivers[0].phone)
                startActivity(intent)
            }
        }
    }

    fun onBackPressed() {
        val activity = activity
        if (activity != null) {
            val parentFragment = parentFragment as PreMoveLandingFragment
            val destinationFragment = PreMoveIsTruckHereFragment(activity)
            // The icon is resized only when the large-icon flags differ; with both false, no
            // resize is requested.
            val shouldResizeIcon = destinationFragment.contextIconIsLarge != contextIconIsLarge
            // The child is replaced first so that the flow state and the active-time fade apply to
            // the new fragment.
            parentFragment.backPressedReplaceChildFragmentWith(destinationFragment)
            parentFragment.setupFlowStateFor(destinationFragment, shouldResizeIcon)
            parentFragment.fadeInActiveTime()
        }
    }

    /**
     * Keeps the action bar hidden on this screen.
     */
    override fun shouldShowActionBar(): Boolean {
        return false
    }

}
