/*
 * Checks that four screens opened over MoveConditionsFragment survive the process ending. Each
 * case is a Triple: a factory that builds the screen from its parent, a function that picks the
 * view to tap on the restored screen, and the fragment class expected in the container afterwards.
 * Each case runs in a new MainActivity with the parent and the screen on the back stack, then
 * pauses, stops and saves it. The Bundle goes through a Parcel, so unparcelable state fails here.
 * A new activity set up from it gets the tap and the container check.
 */
package com.tornera.tornera.scenes.walkthrough

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import androidx.fragment.app.Fragment
import com.tornera.bellhopsredux.state.walkthroughquestion.models.WalkthroughQuestion
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.globals.WalkthroughAnswer
import com.tornera.tornera.scenes.LEAD_JOB_ID
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.walkthrough.answer.AnswerFragment
import com.tornera.tornera.scenes.walkthrough.clipboard.ClipboardFragment
import com.tornera.tornera.scenes.walkthrough.releaseofliability.ReleaseOfLiabilityFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens that the move conditions open over themselves. */
@RunWith(RobolectricTestRunner::class)
class MoveConditionsScreensTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * The app goes to the background on each screen, its saved state is written out as the system
     * does, and the process is ended; the restored screen then takes its first step.
     */
    @Test
    fun eachScreenIsWrittenOutAndRestoredWhenTheAppGoesToTheBackground() {
        // Needed for the cast of parent.answers that the release-of-liability screen is given.
        @Suppress("UNCHECKED_CAST")
        val screens = listOf<Triple<(MoveConditionsFragment) -> Fragment, (View) -> View, Class<*>>>(
            Triple({ parent -> ClipboardFragment.newInstance(ClipboardFragment.Props(parent.answers, parent), parent) },
                { it.findViewById(R.id.clipboardSubmitButton) }, MoveConditionsFragment::class.java),
            Triple({ parent -> ReleaseOfLiabilityFragment.newInstance(ReleaseOfLiabilityFragment.Props(parent.answers as MutableMap<String, List<WalkthroughAnswer>>, LEAD_JOB_ID, parent, false)) },
                { it.findViewById(R.id.rolCancelButton) }, LetsGetMovingFragment::class.java),
            Triple({ parent -> InterstitialFragment.newInstance(InterstitialFragment.Props(LEAD_JOB_ID, "Thank you", "", InterstitialFragment.ToFragment.TO_PARENT_ROL, parent)) },
                { it }, MoveConditionsFragment::class.java),
            Triple({ parent -> AnswerFragment.newInstance(AnswerFragment.Props(listOf(WalkthroughQuestion(2).apply { identifier = "run_over_time" }, WalkthroughQuestion(3).apply { identifier = "run_over_reason" }), parent.answers, parent, parent.requireContext())) },
                // the first question's Submit here, the last one's by the loop
                { it.findViewById<View>(R.id.answerSubmitButton).apply { performClick() } }, MoveConditionsFragment::class.java)
        )
        // Each case starts from a new activity, so no state carries over between screens.
        for ((screen, step, next) in screens) {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            val parent = MoveConditionsFragment.newInstance(MoveConditionsFragment.Props(LEAD_JOB_ID, "pre_existing_damage", false))
            // commitNow adds the parent at once, so its answers exist before the screen factory
            // reads them.
            activity.supportFragmentManager.beginTransaction().replace(R.id.container, parent).commitNow()
            // On the back stack, so the restored screen can return to the parent, which most cases
            // expect to find next.
            activity.supportFragmentManager.beginTransaction().replace(R.id.container, screen(parent)).addToBackStack(null).commit()
            activity.supportFragmentManager.executePendingTransactions()
            shadowOf(Looper.getMainLooper()).idle()
            val saved = Bundle()
            // Pause and stop come before saving, in the order the system uses when the app goes to
            // the background.
            controller.pause().stop().saveInstanceState(saved)
            val parcel = Parcel.obtain()
            parcel.writeBundle(saved)
            // Rewound to the start; without it readBundle would read from the end of what was
            // written.
            parcel.setDataPosition(0)

            // setup with the bundle hands it to onCreate as saved state, as after the process has
            // ended.
            val restored = Robolectric.buildActivity(MainActivity::class.java).setup(parcel.readBundle(javaClass.classLoader)).get()
            // step returns the view to tap; for the interstitial that is its whole root view.
            step(restored.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // isInstance also accepts a subclass of the expected fragment.
            assertTrue(next.isInstance(restored.supportFragmentManager.findFragmentById(R.id.container)))
        }
    }
}
