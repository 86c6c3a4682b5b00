/*
 * Robolectric test of the agreement-signing activity against a per-test stub server. Its companion
 * also holds the recruit account that other onboarding tests import. The recruit logs in through
 * the shared Redux store, and a PactService built on the app's Retrofit API reports both
 * agreements as unsigned. The activity is then driven through its checkbox and Confirm button.
 * Signing should finish the activity with RESULT_OK, mark both agreements signed and move the
 * recruit's last onboarding page to 1. Taps go through tap, which dispatches real touch events, so
 * a disabled button is exercised the way a finger would meet it.
 */
package com.tornera.tornera.scenes.onboarding.contract

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.pactsafe.PactService
import com.tornera.tornera.pactsafe.api.ActivityAPI
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.onboarding.OnboardingRemoteService
import com.tornera.tornera.utils.Resource
import com.tornera.tornera.utils.Status
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignContractActivityTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun signingRecordsTheAgreementAndAdvancesOnboarding() {
        val store = ReduxWorker.sharedInstance!!.store
        runBlocking { (store.dispatch(ActionCreators.login(RECRUIT_EMAIL, RECRUIT_PASSWORD)) as Deferred<*>).await() }
        val pactService = PactService(ActivityAPI.retrofitApi, RuntimeEnvironment.getApplication())
        // The photo step asks for the signed status first, which caches the group this screen shows.
        assertEquals(mapOf("2001" to false, "2002" to false), signedStatus(pactService))

        val controller = Robolectric.buildActivity(SignContractActivity::class.java).setup()
        val activity = controller.get()
        val confirm = activity.findViewById<Button>(R.id.confirmBtn)
        val agreement = activity.findViewById<CheckBox>(R.id.agreementCheckbox)
        // The box starts unticked and Confirm off: a tap on it signs nothing, the form stays.
        assertFalse(agreement.isChecked)
        assertFalse(confirm.isEnabled)
        tap(confirm)
        assertTrue(activity.findViewById<View>(R.id.formViewGroup).isShown)
        assertFalse(activity.isFinishing)
        // Untick the agreement: Confirm goes off with it.
        agreement.isChecked = true
        agreement.isChecked = false
        assertFalse(confirm.isEnabled)
        agreement.isChecked = true
        assertTrue(confirm.isEnabled)

        // This tap reaches an enabled button. The test then waits for the activity to finish
        // before reading its result code.
        tap(confirm)
        StandInBackend.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The same PactService is asked again after signing, and the same group of ids now reads
        // as signed.
        assertEquals(mapOf("2001" to true, "2002" to true), signedStatus(pactService))
        var page: Int? = null
        // The read is made inside the condition, so every evaluation sends a new request. This
        // matters because a single early read could return before the page save lands; the
        // condition holds once a read has returned 1.
        StandInBackend.idleUntil {
            OnboardingRemoteService.newInstance().getLastPage(RECRUIT_ID, { page = it }, { throw it })
            page == 1
        }
    }

    /**
     * Sends a down and an up at (1, 1) with one shared timestamp, then idles the main looper so
     * any click derived from them runs before the caller asserts. performClick would call the
     * listener even on a disabled view, whereas dispatched touches are dropped by one, and the
     * first tap relies on that.
     */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Observes what signedStatus returns and keeps the latest Resource. The wait skips null and
     * LOADING, so only a settled result is asserted as SUCCESS before its data is returned.
     */
    private fun signedStatus(pactService: PactService): Map<String, Boolean>? {
        var result: Resource<Map<String, Boolean>?>? = null
        runBlocking { pactService.signedStatus(RECRUIT_ID) }.observeForever { result = it }
        StandInBackend.idleUntil { result?.status != null && result?.status != Status.LOADING }
        assertEquals(Status.SUCCESS, result?.status)
        return result?.data
    }

    /**
     * The seeded recruit account in the stub server. BgCheckFragmentTest imports the email and
     * password from here as well.
     */
    companion object {
        const val RECRUIT_ID = "6f1c2a3e-0b1d-4c55-9a10-000000000002"
        const val RECRUIT_EMAIL = "recruit@example.com"
        const val RECRUIT_PASSWORD = "password2"
    }
}
