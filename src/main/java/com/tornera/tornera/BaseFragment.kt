/*
 * Gives every screen one place to declare its chrome: action bar visibility, title, home icon and
 * status bar colour. That chrome is applied on resume, and again whenever a pop on the parent
 * fragment manager's back stack leaves this screen as the topmost visible one. The back-stack
 * listener is added in onResume and removed in onPause, so only resumed screens react. The stored
 * depth is reset on each resume, so changes made while paused are never compared.
 */
package com.tornera.tornera

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.AnalyticsManagerInterface

/**
 * Base of the app's screens. Each screen says whether the action bar shows, what it is titled and
 * which colour the status bar takes; the base applies that whenever the screen comes to the front.
 */
open class BaseFragment : Fragment() {

    /** Reports screens and events. */
    val analyticsManager: AnalyticsManagerInterface = AnalyticsManager

    /** Title of the screen, shown by [titleForActionBar] unless a screen overrides that. */
    open var title: String = ""

    /** Override this to configure your action bar title. */
    open fun titleForActionBar(): String? = title

    /** Whether the action bar shows while this screen is in front. */
    open fun shouldShowActionBar(): Boolean = true

    /** Icon of the action bar's home button while this screen is in front; null keeps the default. */
    open fun leftActionBarDrawable(context: Context): Drawable? = null

    /** Colour resource of the status bar while this screen is in front. */
    open fun colorForStatusBar(): Int = MainActivity.StatusBarTabColors.HOME_COLOR.value

    /** Back-stack size when this screen last looked; a smaller one means a screen was popped. */
    private var backStackEntryCount = 0

    /**
     * Screens are added over the one below, so popping one does not resume this one; apply again when in front.
     * Not on a push: its screens applied theirs on resume, and a container's step after the container.
     */
    private val backStackChangedListener = FragmentManager.OnBackStackChangedListener {
        // For example, with 3 entries recorded and 2 now, a screen was popped; a push from 3 to 4
        // leaves popped false.
        val popped = parentFragmentManager.backStackEntryCount < backStackEntryCount
        // Updated on every change, pushes included, so the next pop is measured against the
        // current depth.
        backStackEntryCount = parentFragmentManager.backStackEntryCount
        // Of several visible screens, only the last one in the manager's list reapplies, so a
        // screen lying under another never overwrites the top screen's chrome.
        if (popped && parentFragmentManager.fragments.lastOrNull { it.isVisible } === this) applyActionBarAndStatusBar()
    }

    override fun onResume() {
        super.onResume()
        applyActionBarAndStatusBar()
        // Recorded on resume so the first change afterwards compares against the depth at that
        // moment.
        backStackEntryCount = parentFragmentManager.backStackEntryCount
        // Paired with the removal in onPause, so the listener is never registered twice.
        parentFragmentManager.addOnBackStackChangedListener(backStackChangedListener)
    }

    override fun onPause() {
        super.onPause()
        parentFragmentManager.removeOnBackStackChangedListener(backStackChangedListener)
    }

    /** Shows or hides the action bar, titles it and colours the status bar as this screen says. */
    private fun applyActionBarAndStatusBar() {
        (activity as? AppCompatActivity)?.supportActionBar?.let { actionBar ->
            if (shouldShowActionBar()) actionBar.show() else actionBar.hide()
            actionBar.title = titleForActionBar()
            // A null drawable skips the call, so whatever indicator was set before stays.
            leftActionBarDrawable(requireContext())?.let { actionBar.setHomeAsUpIndicator(it) }
        }
        (activity as? MainActivity)?.let { it.setStatusBarColor(colorForStatusBar(), it.window) }
    }

    /** Reports [event] with [properties] from this screen (walkthrough screens). */
    fun reportEvent(event: String, properties: Map<String, Any> = emptyMap()) {
        // The properties are copied into a HashMap to fit the analytics call's map type; context
        // is null once the fragment is detached and is passed on as it is.
        analyticsManager.reportEvent(context, event, HashMap<Any, Any?>(properties))
    }
}
