/*
 * Shows the walkthrough's rooms as a checklist inside a WalkthroughLandingFragment parent and
 * returns the edited list to it. When the view is built, the list is the parent's inaccurateRooms
 * if that is non-empty. Otherwise it is built from the parent's rooms whose inventory count is not
 * 0, and an empty result skips straight to proceed(). Adapter taps overwrite entries in that list,
 * and proceed() stores it back in inaccurateRooms before the parent shows the additional room
 * inventory. System back and the on-screen back button both return the parent to
 * WalkthroughEstimationLandingFragment.
 */
package com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.roominventorylist.RoomInventoryAdapter
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.roominventorylist.RoomInventoryItemListener
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.roominventorylist.RoomInventoryListItem
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface

import redux.api.Store

/**
 * A simple {@link Fragment} subclass.
 */
class WalkthroughRoomInventoryFragment : BaseFragment(), ContextState, RoomInventoryItemListener {

    // Room Inventory related members
    private lateinit var roomInventoryContentView: ConstraintLayout
    private lateinit var roomInventoryRecyclerView: RecyclerView
    private lateinit var roomInventoryListAdapter: RoomInventoryAdapter
    /**
     * This backing list is a field, so it outlives the view and is rebuilt in onCreateView each
     * time the view is created.
     */
    private var roomInventoryItemsList = mutableListOf<RoomInventoryListItem.Model>()

    private lateinit var continueButton: Button
    private lateinit var backButton: ImageView

    var reduxSubscription: Store.Subscription? = null
    /**
     * This is resolved when the fragment is constructed, and the !! throws if
     * ReduxWorker.sharedInstance is still null then.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

    private val roomInventoryAnswers: MutableList<String> = mutableListOf()

    override val contextTitle: String? = ""
    override val contextMessage: String? = ""
    override val contextMessageRequiresFormat: Boolean = false
    override val contextIconIsLarge = false
    override val contextIsShowingActiveTime = true
    override val contextIsShowingStartDateTime = false
    override val contextLogoIsShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled from the start and registered with this fragment as lifecycle
        // owner, so system back reaches it only while this fragment is started. It then uses the
        // same handler as the on-screen back button.
        val onBackPressAction = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressAction)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.item_rooms_checklist, container, false)
        roomInventoryContentView = view.findViewById(R.id.checkListConstraintLayout)
        continueButton = view.findViewById(R.id.continueButton)

        backButton = view.findViewById(R.id.backButton)
        backButton.setOnClickListener { onBackPressed() }

        continueButton.text = getString(R.string.continue_string)
        continueButton.setOnClickListener {
            proceed()
        }

        activity?.let {
            // This clears entries left from an earlier view of this same instance, which the loop
            // below would otherwise add a second time.
            if (roomInventoryItemsList.isNotEmpty()) {
                roomInventoryItemsList = mutableListOf()
            }
            // This is a hard cast, so the fragment must be a child of WalkthroughLandingFragment
            // or a ClassCastException is thrown here.
            val landingFragment = parentFragment as WalkthroughLandingFragment

            if (landingFragment.inaccurateRooms.isNotEmpty()) {
                roomInventoryItemsList = landingFragment.inaccurateRooms.toMutableList()
            } else {
                for (room in landingFragment.rooms) {
                    with(room.roomInventoryFields) {
                        // A null count also passes this check, since null != 0, and is stored as
                        // 0. A room with count 3 is listed, and one with count 0 is not.
                        if (count != 0) {
                            roomInventoryItemsList.add(RoomInventoryListItem.Model(prettyName
                                    ?: "", slug ?: "", count
                                    ?: 0, true))
                        }
                    }
                }
            }

            roomInventoryRecyclerView = view.findViewById(R.id.checklistRecyclerView)
            roomInventoryListAdapter = RoomInventoryAdapter(it, roomInventoryItemsList, this)
            roomInventoryRecyclerView.adapter = roomInventoryListAdapter
            roomInventoryRecyclerView.layoutManager = LinearLayoutManager(context)

            if (roomInventoryItemsList.isNotEmpty()) {
                roomInventoryRecyclerView.visibility = View.VISIBLE
                roomInventoryContentView.visibility = View.VISIBLE
            } else {
                // With nothing to review, the screen is skipped and the flow moves on at once.
                proceed()
            }
        }

        return view
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    private fun proceed() {
        val landingFragment = parentFragment as? WalkthroughLandingFragment
        // Writing the list back means a later return to this screen starts from the edited entries
        // rather than rebuilding from rooms.
        landingFragment?.inaccurateRooms = roomInventoryItemsList
        landingFragment?.displayAdditionalRoomInventory()
        landingFragment?.reportEvent(AnalyticsManager.Events.walkthroughEstimationRoomNext)
    }

    fun onBackPressed() {
        if (activity != null) {
            val landingFragment = parentFragment as? WalkthroughLandingFragment
            val newFragment = WalkthroughEstimationLandingFragment()
            var doesContextChange = false
            // Only the icon-size and active-time flags are compared, and a difference in either is
            // passed to setupFlowStateFor as a context change.
            if (newFragment.contextIconIsLarge != contextIconIsLarge || newFragment.contextIsShowingActiveTime != contextIsShowingActiveTime) {
                doesContextChange = true
            }
            landingFragment?.backPressedReplaceChildFragmentWith(newFragment)
            landingFragment?.setupFlowStateFor(newFragment, doesContextChange)
        }
    }

    override fun roomInventoryItemTap(item: RoomInventoryListItem.Model, position: Int) {
        // The adapter supplies the updated model and its row index, and the entry at that index is
        // replaced, so position must lie within the list.
        roomInventoryItemsList[position] = item
    }
}
