package com.tornera.tornera.scenes.walkthrough.answer

import android.os.Bundle
import android.os.Parcel
import com.tornera.bellhopsredux.state.walkthroughquestion.models.WalkthroughQuestion
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.LEAD_JOB_ID
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.walkthrough.MoveConditionsFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The run-over questions of the move conditions, one at a time. */
@RunWith(RobolectricTestRunner::class)
class AnswerFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The app goes to the background on a question: its saved state is written out as the system does. */
    @Test
    fun stateIsWrittenOutWhenTheAppGoesToTheBackground() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val parent = MoveConditionsFragment.newInstance(MoveConditionsFragment.Props(LEAD_JOB_ID, "run_over", true))
        val question = WalkthroughQuestion(2).apply { identifier = "run_over_time" }
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, AnswerFragment.newInstance(AnswerFragment.Props(listOf(question), parent.answers, parent, activity)))
            .commitNow()
        val saved = Bundle()
        controller.pause().stop().saveInstanceState(saved)
        Parcel.obtain().writeBundle(saved)
    }
}
