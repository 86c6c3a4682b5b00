/*
 * Owns the single container and the bottom navigation. Selecting a tab builds that tab's root
 * screen and replaces the whole container with it; switchTab only selects the menu item, and the
 * listener does the rest. Landing, login and the tabs all go through showRoot, which first empties
 * the back stack. User data is read from ReduxWorker's shared store, which MainApplication
 * configures before any activity starts. signOut dispatches logout, clears the KMP token and the
 * preferences, and then returns to landing.
 */
package com.tornera.tornera

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.tornera.kmp.domain.useCase.GetClaimableJobsUseCase
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.kmp.TorneraKmp
import com.tornera.tornera.databinding.ActivityMainBinding
import com.tornera.tornera.scenes.home.HomeFragment
import com.tornera.tornera.scenes.landing.LandingFragment
import com.tornera.tornera.scenes.login.LoginFragment
import com.tornera.tornera.scenes.me.MeFragment
import com.tornera.tornera.scenes.menu.MenuFragment
import com.tornera.tornera.scenes.messagehub.MessageHubFragment
import com.tornera.tornera.scenes.messagehub.twillio.ConversationService
import com.tornera.tornera.utils.SharedPreferencesManager
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The one activity: every screen is a fragment in [R.id.container]. Without a logged-in user it
 * shows the landing screen; with one, the tab bar and its home tab.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /** Claimable jobs of the job board, as the Hilt component injects it. */
    @Inject
    lateinit var getJobBoardUseCase: GetClaimableJobsUseCase

    /** The tabs of the bottom navigation. */
    enum class BottomNavigationTab(val itemId: Int) {
        /**
         * Each tab is keyed by its menu item ID, which the selection listener maps back to the
         * tab.
         */
        HOME(R.id.homeTab),
        MESSAGES(R.id.messagesTab),
        ME(R.id.meTab),
        MORE(R.id.moreTab)
    }

    /** Status bar colour (a colour resource) of each tab. */
    enum class StatusBarTabColors(val value: Int) {
        HOME_COLOR(R.color.blue_darkestPeriwinkle),
        MORE_COLOR(R.color.blue_actually_darkest_Periwinkle)
    }

    /** Unread counts that the menu's inbox badge adds up. */
    object UnreadMessageCounts {
        /**
         * Process-wide rather than per activity; both start at 0.
         */
        var intercom: Int = 0
        var notifications: Int = 0
    }

    /**
     * Set in onCreate; touching it before then throws, since it is lateinit.
     */
    lateinit var binding: ActivityMainBinding

    /** Scope of the work that ReduxWorker.dispatchAction runs for screens; ends with the activity. */
    val scope: CoroutineScope
        get() = lifecycleScope

    /** Whether an intro bottom sheet is over the screens. */
    var isIntroBottomSheetShowing: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Inflated before the listener is set and before any switchTab call, so selectedItemId can
        // find the tab items.
        binding.bottomNavigationView.inflateMenu(R.menu.main_tabs)
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            val tab = BottomNavigationTab.values().first { it.itemId == item.itemId }
            tabFragment(tab)?.let { showRoot(it) }
            // Returning true shows the item as selected.
            true
        }

        // On recreation the fragment manager restores the screens itself, so the start screen is
        // chosen only on a fresh start.
        if (savedInstanceState == null) {
            val user = currentUser()
            if (user == null) navigateToLanding() else navigateToMainTabBar()
        }
    }

    /** The logged-in user of the store, if any. */
    private fun currentUser(): User? {
        // Throws if ReduxWorker has not been configured; MainApplication.onCreate configures it
        // before any activity is created.
        val torneraState = ReduxWorker.sharedInstance!!.store.state.torneraState
        // Both no current user ID and an ID with no entry in users give null, which leads to the
        // landing screen.
        return torneraState.metaState.currentUserId?.let { torneraState.userState.users[it] }
    }

    /** The screen each tab opens. */
    private fun tabFragment(tab: BottomNavigationTab): Fragment? = when (tab) {
        // Every selection builds a fresh screen, so a tab's screen state is not kept across
        // switches.
        BottomNavigationTab.HOME -> HomeFragment.newInstance()
        BottomNavigationTab.MESSAGES -> MessageHubFragment.newInstance()
        BottomNavigationTab.ME -> MeFragment.newInstance()
        BottomNavigationTab.MORE -> MenuFragment.newInstance()
        else -> null
    }

    /** Replaces every screen by [fragment]. */
    private fun showRoot(fragment: Fragment) {
        // A null name with INCLUSIVE empties the whole back stack. Both the pop and the replace
        // below are queued, and they run in that order.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The root is not added to the back stack, so pressing back on a root screen leaves the
        // activity.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    /** Shows the landing screen, without the tab bar. */
    fun navigateToLanding() {
        binding.bottomNavigationView.visibility = View.GONE
        showRoot(LandingFragment.newInstance())
    }

    /** Shows the login screen over the landing screen, so back returns to the landing screen. */
    fun navigateToLogin() {
        // Resetting to landing first leaves Login as the only back-stack entry, so back always
        // pops to landing, whatever state came before.
        navigateToLanding()
        supportFragmentManager.beginTransaction().replace(R.id.container, LoginFragment.newInstance()).addToBackStack("Login").commit()
    }

    /** Shows the tab bar on its home tab. */
    fun navigateToMainTabBar() {
        binding.bottomNavigationView.visibility = View.VISIBLE
        // Selecting the item lets the listener show the home screen.
        switchTab(BottomNavigationTab.HOME)
        // The token is fetched each time the tabs are entered, including a fresh start with a
        // saved user.
        currentUser()?.let { saveTwilioAccessToken(it) }
    }

    /** Fetches the user's Twilio token and keeps it where the chats read it; a failure stays in the store. */
    private fun saveTwilioAccessToken(user: User) {
        // Runs in the activity's lifecycle scope, so the fetch is cancelled if the activity is
        // destroyed and nothing is saved.
        lifecycleScope.launch {
            // Any thrown failure, including a missing ReduxWorker instance, is caught and leaves
            // the saved token unchanged.
            runCatching { ReduxDataSource(ReduxWorker.sharedInstance!!).dispatch<String>(ActionCreators.getTwilioAccessToken(user.id.toString())) }
                .onSuccess { SharedPreferencesManager.setTwilioToken(this@MainActivity, it) }
        }
    }

    /** Selects [tab], which shows its screen. */
    fun switchTab(tab: BottomNavigationTab) {
        binding.bottomNavigationView.selectedItemId = tab.itemId
    }

    /** Refreshes the logged-in user's data and claimed jobs in the store. */
    fun retrieveAppState(user: User) {
        // Both calls are dispatches to the store; their results arrive as store state, not as
        // return values here.
        ReduxWorker.sharedInstance!!.store.dispatch(ActionCreators.getUser(user.id))
        ReduxWorker.sharedInstance!!.store.dispatch(ActionCreators.getMyJobs())
    }

    /** Logs the user out, clears the saved preferences and shows the landing screen. */
    fun signOut() {
        ReduxWorker.sharedInstance!!.store.dispatch(ActionCreators.logout())
        // Cleared after the logout dispatch, so the KMP clients no longer send the old token.
        TorneraKmp.setAuthToken("")
        SharedPreferencesManager.clearSharedPreferences(this)
        navigateToLanding()
    }

    /** The server no longer takes the session's token: tells the user and logs out. */
    fun authTokenExpiration() {
        Toast.makeText(this, R.string.session_expired, Toast.LENGTH_LONG).show()
        signOut()
    }

    /** Colours the status bar with the colour resource [color]. */
    fun setStatusBarColor(color: Int, window: Window) {
        // color is a colour resource ID, as in StatusBarTabColors, not an ARGB value; getColor
        // resolves it.
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    /** Shows [title] in the action bar. */
    fun setCustomTitle(title: String) {
        supportActionBar?.title = title
    }

    // region menu: members the comms hub, menu and me tabs call

    /** Keeps [token] and registers it for Twilio's chat pushes through a client of the saved Twilio token. */
    fun registerFCMTokenWithTwilio(token: String) {
        // The FCM token is saved before the Twilio client is set up; that client uses whatever
        // Twilio token saveTwilioAccessToken last stored.
        SharedPreferencesManager.setFCMToken(this, token)
        ConversationService().initializeWithAccessToken(this, SharedPreferencesManager.getTwilioToken(this))
    }

    // endregion
}
