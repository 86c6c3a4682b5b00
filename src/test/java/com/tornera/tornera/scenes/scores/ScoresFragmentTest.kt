/*
 * Checks the scores screen for the seeded pro and a photo change started from it. After login the
 * fragment goes into the container and retrieveAppState is handed the pro's user from the store,
 * and the test waits for the pro's name to show. It then checks the job-count banner and rating,
 * taps the photo, picks and crops an image, and waits until the store's user carries a photo URL
 * different from the server's earlier one, then checks the server and screen agree.
 */
package com.tornera.tornera.scenes.scores

import android.view.View
import android.widget.TextView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.pickPhotoToCrop
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.touch
import com.tornera.tornera.workers.ReduxWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ScoresFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Opens the scores as MeRouter.navigateToScores does: the me hub (helper menu's) is not in the
     * build yet.
     */
    @Test
    fun showsMyScoresAndChangesMyPhotoFromThere() {
        val activity = loggedInPro()
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, ScoresFragment.newInstance()).addToBackStack("Scores").commit()
        val store = ReduxWorker.sharedInstance!!.store
        // The !! fails the test if login did not load the pro's user into the store under PRO_ID.
        activity.retrieveAppState(store.state.torneraState.userState.users[UUID.fromString(StandInBackend.PRO_ID)]!!)
        StandInBackend.idleUntil { activity.findViewById<TextView?>(R.id.scoresNameTextView)?.text.toString() == "Pat Rivera" }
        val scores = activity.supportFragmentManager.findFragmentById(R.id.container) as ScoresFragment
        // The seeded pro has 142 jobs: past the 50-job banner and rated.
        assertEquals(activity.getString(R.string.more_than_50_jobs), scores.viewState.movesCompletedText)
        // The rating is shown with two decimals.
        assertEquals("4.90", scores.viewState.starRating)

        // The pro has a photo, so the picture (not the initials) is tapped; then a photo is picked
        // from the gallery and cropped.
        val picture = activity.findViewById<View>(R.id.scoresProfilePicImageView)
        // touch is used rather than performClick on the picture.
        touch(picture)
        activity.pickPhotoToCrop()
        activity.findViewById<View>(R.id.doneImageButton).performClick()

        // The URL is read from the server's user record before the store's copy changes.
        val oldPhoto = (server.store().user(StandInBackend.PRO_ID)["photo"] as Map<*, *>)["url"]
        // Done when the store's user photo URL no longer equals the old one.
        StandInBackend.idleUntil { store.state.torneraState.userState.users[UUID.fromString(StandInBackend.PRO_ID)]?.photo?.url != oldPhoto }
        val newPhoto = (server.store().user(StandInBackend.PRO_ID)["photo"] as Map<*, *>)["url"]
        assertNotEquals(oldPhoto, newPhoto)
        // The screen shows the same URL the server now stores.
        assertEquals(newPhoto, scores.viewState.profileImageUrl)
    }
}
