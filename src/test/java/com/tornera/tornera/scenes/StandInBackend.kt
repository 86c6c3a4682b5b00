/*
 * Shared setup for the screen tests. start() clears static state that earlier tests leave behind
 * and starts a StubServer on the app's configured port. idleUntil pumps the main looper against a
 * real-time deadline, and printedDuring captures standard output. start() needs
 * ReduxWorker.sharedInstance to exist already, since it points both workers at it, and callers
 * stop the server it returns.
 */
package com.tornera.tornera.scenes

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.tornera.stubserver.StubServer
import com.tornera.tornera.Constants
import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.UnreadJobsWorker
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * The stand-in backend for a screen test: a fresh store from the seed, listening where the app
 * sends its requests ([Constants.serverPort]).
 */
object StandInBackend {

    /** The seeded pro: e-mail, password and phone as stored on the stand-in server. */
    const val PRO_ID = "6f1c2a3e-0b1d-4c55-9a10-000000000001"
    const val PRO_EMAIL = "pro@example.com"
    const val PRO_PASSWORD = "password1"
    const val PRO_PHONE = "5555550111"

    /**
     * Starts the server. An earlier test's app database is closed, as each test has a new data
     * directory; the home screen subscribes through ImageUploadManager's and UnreadJobsWorker's
     * workers, kept from the first test of the run, while each test's application has a new one;
     * so would the view models' shared factory keep an earlier test's application, and Material's
     * snackbar queue an earlier test's snackbar, whose dismissal in a closed activity may never end
     * and would hold back every later snackbar.
     */
    fun start(): StubServer {
        closeAppDatabase()
        // Clearing the factory's cached instance lets the next view model lookup build one for the
        // current test's application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
        // The !! makes start fail at once when no ReduxWorker has been created yet.
        ImageUploadManager.reduxWorker = ReduxWorker.sharedInstance!!
        UnreadJobsWorker.sharedInstance.reduxWorker = ReduxWorker.sharedInstance!!
        return StubServer.start(Constants.serverPort)
    }

    /**
     * Runs the main looper one task at a time until [done] holds, letting the clock follow real
     * time while the app's network threads answer. One task at a time, because a screen that
     * re-dispatches on every store change keeps the queue busy until it is paused.
     */
    fun idleUntil(timeoutMillis: Long = 15_000, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // The deadline uses wall-clock time, not the Robolectric clock, because the loop itself
        // moves the Robolectric clock.
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            // done is checked before the timeout, so a condition that already holds returns at
            // once.
            assertTrue("timed out waiting for the app", System.currentTimeMillis() < end)
            // When the queue is empty, the loop waits 10 ms of real time for the network threads
            // and moves the shadow clock by 10 ms, so delayed tasks come due. For example, a task
            // posted 500 ms ahead runs after about 50 idle rounds.
            if (looper.isIdle) {
                Thread.sleep(10)
                ShadowSystemClock.advanceBy(Duration.ofMillis(10))
            } else {
                looper.runOneTask()
            }
        }
    }

    /**
     * Runs [block] while copying standard output, where the stand-in server prints the codes it
     * "sends" by SMS or e-mail; returns what was printed.
     */
    fun printedDuring(block: () -> Unit): String {
        val original = System.out
        val copy = ByteArrayOutputStream()
        // Autoflush is on, and output still reaches the console while the copy is collected.
        System.setOut(PrintStream(TeeStream(original, copy), true))
        try {
            block()
        } finally {
            System.setOut(original)
        }
        // The copy is decoded with the platform's default charset.
        return copy.toString()
    }

    /**
     * Each byte goes to the real output first and then to the buffer. The lock on the buffer
     * covers server threads printing at the same time.
     */
    private class TeeStream(private val a: PrintStream, private val b: ByteArrayOutputStream) : java.io.OutputStream() {
        override fun write(byte: Int) {
            a.write(byte)
            synchronized(b) { b.write(byte) }
        }
    }
}
