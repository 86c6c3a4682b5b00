/*
 * Shows and edits one user's two notification preferences, a push-versus-SMS choice and a
 * job-board digest choice, reading and writing them in the Firestore "users" document keyed by the
 * upper-cased current user id. The fragment subscribes to the Redux store only between onResume
 * and onPause, and each store change runs onStateChanged, which starts a document read when a new
 * user becomes current. Every change goes through updateViewWithState into the single viewState,
 * which then drives the adapter models, the loading, content and error layouts, and whether the
 * Save menu item is enabled. Save writes the current selections back with a merge and, on success,
 * makes them the new existing values.
 */
package com.tornera.tornera.scenes.preferences

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.preferences.list.JobNotificationsListItem
import com.tornera.tornera.scenes.preferences.list.JobNotificationsListItemListener
import com.tornera.tornera.scenes.preferences.list.PreferencesAdapter
import com.tornera.tornera.scenes.preferences.list.PushNotificationsListItem
import com.tornera.tornera.scenes.preferences.list.PushNotificationsListItemListener
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.networking.TorneraError
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

import java.util.Locale
import java.util.UUID

import redux.api.Store

class PreferencesFragment : BaseFragment(), Store.Subscriber,
    PushNotificationsListItemListener,
    JobNotificationsListItemListener {

    /**
     * Requires ReduxWorker.sharedInstance to be set before the fragment is constructed, because
     * the force unwrap throws otherwise.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Set on each resume and unsubscribed on pause, so onStateChanged only runs from store changes
     * while the fragment is resumed.
     */
    var reduxSubscription: Store.Subscription? = null

    /**
     * One listener object shared by both the content and error refresh layouts, so a pull on
     * either one does the same refetch.
     */
    private var onRefreshListener: SwipeRefreshLayout.OnRefreshListener? = null

    lateinit var router: PreferencesRouterInterface

    lateinit var adapter: PreferencesAdapter

    lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var errorRefreshLayout: SwipeRefreshLayout
    private lateinit var errorTitleTextView: TextView
    private lateinit var errorMessageTextView: TextView
    private lateinit var loadingLayout: FrameLayout
    private lateinit var loadingTitleTextView: TextView
    lateinit var rootLayout: LinearLayout

    /**
     * The only source of truth for what is shown; replace it through updateViewWithState so the
     * views and menu are redrawn with it.
     */
    var viewState: ViewState = ViewState()

    /**
     * Both the read in onStateChanged and the write in updateNotificationPreferences use this
     * instance with the same collection key and document id rule.
     */
    private val mFirestore = FirebaseFirestore.getInstance()

    private val dbCollectionKey = "users"
    private val dbNotificationSmsKey = "notification-preference-sms"
    private val dbNotificationDigestKey = "notification-preference-digest"

    companion object {
        fun newInstance(): PreferencesFragment {
            return PreferencesFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        val returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        enterTransition?.let { this.enterTransition = it }
        returnTransition?.let { this.returnTransition = it }

        // Initialize router
        router = PreferencesRouter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val layout = inflater.inflate(R.layout.fragment_preferences, container, false)
        recyclerView = layout.findViewById(R.id.recyclerView)
        refreshLayout = layout.findViewById(R.id.preferencesRefreshLayout)
        errorRefreshLayout = layout.findViewById(R.id.preferencesErrorRefreshLayout)
        errorTitleTextView = layout.findViewById(R.id.preferencesErrorTitleTextView)
        errorMessageTextView = layout.findViewById(R.id.preferencesErrorMessageTextView)
        loadingLayout = layout.findViewById(R.id.preferencesLoadingLayout)
        loadingTitleTextView = layout.findViewById(R.id.preferencesLoadingTitleTextView)
        rootLayout = layout.findViewById(R.id.rootLayout)
        refreshLayout.visibility = View.VISIBLE
        errorRefreshLayout.visibility = View.GONE
        loadingLayout.visibility = View.GONE

        // Initialize adapter
        val pushNotificationsListItemModel = generatePushNotificationsModel(viewState)
        val jobNotificationsListItemModel = generateJobNotificationsModel(viewState)
        // Both listener arguments are this fragment, so radio changes come back through
        // pushNotificationRadioGroupSelected and jobNotificationRadioGroupSelected.
        adapter = PreferencesAdapter(
            pushNotificationsListItemModel,
            jobNotificationsListItemModel,
            this,
            this
        )

        // Setup RecyclerView
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            // Always reports that vertical scrolling is possible, whatever the item count.
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        recyclerView.adapter = adapter

        // Setup SwipeToRefresh listeners
        onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
            refreshLayout.isRefreshing = true
            // Only a known user triggers a refetch: clearing the recorded user lets onStateChanged
            // read the preferences again. The spinner is then stopped either way.
            viewState.currentUserId?.let {
                viewState = viewState.copy(currentUserId = null)
                onStateChanged()
            }
            // Runs even when no user id was recorded, so a pull with no known user only shows and
            // then hides the spinner.
            stopRefreshing()
        }
        setRefreshListeners()

        return layout
    }

    override fun onResume() {
        super.onResume()
        // The returned subscription is kept so onPause can undo it, and a later resume replaces it
        // with a new one.
        reduxSubscription = reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription?.unsubscribe()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.preferences_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Called again after each invalidateOptionsMenu from updateView or the write callbacks, so
     * Save tracks the latest viewState.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.save_button)?.isEnabled = isSaveAvailable(viewState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save_button) {
            saveButtonPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun leftActionBarDrawable(context: Context): Drawable? {
        val drawable = ContextCompat.getDrawable(context, R.drawable.close_button)!!
        val color = ContextCompat.getColor(context, R.color.GreenShade)
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        return drawable
    }

    /**
     * The new state with loading set is built first, but the write's callbacks arrive later on the
     * main thread, after updateViewWithState below has stored it.
     */
    private fun saveButtonPressed() {
        val state = viewState.copy(
            editing = false,
            loading = true
        )

        val userId = state.currentUserId
        if (userId != null) {
            // A null selection is saved as false; with no current user nothing is written, yet the
            // view still goes into loading.
            updateNotificationPreferences(
                userId,
                state.prefersJobBoardDigestCurrentSelection ?: false,
                state.prefersPushNotificationsCurrentSelection ?: false
            )
        }

        updateViewWithState(state)
    }

    /**
     * Only reads the store; it returns at once while editing, and also when the same user is
     * already recorded, so repeated store updates for one user do not refetch.
     */
    override fun onStateChanged() {
        val appState: AppState = reduxWorker.store.state as AppState

        // These locals are written later from inside the Firestore success callback, not during
        // this call, and are then copied into that callback's new state.
        var updatedPrefersPushNotificationsExisting: Boolean = false
        var updatedPrefersJobBoardDigestExisting: Boolean = false
        var updatedPrefersPushNotificationsCurrentSelection: Boolean? = null
        var updatedPrefersJobBoardDigestCurrentSelection: Boolean? = null
        if (viewState.editing) return

        val userId: UUID? = appState.torneraState.metaState.currentUserId
        var errorTitle: String? = null
        var errorMessage: String? = null
        val loading: Boolean
        // Preferences are only fetched when a different user becomes current
        if (userId != null && viewState.currentUserId != userId) {
            // This branch shows loading at once through the update at the end of the method; the
            // callback below replaces that state when the read finishes.
            loading = true
            // The document id is the UUID string upper-cased, which must match the id used by
            // updateNotificationPreferences for reads and writes to hit the same document.
            val task: Task<DocumentSnapshot> =
                mFirestore.collection(dbCollectionKey).document(userId.toString().uppercase(Locale.getDefault())).get()
            task.addOnSuccessListener { documentSnapshot ->
                val data = documentSnapshot.data
                if (data != null) {
                    var prefersDigest = false
                    val prefersDigestObj = data[dbNotificationDigestKey]
                    if (prefersDigestObj != null) {
                        // The cast throws if the stored field holds a non-Boolean value; a missing
                        // field keeps the default false.
                        prefersDigest = prefersDigestObj as Boolean
                        LoggingManager.logMessage(javaClass.toString(), "Notification profile prefersDigest=$prefersDigest", LoggingManager.LogLevel.INFO)
                    }

                    updatedPrefersJobBoardDigestCurrentSelection = prefersDigest
                    updatedPrefersJobBoardDigestExisting = prefersDigest

                    var prefersSMS = false
                    val prefersSMSObj = data[dbNotificationSmsKey]
                    if (prefersSMSObj != null) {
                        prefersSMS = prefersSMSObj as Boolean
                        LoggingManager.logMessage(javaClass.toString(), "Notification profile prefersSMS=$prefersSMS", LoggingManager.LogLevel.INFO)
                    }

                    // The stored SMS flag is the inverse of the push choice; for example a stored
                    // sms value of false yields a push selection of true, and a missing field also
                    // yields true.
                    updatedPrefersPushNotificationsCurrentSelection = !prefersSMS
                    updatedPrefersPushNotificationsExisting = !prefersSMS

                    // Both current selections and existing values get the loaded values, so
                    // isSaveAvailable is false right after a load. errorTitle and errorMessage are
                    // still null here, which clears any earlier error.
                    updateViewWithState(
                        viewState.copy(
                            loading = false,
                            currentUserId = userId,
                            errorTitle = errorTitle,
                            errorMessage = errorMessage,
                            prefersPushNotificationsExisting = updatedPrefersPushNotificationsExisting,
                            prefersJobBoardDigestExisting = updatedPrefersJobBoardDigestExisting,
                            prefersPushNotificationsCurrentSelection = updatedPrefersPushNotificationsCurrentSelection,
                            prefersJobBoardDigestCurrentSelection = updatedPrefersJobBoardDigestCurrentSelection,
                        )
                    )
                } else {
                    LoggingManager.logMessage(javaClass.toString(), "User preferences not found", LoggingManager.LogLevel.ERROR)
                    // A missing document is shown as the generic error rather than a connection
                    // problem.
                    handleError(TorneraError.Type.unknown)
                }

            }.addOnFailureListener { exception: Exception ->
                LoggingManager.logMessage(javaClass.toString(), "Could not read User preferences error=$exception", LoggingManager.LogLevel.ERROR)
                // Any read failure, whatever its cause, is shown as the disconnected message with
                // retry enabled.
                handleError(TorneraError.Type.noConnection)
            }
        } else if (userId == null) {
            // Reached when there is no user; loading ends and the no-profile error text is set.
            loading = false
            errorTitle = StringUtils.getString(R.string.no_bellhop_profile_found)
            errorMessage = StringUtils.getString(R.string.no_bellhop_profile_found_message)
        } else {
            // The same user as already recorded: nothing to fetch and nothing to change.
            return
        }

        // Recording currentUserId here, before the read returns, is what keeps later store updates
        // for this user on the early-return path above.
        updateViewWithState(
            viewState = viewState.copy(
                loading = loading,
                currentUserId = userId,
                errorTitle = errorTitle,
                errorMessage = errorMessage,
            ),
        )

    }

    /**
     * Relies on data class equality, so a state equal to the current one causes no redraw and no
     * menu invalidation.
     */
    private fun updateViewWithState(viewState: ViewState) {
        if (viewState != this.viewState) {
            this.viewState = viewState
            updateView(viewState)
        }
    }

    /**
     * Public and unguarded, so it redraws even when called with the state already held; it assumes
     * onCreateView has bound all views and the adapter.
     */
    fun updateView(viewState: ViewState) {
        updateRecyclerView(viewState)
        activity?.invalidateOptionsMenu()

        // Loading and content are shown exclusively; the error layout is driven separately by
        // errorVisible or an error title.
        loadingLayout.visibility = if (viewState.loading) View.VISIBLE else View.GONE
        refreshLayout.visibility = if (viewState.loading) View.GONE else View.VISIBLE
        errorTitleTextView.text = viewState.errorTitle
        errorMessageTextView.text = viewState.errorMessage
        errorRefreshLayout.visibility = if (viewState.errorVisible || viewState.errorTitle != null) View.VISIBLE else View.GONE

        // Let the activity handle an expired auth token
        if (viewState.authError) {
            val activity = (activity as? MainActivity)
            activity?.authTokenExpiration()
        }
    }

    /**
     * The model carries a nullable selection, so a null choice reaches the list item as null
     * rather than false.
     */
    private fun generatePushNotificationsModel(viewState: ViewState): PushNotificationsListItem.Model {
        return PushNotificationsListItem.Model(
            viewState.prefersPushNotificationsCurrentSelection,
        )
    }

    private fun generateJobNotificationsModel(viewState: ViewState): JobNotificationsListItem.Model {
        return JobNotificationsListItem.Model(
            viewState.prefersJobBoardDigestCurrentSelection,
        )
    }

    /**
     * Replaces both models and redraws every item on each state change, whatever actually changed.
     */
    private fun updateRecyclerView(viewState: ViewState) {
        adapter.pushNotificationsModel = generatePushNotificationsModel(viewState)
        adapter.jobNotificationsModel = generateJobNotificationsModel(viewState)
        adapter.notifyDataSetChanged()
    }

    override fun titleForActionBar(): String? {
        return StringUtils.getString(R.string.preferences)
    }

    /**
     * Save is only available when not loading and a current selection differs from the existing value
     */
    private fun isSaveAvailable(viewState: ViewState): Boolean {
        // A null selection compared with a Boolean existing value counts as a change. For example,
        // existing push true and selection false enables Save, and so does existing digest false
        // with selection null.
        return !viewState.loading &&
            (viewState.prefersPushNotificationsCurrentSelection != viewState.prefersPushNotificationsExisting ||
            viewState.prefersJobBoardDigestCurrentSelection != viewState.prefersJobBoardDigestExisting)
    }

    /**
     * Both layouts get the same listener, so the user can retry from the error screen as well as
     * from the content.
     */
    private fun setRefreshListeners() {
        refreshLayout.setOnRefreshListener(onRefreshListener)
        errorRefreshLayout.setOnRefreshListener(onRefreshListener)
    }

    /**
     * Stops both spinners together, because the refresh listener cannot tell which layout started
     * it.
     */
    private fun stopRefreshing() {
        refreshLayout.isRefreshing = false
        errorRefreshLayout.isRefreshing = false
    }

    /**
     * The local viewState is built from the fragment's property, since a local cannot refer to
     * itself in its own initializer. All branches go through updateViewWithState.
     */
    private fun handleError(error: TorneraError.Type) {
        // The generic and noConnection branches clear loading; the unauthenticated branch keeps
        // the current loading value.
        val viewState: ViewState = when (error) {
            TorneraError.Type.unauthenticated -> {
                viewState.copy(
                    authError = true,
                    errorTitle = null,
                    errorMessage = null,
                    showErrorRetry = false,
                )
            }
            TorneraError.Type.noConnection -> {
                viewState.copy(
                    loading = false,
                    authError = false,
                    errorTitle = StringUtils.getString(R.string.feel_kinda_disconnected),
                    errorMessage = StringUtils.getString(R.string.you_are_disconnected),
                    showErrorRetry = true,
                )
            }
            else -> {
                viewState.copy(
                    loading = false,
                    authError = false,
                    errorTitle = StringUtils.getString(R.string.error),
                    errorMessage = StringUtils.getString(R.string.generic_error_message),
                    showErrorRetry = false,
                )
            }
        }
        updateViewWithState(viewState)
    }

    /**
     * Only the current selection changes; the existing value stays as it is, so Save becomes
     * enabled whenever the two differ.
     */
    override fun pushNotificationRadioGroupSelected(prefersPushNotifications: Boolean?) {
        updateViewWithState(
            viewState.copy(
                prefersPushNotificationsCurrentSelection = prefersPushNotifications,
            )
        )
    }

    /**
     * Same pattern as the push choice: it updates the digest selection, and the menu refresh that
     * follows decides whether Save is enabled.
     */
    override fun jobNotificationRadioGroupSelected(prefersJobBoardDigest: Boolean?) {
        updateViewWithState(
            viewState.copy(
                prefersJobBoardDigestCurrentSelection = prefersJobBoardDigest,
            )
        )
    }

    /**
     * Takes the push preference as its third argument and stores its inverse under the SMS key,
     * the same inversion onStateChanged reverses on read.
     */
    private fun updateNotificationPreferences(userId: UUID, prefersDigest: Boolean, prefersSMSNotifications: Boolean) {
        LoggingManager.logMessage(javaClass.toString(), "Updating notification preferences", LoggingManager.LogLevel.INFO)
        // Only the two preference fields are sent, and with merge any other fields already in the
        // user document are left in place.
        val data: MutableMap<String, Any> = HashMap()
        // The same upper-cased id rule as the read in onStateChanged.
        val documentId = userId.toString().uppercase(Locale.getDefault())
        data[dbNotificationDigestKey] = prefersDigest
        data[dbNotificationSmsKey] = !prefersSMSNotifications // SMS stored inverted
        val task = mFirestore.collection(dbCollectionKey).document(documentId).set(data, SetOptions.merge())
        // Firestore calls these listeners on the main thread after the write completes, which may
        // be after the user has left this screen.
        task.addOnSuccessListener {
            LoggingManager.logMessage(javaClass.toString(), "User notification preferences successfully written", LoggingManager.LogLevel.INFO)
            // Skips the snackbar and state update unless the fragment is still attached, since
            // rootLayout and the activity are needed for them.
            if (activity != null && isAdded) {
                activity?.invalidateOptionsMenu()
                val snackbar = Snackbar.make(rootLayout, R.string.preferences_updated, Snackbar.LENGTH_LONG)
                snackbar.show()
                // Assign current selections to existing instance
                val updatedPrefersPushNotificationsExisting = viewState.prefersPushNotificationsCurrentSelection ?: false
                // Reads viewState at callback time, so a selection changed during the write is the
                // one taken as saved, and null becomes false. The updated existing values make
                // isSaveAvailable false once again.
                val updatedPrefersJobBoardDigestExisting = viewState.prefersJobBoardDigestCurrentSelection ?: false
                updateViewWithState(
                    viewState = viewState.copy(
                        loading = false,
                        prefersPushNotificationsExisting = updatedPrefersPushNotificationsExisting,
                        prefersJobBoardDigestExisting = updatedPrefersJobBoardDigestExisting,
                    )
                )
            }
        }.addOnFailureListener { exception: Exception ->
            LoggingManager.logMessage(javaClass.toString(), "Error writing User notification preferences - error=$exception", LoggingManager.LogLevel.ERROR)
            // Same attachment check as the success path; on failure the existing values stay, so
            // Save is still enabled for another try.
            if (activity != null && isAdded) {
                activity?.invalidateOptionsMenu()
                // The message stays until the user taps the dismiss action.
                val snackbar = Snackbar.make(rootLayout, R.string.update_failed_please_try_again, Snackbar.LENGTH_INDEFINITE)
                snackbar.setAction(R.string.dismiss) {
                    snackbar.dismiss()
                }
                snackbar.setActionTextColor(ContextCompat.getColor(requireContext(), R.color.alertRed))
                snackbar.show()
                // Only loading is cleared; the current selections are kept so the user can retry
                // Save without picking them again.
                updateViewWithState(viewState = viewState.copy(loading = false))
            }
        }
    }

    // <editor-fold desc="ViewState">
    data class ViewState(
        val editing: Boolean = false,
        val loading: Boolean = false,
        val currentUserId: UUID? = null,
        val authError: Boolean = false,
        val errorTitle: String? = null,
        val errorMessage: String? = null,
        val errorVisible: Boolean = false,
        val showErrorRetry: Boolean = false,
        val prefersPushNotificationsExisting: Boolean = false,
        val prefersJobBoardDigestExisting: Boolean = false,
        val prefersPushNotificationsCurrentSelection: Boolean? = false,
        val prefersJobBoardDigestCurrentSelection: Boolean? = false,
    )
    // </editor-fold>

}
