/*
 * Shows a checklist of rooms the user can add as additional rooms inside the walkthrough hosted by
 * WalkthroughLandingFragment. The list comes from the parent's earlier additionalRooms if there
 * are any, and otherwise from the parent's rooms whose inventory count is zero. Row taps from the
 * adapter replace entries in roomInventoryItemsList. Continue writes that list back to the parent
 * and moves on to the elevator step. Back, whether from the system or the on-screen button, asks
 * the parent to swap in a new WalkthroughRoomInventoryFragment.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.roominventorylist.AdditionalRoomInventoryAdapter
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.roominventorylist.RoomInventoryItemListener
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.roominventorylist.RoomInventoryListItem
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import redux.api.Store

class WalkthroughAdditionalRoomsFragment : BaseFragment(), ContextState, RoomInventoryItemListener {

    override val contextIconIsLarge: Boolean =
        false
    override val contextIsShowingStartDateTime: Boolean =
        false
    override val contextLogoIsShowing: Boolean =
        false
    override val contextTitle: String =
        ""
    override val contextMessage: String =
        ""
    override val contextMessageRequiresFormat: Boolean =
        false
    /**
     * Set to true, unlike the other flags here; onBackPressed compares it with the previous
     * fragment's value to decide on the outgoing animation.
     */
    override val contextIsShowingActiveTime: Boolean =
        true

    private lateinit var backButton: ImageView
    private lateinit var continueButton: Button

    private lateinit var roomInventoryRecyclerView: RecyclerView
    private lateinit var roomInventoryListAdapter: AdditionalRoomInventoryAdapter
    /**
     * The instance handed to the adapter is also the one proceed() stores on the parent, so taps
     * recorded here reach the parent only through that shared list.
     */
    private var roomInventoryItemsList: MutableList<RoomInventoryListItem.Model> = mutableListOf()

    private lateinit var roomInventoryContentView: ConstraintLayout

    /**
     * The non-null assertion makes the fragment throw on construction if the shared worker has not
     * been created yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    var reduxSubscription: Store.Subscription? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is created enabled, so it takes over system back for as long as this
        // fragment's lifecycle keeps it registered.
        val callback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val parentView = inflater.inflate(R.layout.item_rooms_checklist, container, false)

        val headerText = parentView.findViewById<TextView>(R.id.headerTextView)
        headerText.text = StringUtils.getString(R.string.estimation_additional_rooms_header)

        val subHeaderText = parentView.findViewById<TextView>(R.id.subheaderTextView)
        subHeaderText.text = StringUtils.getString(R.string.estimation_additional_rooms_subheader)

        roomInventoryContentView =
            parentView.findViewById<ConstraintLayout>(R.id.checkListConstraintLayout)

        continueButton = parentView.findViewById(R.id.continueButton)
        backButton = parentView.findViewById(R.id.backButton)

        backButton.setOnClickListener {
            onBackPressed()
        }
        continueButton.text = getString(R.string.continue_string)
        continueButton.setOnClickListener {
            proceed()
        }

        // The list and RecyclerView are built only while attached to an activity, because the
        // adapter needs the activity.
        activity?.let { activity ->

            if (roomInventoryItemsList.isNotEmpty()){
                // Starting from a fresh list stops rows being added twice when the view is
                // recreated on a fragment instance that already filled it.
                roomInventoryItemsList = mutableListOf()
            }
            // This is a hard cast, so the fragment throws if it is hosted by any other parent.
            val landingFragment = parentFragment as WalkthroughLandingFragment
            // Earlier choices take precedence, so coming back to this step keeps the rows the user
            // already checked.
            if (landingFragment.additionalRooms.isNotEmpty()) {
                roomInventoryItemsList = landingFragment.additionalRooms.toMutableList()
            } else {
                for (room in landingFragment.rooms) {
                    room.roomInventoryFields.let { it ->
                        // Only show rooms that have 0 items
                        if (it.count == 0) {
                            roomInventoryItemsList.add(
                                RoomInventoryListItem.Model(
                                    labelText =  it.prettyName ?: "",
                                    slug = it.slug ?: "",
                                    count = 0,
                                    isChecked = false
                                )
                            )
                        }
                    }
                }
            }

            roomInventoryRecyclerView = parentView.findViewById(R.id.checklistRecyclerView)
            roomInventoryListAdapter =
                AdditionalRoomInventoryAdapter(activity, roomInventoryItemsList,this)
            roomInventoryRecyclerView.adapter = roomInventoryListAdapter
            roomInventoryRecyclerView.layoutManager = LinearLayoutManager(context)

            if (roomInventoryItemsList.isNotEmpty()) {
                roomInventoryRecyclerView.visibility = View.VISIBLE
            } else {
                // With no candidate rooms the step skips itself and moves straight on while the
                // view is still being created.
                proceed()
            }
        }
        val landingFragment = parentFragment as? WalkthroughLandingFragment
        // This event is reported every time the view is created, including when the step skips
        // itself.
        landingFragment?.reportEvent(AnalyticsManager.Events.walkthroughEstimationAdditionalRoomNext)
        return parentView
    }

    private fun proceed() {

        val parentFragment = parentFragment as? WalkthroughLandingFragment
        // The parent receives the list itself, not a copy.
        parentFragment?.let {fragment ->
            fragment.additionalRooms = roomInventoryItemsList
        }

        parentFragment?.displayElevator()
    }

    fun onBackPressed() {

        // When detached there is no activity to host the replacement fragment, so the back action
        // is ignored.
        if (activity == null) {
            return
        }

        val parentFragment = parentFragment as? WalkthroughLandingFragment

        // Go back to previous room inventory fragment
        val previousFragment = WalkthroughRoomInventoryFragment()
        // Here both flags are compared: this fragment has false and true, so the outgoing fragment
        // animates if the inventory fragment differs on either one.
        val shouldAnimateOutGoingFragment =
                previousFragment.contextIconIsLarge != contextIconIsLarge
                        || previousFragment.contextIsShowingActiveTime != contextIsShowingActiveTime

        parentFragment?.backPressedReplaceChildFragmentWith(previousFragment)
        parentFragment?.setupFlowStateFor(previousFragment, shouldAnimateOutGoingFragment)
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun roomInventoryItemTap(item: RoomInventoryListItem.Model, position: Int) {
        // The adapter must pass a valid index or set() throws. The entry is replaced in place and
        // no adapter notification is sent from here.
        roomInventoryItemsList.set(position,item)
    }
}
