package com.tornera.tornera.scenes.walkthrough.answer

import android.os.Bundle
import android.os.Parcel
import android.view.View
import com.tornera.bellhopsredux.state.walkthroughquestion.models.WalkthroughQuestion
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.LEAD_JOB_ID
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.walkthrough.MoveConditionsFragment
import org.junit.After
import org.junit.Assert.assertTrue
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

    /**
     * The process is ended on the questions and the screen restored from its written-out state: the
     * last Submit goes back to the move conditions.
     */
    @Test
    fun aRestoredQuestionSubmitsBackToTheMoveConditions() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val parent = MoveConditionsFragment.newInstance(MoveConditionsFragment.Props(LEAD_JOB_ID, "run_over", false))
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, parent).commitNow()
        val questions = listOf(WalkthroughQuestion(2).apply { identifier = "run_over_time" }, WalkthroughQuestion(3).apply { identifier = "run_over_reason" })
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, AnswerFragment.newInstance(AnswerFragment.Props(questions, parent.answers, parent, activity)))
            .addToBackStack("Answer").commit()
        activity.supportFragmentManager.executePendingTransactions()
        val saved = Bundle()
        controller.pause().stop().saveInstanceState(saved)
        val parcel = Parcel.obtain()
        parcel.writeBundle(saved)
        parcel.setDataPosition(0)

        val restored = Robolectric.buildActivity(MainActivity::class.java).setup(parcel.readBundle(javaClass.classLoader)).get()
        val answer = restored.supportFragmentManager.findFragmentById(R.id.container) as AnswerFragment
        answer.requireView().findViewById<View>(R.id.answerSubmitButton).performClick()
        answer.requireView().findViewById<View>(R.id.answerSubmitButton).performClick()
        assertTrue(restored.supportFragmentManager.findFragmentById(R.id.container) is MoveConditionsFragment)
    }
}
