/*
 * Checks that the Room database stores and reads back notes and their photos, each job's resting
 * state, push notifications, comms, job claims, reward plans and review requests, under
 * Robolectric. Each test opens the shared database before it runs, and close clears the singleton
 * afterwards so the next test opens a new one. DAO calls run through onIo on a single worker
 * thread, which blocks the test thread until the call returns and hands back its result. The
 * push-notification test instead observes LiveData on the main thread and idles the main looper
 * until a value arrives.
 */
package com.tornera.tornera.storage

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import com.tornera.tornera.storage.entities.CommsModel
import com.tornera.tornera.storage.entities.InAppReviewRequest
import com.tornera.tornera.storage.entities.JobRestingStateModel
import com.tornera.tornera.storage.entities.JobsClaimedModel
import com.tornera.tornera.storage.entities.NoteModel
import com.tornera.tornera.storage.entities.NotePhotoModel
import com.tornera.tornera.storage.entities.PushNotification
import com.tornera.tornera.storage.entities.RewardPlanModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase
    /**
     * One worker thread runs the DAO calls of a test in the order they are submitted.
     */
    private val io = Executors.newSingleThreadExecutor()

    /** Room refuses queries on the main thread, which is the test thread here. */
    private fun <T> onIo(block: () -> T): T = io.submit(Callable { block() }).get()

    @Before
    fun open() {
        db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        db.close()
        // the next test gets a fresh data directory, so it must open a fresh database too
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // Each test instance has its own executor, so shutting it down here ends that test's
        // worker thread.
        io.shutdown()
    }

    @Test
    fun notesKeepTheirPhotoListAndPhotos() = onIo {
        db.notesDAO().insert(NoteModel("n1", "job1", "Stairs", "Narrow", arrayListOf("p1", "p2")))
        // The photo string is stored as given and must come back unchanged.
        db.notePhotosDAO().insert(NotePhotoModel("p1", "n1", "job1", "aGVsbG8="))

        // The whole note, including its list of photo ids, must read back equal to the inserted
        // one.
        assertEquals(listOf(NoteModel("n1", "job1", "Stairs", "Narrow", arrayListOf("p1", "p2"))), db.notesDAO().getNotes("job1"))
        assertEquals("aGVsbG8=", db.notePhotosDAO().getNotePhotos("n1").single().photo)
    }

    @Test
    fun jobRestingStateSettersChangeOneColumn() = onIo {
        val dao = db.jobRestingStateDAO()
        // Each setter below changes one column: (false, false, 0, false) becomes (true, false, 2,
        // true), and the second flag stays false.
        dao.insert(JobRestingStateModel("job1", false, false, 0, false))
        dao.setPreMoveComplete("job1", true)
        dao.setIssuesCount("job1", 2)
        dao.setHasRequestedInsuranceUpgrade("job1", true)

        assertEquals(JobRestingStateModel("job1", true, false, 2, true), dao.getJobRestingState("job1"))
        // An id with no row reads back as null.
        assertNull(dao.getJobRestingState("job2"))
    }

    @Test
    fun pushNotificationsAreListedMarkedReadAndDeleted() {
        val dao = db.pushNotificationDAO()
        val notification = PushNotification("7", null, "New job nearby", PushNotification.Type.BACKEND.name)
        // Insert and mark read run as one task, so the flag is already false before the list is
        // observed.
        onIo { dao.insert(notification); dao.setUnread("7", false) }

        var listed: List<PushNotification>? = null
        val all = dao.getAll()
        val observer = Observer<List<PushNotification>> { listed = it }
        all.observeForever(observer)
        // Polls up to 100 times with a 20 ms sleep, about two seconds in all, and idles the main
        // looper so LiveData can deliver to the observer.
        repeat(100) {
            if (listed == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        }
        all.removeObserver(observer)
        val stored = listed!!.single()
        assertEquals(notification, stored)
        assertEquals(notification.receivedOn, stored.receivedOn)
        assertFalse(stored.unread)

        onIo { dao.delete(notification) }
        assertNull(onIo { dao.findById("7") })
    }

    @Test
    fun commsClaimsRewardsAndReviewRequestsReadBack() = onIo {
        db.commsDAO().insert(CommsModel("c1", false))
        db.commsDAO().insert(CommsModel("c2", false))
        db.commsDAO().setHQCommRead("c1", true)
        // c1 is marked read, so only c2 is left when asking for unread comms.
        assertEquals(listOf(CommsModel("c2", false)), db.commsDAO().getAllUnreadComms(false))

        db.jobsClaimedDAO().insert(JobsClaimedModel("job1", true))
        assertTrue(db.jobsClaimedDAO().getClaimedStatus("job1")!!.isClaimed)

        db.rewardPlanDAO().insert(RewardPlanModel("Gold", null))
        assertEquals(RewardPlanModel("Gold", null), db.rewardPlanDAO().getRewardPlan("Gold"))

        db.inAppReviewRequestDAO().insert(InAppReviewRequest("u1", 100L))
        db.inAppReviewRequestDAO().insert(InAppReviewRequest("u1", 200L))
        // Two inserts for the same user leave the later timestamp, 200, so the second insert
        // replaced the first.
        assertEquals(200L, db.inAppReviewRequestDAO().getInAppReviewRequest("u1")!!.timestamp)
    }

    @Test
    fun commsInsertedAgainKeepsTheNewReadFlag() = onIo {
        db.commsDAO().insert(CommsModel("c1", false))
        db.commsDAO().insert(CommsModel("c1", true))
        // The second insert with the same id replaces the row, so the read flag is the newer true.
        assertEquals(CommsModel("c1", true), db.commsDAO().getHQComm("c1"))
    }

    @Test
    fun allClaimedListsEveryClaim() = onIo {
        db.jobsClaimedDAO().insert(JobsClaimedModel("job1", true))
        db.jobsClaimedDAO().insert(JobsClaimedModel("job2", true))
        db.jobsClaimedDAO().insert(JobsClaimedModel("job3", false))
        // job3 is not claimed, so only job1 and job2 are listed, in the order they were inserted.
        assertEquals(listOf(JobsClaimedModel("job1", true), JobsClaimedModel("job2", true)), db.jobsClaimedDAO().getAllClaimed())
    }
}
