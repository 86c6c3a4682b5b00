/*
 * A JUnit run listener. When the run starts, it installs one process-wide default handler that
 * only prints the failing thread's name and the stack trace.
 */
package com.tornera.tornera

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Sets a default handler for uncaught exceptions before the first test, so that an exception in a
 * thread an earlier test left running is printed. Without a default handler Mixpanel's crash
 * handler, which the app installs, ends the test JVM.
 */
class UncaughtExceptionsPrinted : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught in ${thread.name}:")
            e.printStackTrace()
        }
    }
}
