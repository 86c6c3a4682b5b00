package com.tornera.tornera.scenes.moveexperience

import android.os.Looper.getMainLooper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.scenes.LEAD_JOB_ID
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.leadOfJobInProgress
import com.tornera.tornera.scenes.moveexperience.premovechildfragments.PreMoveNextStepsFragment
import com.tornera.tornera.scenes.moveexperience.premovechildfragments.PreMoveStartFragment
import com.tornera.tornera.scenes.onIo
import com.tornera.tornera.scenes.pickedPhoto
import com.tornera.tornera.scenes.premoveflow.premovechildfragments.PreMoveIsTruckHereFragment
import com.tornera.tornera.scenes.premoveflow.premovechildfragments.PreMoveNoTruckFragment
import com.tornera.tornera.scenes.premoveflow.premovechildfragments.PreMoveSubmitPhotoFragment
import com.tornera.tornera.scenes.premoveflow.premovechildfragments.PreMoveTruckInventoryFragment
import com.tornera.tornera.scenes.premoveflow.premovechildfragments.PreMoveUploadPhotoFragment
import com.tornera.tornera.scenes.openRestingScreen
import com.tornera.tornera.scenes.assertShownWhole
import com.tornera.tornera.scenes.touch
import com.tornera.tornera.scenes.availability.shown
import com.tornera.tornera.storage.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lead's pre-move check against the stand-in server, from the job's resting screen. */
@RunWith(RobolectricTestRunner::class)
class PreMoveLandingFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The lead opens the job's resting screen, which sends a lead whose pre-move check is not done to it. */
    private fun openPreMove(): PreMoveLandingFragment {
        val activity = leadOfJobInProgress(server)
        activity.openRestingScreen(preMoveDone = false, walkthroughDone = false)
        val landing = activity.shown<PreMoveLandingFragment>()
        StandInBackend.idleUntil { landing.viewState.job != null }
        return landing
    }

    private inline fun <reified T : Fragment> PreMoveLandingFragment.step(): View {
        StandInBackend.idleUntil { childFragmentManager.fragments.lastOrNull()?.let { it is T && it.view != null } == true }
        return childFragmentManager.fragments.last().requireView()
    }

    /**
     * Truck on time, the dolly (the list's first row) missing, one truck photo: the answers and the
     * photo reach the server, the list's Continue and the photo's Submit tapped by touch.
     */
    @Test
    fun truckOnTimeWithAMissingDollyAndItsPhotoIsPosted() {
        val landing = openPreMove()
        landing.step<PreMoveStartFragment>().findViewById<View>(R.id.primaryButton).performClick()
        landing.step<PreMoveIsTruckHereFragment>().findViewById<View>(R.id.truckFirstAnswerButton).performClick()
        val checklist = landing.step<PreMoveTruckInventoryFragment>().findViewById<RecyclerView>(R.id.checklistRecyclerView)
        StandInBackend.idleUntil { checklist.findViewHolderForAdapterPosition(0) != null }
        touch(checklist.findViewHolderForAdapterPosition(0)!!.itemView)
        val continueButton = checklist.rootView.findViewById<View>(R.id.truckInventoryContinueButton)
        // shown whole below the list that the step sizes to the screen less 200 dp
        assertShownWhole(continueButton)
        touch(continueButton)
        landing.step<PreMoveUploadPhotoFragment>()
        (landing.childFragmentManager.fragments.last() as PreMoveUploadPhotoFragment).onPhotoPicked(pickedPhoto(landing.requireContext()))
        val submit = landing.step<PreMoveSubmitPhotoFragment>()
        // one truck photo only: the tile to add another stays hidden
        assertEquals(View.GONE, submit.findViewById<View>(R.id.addPhotoTile).visibility)
        val submitButton = submit.findViewById<View>(R.id.primaryButton)
        assertShownWhole(submitButton)
        touch(submitButton)
        StandInBackend.idleUntil { server.store().submissions("PRE_MOVE").isNotEmpty() }

        val answers = server.store().submissions("PRE_MOVE").single()["answers"] as List<*>
        val byQuestion = answers.associateBy { (it as Map<*, *>)["question"] }.mapValues { it.value as Map<*, *> }
        assertEquals(true, byQuestion["WAS_TRUCK_ON_TIME"]!!["value"])
        assertEquals(listOf("APPLIANCE_DOLLY"), byQuestion["HAS_FULL_EQUIPMENT_SET"]!!["missingEquipment"])
        val truckPhotos = byQuestion["LOAD_EMPTY_TRUCK_PHOTO"]!!["photos"] as List<*>
        assertEquals(1, truckPhotos.size)
        assertTrue(onIo { AppDatabase.getDatabase(landing.requireContext()).jobRestingStateDAO().getJobRestingState(LEAD_JOB_ID.toString())!!.preMoveComplete })
    }

    /** The screen is recreated (as on rotation) while asking whether the truck is here: the app goes on. */
    @Test
    fun isTruckHereStepIsRecreated() {
        val landing = openPreMove()
        landing.step<PreMoveStartFragment>().findViewById<View>(R.id.primaryButton).performClick()
        landing.step<PreMoveIsTruckHereFragment>()
        landing.requireActivity().recreate()
        shadowOf(getMainLooper()).idle()
    }

    /** No truck: the driver is not here, the next steps are shown and the check is posted late and without photos. */
    @Test
    fun noTruckPostsTheCheckWithoutPhotos() {
        val landing = openPreMove()
        landing.step<PreMoveStartFragment>().findViewById<View>(R.id.primaryButton).performClick()
        landing.step<PreMoveIsTruckHereFragment>().findViewById<View>(R.id.truckThirdAnswerButton).performClick()
        landing.step<PreMoveNoTruckFragment>().findViewById<View>(R.id.truckInventoryContinueButton).performClick()
        landing.step<PreMoveNextStepsFragment>().findViewById<View>(R.id.preMoveNextStepsContinueButton).performClick()
        StandInBackend.idleUntil { server.store().submissions("PRE_MOVE").isNotEmpty() }

        val answers = server.store().submissions("PRE_MOVE").single()["answers"] as List<*>
        val byQuestion = answers.associateBy { (it as Map<*, *>)["question"] }.mapValues { it.value as Map<*, *> }
        assertEquals(false, byQuestion["WAS_TRUCK_ON_TIME"]!!["value"])
        assertEquals(emptyList<Any>(), byQuestion["LOAD_EMPTY_TRUCK_PHOTO"]!!["photos"])
    }
}
