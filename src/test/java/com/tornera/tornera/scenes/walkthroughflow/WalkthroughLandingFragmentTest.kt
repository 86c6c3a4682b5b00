package com.tornera.tornera.scenes.walkthroughflow

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.LEAD_JOB_ID
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.assertShownWhole
import com.tornera.tornera.scenes.leadOfJobInProgress
import com.tornera.tornera.scenes.openRestingScreen
import com.tornera.tornera.scenes.touch
import com.tornera.tornera.scenes.availability.shown
import com.tornera.tornera.scenes.walkthroughflow.rvc.request.RvcRequestFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughAdditionalRoomsFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughDamagesFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughEstimationElevatorFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughEstimationLandingFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughEstimationStairsFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughEstimationTruckDistanceFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughPODSBellhopIntroInfoParent
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughPODSBlanketQuestionFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughPODSBlanketWarningFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughPODSEquipmentFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughPODSJobExpectationsFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughPODSStartFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughRoomInventoryFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughStartFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughSubmitPhotoFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughUnboxedTVCountFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughUnboxedTVsQuestionFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughUploadPhotoFragment
import com.tornera.tornera.utils.NetworkUtils
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The lead's customer walkthrough against the stand-in server, from the job's resting screen. */
@RunWith(RobolectricTestRunner::class)
class WalkthroughLandingFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The resting screen sends a lead whose pre-move check is done to the walkthrough (a PODS one for a PODS job). */
    private fun openWalkthrough(activity: MainActivity): WalkthroughLandingFragment {
        activity.openRestingScreen(preMoveDone = true, walkthroughDone = false)
        val landing = activity.shown<WalkthroughLandingFragment>()
        StandInBackend.idleUntil { landing.viewState.job != null }
        return landing
    }

    private inline fun <reified T : Fragment> WalkthroughLandingFragment.step(): View {
        StandInBackend.idleUntil { childFragmentManager.fragments.lastOrNull()?.let { it is T && it.view != null } == true }
        return childFragmentManager.fragments.last().requireView()
    }

    private inline fun <reified T : Fragment> MainActivity.screen(): Fragment {
        StandInBackend.idleUntil { supportFragmentManager.fragments.lastOrNull()?.let { it is T && it.view != null } == true }
        return supportFragmentManager.fragments.last()
    }

    /**
     * A picked photo. The photo steps show it with ImageView.setImageURI, which decodes file and
     * content URIs through a file descriptor that Robolectric can't close on Java 17; an
     * android.resource URI is read as a resource instead.
     */
    private fun picked(context: Context): Uri = Uri.parse("android.resource://${context.packageName}/${R.drawable.add_item}")

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    private fun RecyclerView.tapRow(position: Int) {
        StandInBackend.idleUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The customer signs with one stroke, then the lead taps done. */
    private fun MainActivity.customerSigns() {
        val signature = screen<SignatureFragment>()
        StandInBackend.idleUntil { signature.requireView().findViewById<View>(R.id.walkthroughSignaturePad).width > 0 }
        val pad = signature.requireView().findViewById<View>(R.id.walkthroughSignaturePad)
        val now = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 80f)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + x.toLong(), action, x, x / 2, 0))
        }
        StandInBackend.idleUntil { (signature as SignatureFragment).job != null }
        signature.requireView().click(R.id.doneSigningButton)
    }

    private fun answers(form: String): Map<Any?, Map<*, *>> {
        StandInBackend.idleUntil { server.store().submissions(form).isNotEmpty() }
        val answers = server.store().submissions(form).single()["answers"] as List<*>
        return answers.associateBy { (it as Map<*, *>)["question"] }.mapValues { it.value as Map<*, *> }
    }

    /**
     * Standard move: one room found inaccurate, two damage photos (the add tile goes away at the
     * limit of two), one unboxed TV counted and the customer's signature; the estimate and the answers
     * reach the server and the coverage offer follows.
     */
    @Test
    fun standardMoveEstimateDamagesTvsAndSignature() {
        val activity = leadOfJobInProgress(server)
        val landing = openWalkthrough(activity)
        StandInBackend.idleUntil { landing.viewState.isRoomBasedInventory == true }
        landing.step<WalkthroughStartFragment>().click(R.id.primaryButton)
        landing.step<WalkthroughEstimationLandingFragment>().click(R.id.primaryButton)
        val rooms = landing.step<WalkthroughRoomInventoryFragment>()
        rooms.findViewById<RecyclerView>(R.id.checklistRecyclerView).tapRow(0)
        rooms.click(R.id.continueButton)
        // every room of the order has items, so there are no rooms to add
        landing.step<WalkthroughEstimationElevatorFragment>().click(R.id.thirdButton)
        landing.step<WalkthroughEstimationStairsFragment>().click(R.id.secondaryButton)
        landing.step<WalkthroughEstimationTruckDistanceFragment>().click(R.id.secondaryButton)

        landing.step<WalkthroughDamagesFragment>().click(R.id.primaryButton)
        landing.step<WalkthroughUploadPhotoFragment>()
        (landing.childFragmentManager.fragments.last() as WalkthroughUploadPhotoFragment).onPhotoPicked(picked(activity))
        val photos = landing.step<WalkthroughSubmitPhotoFragment>()
        (landing.childFragmentManager.fragments.last() as WalkthroughSubmitPhotoFragment).onPhotoSelected(picked(activity))
        assertEquals(View.GONE, photos.findViewById<View>(R.id.addPhotoTile).visibility)
        photos.click(R.id.primaryButton)
        landing.step<WalkthroughUnboxedTVsQuestionFragment>().click(R.id.primaryButton)
        landing.step<WalkthroughUnboxedTVCountFragment>().let {
            it.click(R.id.tvCountAddImageview)
            it.click(R.id.primaryButton)
        }
        activity.customerSigns()
        activity.screen<RvcRequestFragment>()

        // the estimate is posted on its own when the estimation steps end, and not awaited
        StandInBackend.idleUntil { server.store().submissions("INVENTORY_WALK_THROUGH").isNotEmpty() }
        val estimate = server.store().submissions("INVENTORY_WALK_THROUGH").single()["answers"] as Map<*, *>
        assertEquals(listOf(mapOf("slug" to "living-room", "count" to 0L)), estimate["roomInventory"])
        val damaged = answers("CUSTOMER_WALK_THROUGH")["DAMAGED_ITEMS"]!!
        assertEquals(1L, damaged["unboxedTVs"])
        assertEquals(3, (damaged["photos"] as List<*>).size)
    }

    /**
     * An order of four rooms with items and two without: the rooms step and the additional-rooms step
     * each keep Continue whole under their list, and it is tapped by touch on to the elevator step.
     */
    @Test
    fun fourRoomsAndTwoEmptyOnesKeepContinueShownWhole() {
        val inventory = server.store().all("reservations").single { it["id"] == "R-1004" }["inventory"] as Map<*, *>
        @Suppress("UNCHECKED_CAST")
        (inventory["rooms"] as MutableList<Any?>).addAll(listOf(
            mapOf("slug" to "office", "prettyName" to "Office", "count" to 2),
            mapOf("slug" to "garage", "prettyName" to "Garage", "count" to 0),
            mapOf("slug" to "attic", "prettyName" to "Attic", "count" to 0)))
        val landing = openWalkthrough(leadOfJobInProgress(server))
        StandInBackend.idleUntil { landing.viewState.isRoomBasedInventory == true }
        // the sheet rises once the screen opens
        val sheet = BottomSheetBehavior.from(landing.requireView().findViewById<View>(R.id.walkthroughLandingBottomSheet))
        StandInBackend.idleUntil { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        touch(landing.step<WalkthroughStartFragment>().findViewById(R.id.primaryButton))
        touch(landing.step<WalkthroughEstimationLandingFragment>().findViewById(R.id.primaryButton))
        val roomsContinue = landing.step<WalkthroughRoomInventoryFragment>().findViewById<View>(R.id.continueButton)
        assertShownWhole(roomsContinue)
        touch(roomsContinue)
        val additionalRoomsContinue = landing.step<WalkthroughAdditionalRoomsFragment>().findViewById<View>(R.id.continueButton)
        assertShownWhole(additionalRoomsContinue)
        touch(additionalRoomsContinue)
        landing.step<WalkthroughEstimationElevatorFragment>()
    }

    /**
     * PODS loading: the toolkit missing, the full expectations checklist (not before every one is ticked), one pod photo, no
     * moving blankets (warning), no TVs; the customer signs for the missing blankets and the PODS
     * answers reach the server.
     */
    @Test
    fun podsLoadingChecklistsPodPhotoNoBlanketsAndSignature() {
        server.store().all("jobs").single { it["id"] == LEAD_JOB_ID.toString() }["serviceId"] = "LOADING"
        val activity = leadOfJobInProgress(server, podsPartnerCode = "PODS")
        val landing = openWalkthrough(activity)
        landing.step<WalkthroughPODSStartFragment>().click(R.id.primaryButton)
        landing.step<WalkthroughPODSBellhopIntroInfoParent>().click(R.id.primaryButton)
        landing.step<WalkthroughPODSBellhopIntroInfoParent>().click(R.id.primaryButton)
        val equipment = landing.step<WalkthroughPODSEquipmentFragment>()
        val equipmentList = equipment.findViewById<RecyclerView>(R.id.podsEquipmentRecyclerView)
        // every row is ticked but the toolkit's: a missing-equipment prompt, and the toolkit is reported missing
        for (row in 0 until equipmentList.adapter!!.itemCount) {
            StandInBackend.idleUntil { equipmentList.findViewHolderForAdapterPosition(row) != null }
            val cell = equipmentList.findViewHolderForAdapterPosition(row)!!.itemView
            if (cell.findViewById<TextView>(R.id.checkItemTextview).text != activity.getString(R.string.equipment_toolkit)) cell.performClick()
        }
        equipment.click(R.id.primaryButton)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val expectations = landing.step<WalkthroughPODSJobExpectationsFragment>()
        val expectationList = expectations.findViewById<RecyclerView>(R.id.podsEquipmentRecyclerView)
        val lastExpectation = expectationList.adapter!!.itemCount - 1
        for (row in 0 until lastExpectation) expectationList.tapRow(row)
        // every expectation must be ticked: one left open is refused with a dialog
        expectations.click(R.id.primaryButton)
        StandInBackend.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(landing.childFragmentManager.fragments.last() is WalkthroughPODSJobExpectationsFragment)
        expectationList.tapRow(lastExpectation)
        expectations.click(R.id.primaryButton)

        landing.step<WalkthroughDamagesFragment>().click(R.id.primaryButton)
        landing.step<WalkthroughUploadPhotoFragment>()
        (landing.childFragmentManager.fragments.last() as WalkthroughUploadPhotoFragment).onPhotoPicked(picked(activity))
        landing.step<WalkthroughSubmitPhotoFragment>().click(R.id.primaryButton)
        landing.step<WalkthroughPODSBlanketQuestionFragment>().click(R.id.secondaryButton)
        landing.step<WalkthroughPODSBlanketWarningFragment>().click(R.id.primaryButton)
        landing.step<WalkthroughUnboxedTVsQuestionFragment>().click(R.id.secondaryButton)
        activity.customerSigns()
        activity.screen<RvcRequestFragment>()

        val pods = answers("PODS")
        assertEquals(1, (pods["UNLOAD_LOADED_PODS"]!!["photos"] as List<*>).size)
        assertEquals(false, pods["LOAD_MOVING_BLANKETS"]!!["movingBlankets"])
        assertEquals(1, (pods["LOAD_MOVING_BLANKETS"]!!["photos"] as List<*>).size)
        assertEquals(0L, pods["LOAD_UNBOXED_TVS"]!!["unboxedTVs"])
        assertEquals(listOf("TOOLKIT"), pods["LOAD_HAS_REQUIRED_EQUIPMENTS"]!!["missingEquipment"])
    }

    /**
     * PODS packing service with no damages, sent after the reservation is gone from the server:
     * the PODS answers are refused, and the loading dialog goes so the lead can act again.
     */
    @Test
    fun podsAnswersRefusedDismissTheLoadingDialog() {
        server.store().all("services").add(mutableMapOf("id" to "PACKINGSERVICE", "name" to "Packing", "description" to "Packing the customer's container"))
        val job = server.store().all("jobs").single { it["id"] == LEAD_JOB_ID.toString() }
        job["serviceId"] = "PACKINGSERVICE"
        val landing = openWalkthrough(leadOfJobInProgress(server, podsPartnerCode = "PODS"))
        landing.step<WalkthroughPODSStartFragment>().click(R.id.primaryButton)
        landing.step<WalkthroughPODSBellhopIntroInfoParent>().click(R.id.primaryButton)
        landing.step<WalkthroughPODSBellhopIntroInfoParent>().click(R.id.primaryButton)
        val damages = landing.step<WalkthroughDamagesFragment>()
        server.store().all("reservations").removeIf { it["id"] == job["reservationId"] }
        damages.click(R.id.secondaryButton)
        assertTrue(landing.loadingBlockDialog.isShowing)
        StandInBackend.idleUntil { !landing.loadingBlockDialog.isShowing }
        assertTrue(landing.childFragmentManager.fragments.last() is WalkthroughDamagesFragment)
    }

    /** PODS packing service with one damage photo, up to the photo step, whose submit starts the upload. */
    private fun podsPackingDamagePhotoStep(): Pair<WalkthroughLandingFragment, View> {
        server.store().all("services").add(mutableMapOf("id" to "PACKINGSERVICE", "name" to "Packing", "description" to "Packing the customer's container"))
        server.store().all("jobs").single { it["id"] == LEAD_JOB_ID.toString() }["serviceId"] = "PACKINGSERVICE"
        val activity = leadOfJobInProgress(server, podsPartnerCode = "PODS")
        val landing = openWalkthrough(activity)
        landing.step<WalkthroughPODSStartFragment>().click(R.id.primaryButton)
        landing.step<WalkthroughPODSBellhopIntroInfoParent>().click(R.id.primaryButton)
        landing.step<WalkthroughPODSBellhopIntroInfoParent>().click(R.id.primaryButton)
        landing.step<WalkthroughDamagesFragment>().click(R.id.primaryButton)
        landing.step<WalkthroughUploadPhotoFragment>()
        (landing.childFragmentManager.fragments.last() as WalkthroughUploadPhotoFragment).onPhotoPicked(picked(activity))
        return landing to landing.step<WalkthroughSubmitPhotoFragment>()
    }

    /** The server refuses the photo's upload URL (the reservation is gone): the loading dialog goes so the lead can act again. */
    @Test
    fun refusedUploadURLDismissesTheLoadingDialog() {
        val (landing, photo) = podsPackingDamagePhotoStep()
        server.store().all("reservations").removeIf { it["id"] == landing.viewState.job!!.reservation!!.id }
        photo.click(R.id.primaryButton)
        assertTrue(landing.loadingBlockDialog.isShowing)
        StandInBackend.idleUntil { !landing.loadingBlockDialog.isShowing }
        assertTrue(server.store().submissions("PODS").isEmpty())
    }

    /** The photo's upload can't reach the network: the loading dialog goes so the lead can act again. */
    @Test
    fun uploadWithoutNetworkDismissesTheLoadingDialog() {
        val (landing, photo) = podsPackingDamagePhotoStep()
        val client = NetworkUtils.torneraHttpClient
        NetworkUtils.torneraHttpClient = client.newBuilder().addInterceptor { throw IOException("offline") }.build()
        try {
            photo.click(R.id.primaryButton)
            assertTrue(landing.loadingBlockDialog.isShowing)
            StandInBackend.idleUntil { !landing.loadingBlockDialog.isShowing }
        } finally {
            NetworkUtils.torneraHttpClient = client
        }
        assertTrue(server.store().submissions("PODS").isEmpty())
    }
}
