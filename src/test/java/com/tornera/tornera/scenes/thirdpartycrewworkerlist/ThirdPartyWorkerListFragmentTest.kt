package com.tornera.tornera.scenes.thirdpartycrewworkerlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.availability.shown
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.menu.MenuFragmentTest.Companion.CREW_EMAIL
import com.tornera.tornera.scenes.menu.MenuFragmentTest.Companion.CREW_PASSWORD
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.ThirdPartyWorkerListFragment
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.details.ThirdPartyWorkerDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The crew's workers, from the menu of the seeded crew account, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ThirdPartyWorkerListFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun listsTheCrewsWorkersAndShowsOnesDetails() {
        val activity = openWorkerList()
        val list = activity.shown<ThirdPartyWorkerListFragment>().requireView().findViewById<RecyclerView>(R.id.workersRecyclerView)
        StandInBackend.idleUntil { list.childCount == 2 }
        // Children are taken in layout order, so this also checks the order the workers are shown
        // in.
        val names = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.driversListItemNameTextView).text.toString() }
        assertEquals(listOf("Jordan Blake", "Alex Kim"), names)

        // Row 0 is the first name checked above, so the details below belong to that worker.
        list.getChildAt(0).performClick()
        val fields = activity.shown<ThirdPartyWorkerDetailsFragment>().requireView().findViewById<RecyclerView>(R.id.fieldsRecyclerView)
        StandInBackend.idleUntil { fields.childCount == 4 }
        val values = (0 until 4).map { fields.getChildAt(it).findViewById<TextView>(R.id.valueTextView).text.toString() }
        // Fields are checked in display order: name, status, phone and e-mail.
        assertEquals(listOf("Jordan Blake", "Active", "(555) 555-0116", "jordan.w@example.com"), values)
    }

    companion object {
        /** Logs the crew in, opens the menu tab and its worker list row. */
        fun openWorkerList(): MainActivity {
            // The crew's credentials come from the menu test, so both tests log in as the same
            // seeded account.
            val activity = loggedInPro(CREW_EMAIL, CREW_PASSWORD)
            activity.switchTab(MainActivity.BottomNavigationTab.MORE)
            // Uses a nullable lookup and polls until the row is visible, then clicks it. The
            // non-null lookup on the next line relies on that wait.
            StandInBackend.idleUntil { activity.findViewById<View?>(R.id.thirdPartyWorkerListTextView)?.visibility == View.VISIBLE }
            activity.findViewById<View>(R.id.thirdPartyWorkerListTextView).performClick()
            return activity
        }
    }
}
