/*
 * Starts a StubServer, builds MainActivity through its full Robolectric lifecycle, and prints the
 * server's URL followed by every visible, non-blank text on the first screen. visibleTexts walks
 * the decor view tree depth-first, so the texts print in the order of the views' children.
 */
package com.tornera.tornera

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tornera.tornera.scenes.StandInBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): starts the stand-in server, then the app under Robolectric, and
 * prints the texts the first screen shows. Not a test: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val server = StandInBackend.start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            println("Tornera started, server ${server.url()}; the first screen shows:")
            visibleTexts(activity.window.decorView).forEach { println("  $it") }
        } finally {
            server.stop()
        }
    }

    /**
     * A view that is not VISIBLE drops its whole subtree. A TextView gives its text and a
     * ViewGroup recurses into its children in index order. Any other view, or blank text, adds
     * nothing.
     */
    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
