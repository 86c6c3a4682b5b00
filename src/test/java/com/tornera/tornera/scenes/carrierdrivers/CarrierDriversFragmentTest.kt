package com.tornera.tornera.scenes.carrierdrivers

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/**
 * Carrier drivers against the stand-in server: the carrier's drivers are listed, a new driver
 * with a 9-digit phone cannot be saved, with 10 digits it is created on the server.
 */
@RunWith(RobolectricTestRunner::class)
class CarrierDriversFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun listsDriversAndAddsOneWithATenDigitPhone() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val store = ReduxWorker.sharedInstance!!.store
        runBlocking { (store.dispatch(ActionCreators.login("crew@example.com", "password3")) as Deferred<*>).await() }

        activity.supportFragmentManager.beginTransaction()
            .add(R.id.container, CarrierDriversFragment.newInstance()).commitNow()
        val list = activity.supportFragmentManager.findFragmentById(R.id.container) as CarrierDriversFragment
        StandInBackend.idleUntil { list.viewState.drivers.isNotEmpty() }

        list.onOptionsItemSelected(RoboMenuItem(R.id.carrierDriversAddMenuItem))
        shadowOf(Looper.getMainLooper()).idle()
        val details = activity.supportFragmentManager.findFragmentById(R.id.container) as CarrierDriverDetailsFragment
        val view = details.requireView()
        view.findViewById<EditText>(R.id.driverDetailsFirstNameEditText).setText("Dana")
        view.findViewById<EditText>(R.id.driverDetailsLastNameEditText).setText("Lee")
        val phone = view.findViewById<EditText>(R.id.driverDetailsPhoneEditText)
        val menu = MenuBuilder(activity)
        details.onCreateOptionsMenu(menu, activity.menuInflater)

        phone.setText("555010012")
        details.onPrepareOptionsMenu(menu)
        assertFalse(menu.findItem(R.id.driverDetailsSaveMenuItem).isEnabled)

        phone.setText("5550100123")
        details.onPrepareOptionsMenu(menu)
        val save = menu.findItem(R.id.driverDetailsSaveMenuItem)
        assertTrue(save.isEnabled)
        details.onOptionsItemSelected(save)
        StandInBackend.idleUntil { server.store().all("users").any { it["firstName"] == "Dana" } }

        val created = server.store().all("users").single { it["firstName"] == "Dana" }
        assertEquals("5550100123", created["phone"])
    }
}
