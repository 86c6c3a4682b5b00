/*
 * Shows a form for creating or editing one carrier driver and saves or deletes that driver through
 * Redux thunks. Its Props come from the arguments bundle built by newInstance. While resumed it is
 * subscribed to the shared store, and on each state change it copies the stored driver into
 * ViewState and from there into the inputs. Every edit or checkbox toggle invalidates the options
 * menu, so onPrepareOptionsMenu re-runs isSaveAvailable against ViewState. Saving and deleting
 * show a blocking dialog, dispatch a thunk, await its Deferred on the main thread and report the
 * outcome in a Snackbar.
 */
package com.tornera.tornera.scenes.carrierdrivers

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.carrier.models.CarrierDriver
import com.google.android.material.snackbar.Snackbar

import java.io.Serializable
import java.util.UUID

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import redux.api.Store

/**
 * Acts as a store subscriber only between onResume and onPause, when reduxSubscription is live.
 */
class CarrierDriverDetailsFragment : BaseFragment(), Store.Subscriber {

    /**
     * Read from the shared worker when the fragment is constructed; the !! throws if
     * ReduxWorker.sharedInstance is still null at that point.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Holds the last values copied from the store, which serve as the baseline for change
     * detection and the permission gate.
     */
    var viewState: ViewState = ViewState()
    lateinit var props: Props
    /**
     * Assigned in onResume and released in onPause, so it is never touched before the first
     * resume.
     */
    lateinit var reduxSubscription: Store.Subscription
    lateinit var router: CarrierDriverDetailsRouterInterface
    private lateinit var firstNameTextView: TextView
    private lateinit var firstNameEditText: EditText
    private lateinit var confirmDeleteDriverView: ConstraintLayout
    private lateinit var confirmDeleteDriverTitleTextView: TextView
    private lateinit var confirmDeleteDriverMessageTextView: TextView
    private lateinit var confirmDeleteDriverCancelButton: Button
    private lateinit var confirmDeleteDriverConfirmButton: Button

    /**
     * Built in onCreateView and shown while a save or delete thunk is in flight.
     */
    lateinit var loadingBlockDialog: LoadingBlockDialog

    private lateinit var lastNameTextView: TextView
    private lateinit var lastNameEditText: EditText
    private lateinit var deleteButton: Button
    private lateinit var phoneTextView: TextView
    private lateinit var phoneEditText: EditText
    private lateinit var textsEnabledCheckBox: CheckBox
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails if the arguments lack a "props" entry, so the fragment must be created
        // through newInstance.
        props = (arguments?.getSerializable("props") as Props)
        router = CarrierDriverDetailsRouter(this)
        // Needed for the framework to call onCreateOptionsMenu and onPrepareOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_carrierdriver_details, container, false)

        firstNameTextView = view.findViewById(R.id.driverDetailsFirstNameTextView)
        firstNameEditText = view.findViewById(R.id.driverDetailsFirstNameEditText)
        // Each text watcher only invalidates the menu, which makes onPrepareOptionsMenu recompute
        // whether Save is enabled.
        firstNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                activity?.invalidateOptionsMenu()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        lastNameTextView = view.findViewById(R.id.driverDetailsLastNameTextView)
        lastNameEditText = view.findViewById(R.id.driverDetailsLastNameEditText)
        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                activity?.invalidateOptionsMenu()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        phoneTextView = view.findViewById(R.id.driverDetailsPhoneTextView)
        phoneEditText = view.findViewById(R.id.driverDetailsPhoneEditText)
        phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                activity?.invalidateOptionsMenu()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        // Raw digits while editing, formatted number otherwise
        phoneEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Replacing the text here also fires the phone watcher above, so the menu is
                // re-evaluated on every focus change.
                phoneEditText.setText(StringUtils.extractPhoneDigits(phoneEditText.text.toString()))
            } else {
                phoneEditText.setText(StringUtils.formatPhoneDigits(phoneEditText.text.toString()))
            }
        }
        textsEnabledCheckBox = view.findViewById(R.id.driverDetailsTextsEnabled)
        // Toggling the checkbox counts as an edit, so the Save state is recomputed.
        textsEnabledCheckBox.setOnCheckedChangeListener { _, _ ->
            activity?.invalidateOptionsMenu()
        }

        deleteButton = view.findViewById(R.id.carrierDriverDetailsDeleteButton)
        // New drivers have nothing to delete; INVISIBLE hides the button but keeps its space in
        // the layout.
        deleteButton.visibility = if (props.new) View.INVISIBLE else View.VISIBLE
        // The listener reads confirmDeleteDriverView only at click time, after the assignment a
        // few lines below has run.
        deleteButton.setOnClickListener {
            confirmDeleteDriverView.visibility = View.VISIBLE
        }

        // A confirmation overlay that Cancel hides with GONE and Confirm answers by calling
        // deleteDriver.
        confirmDeleteDriverView = view.findViewById(R.id.carrierDriverDetailsDeleteDriverView)
        confirmDeleteDriverTitleTextView = view.findViewById(R.id.carrierDriverDetailsConfirmDeleteDriverTitleTextView)
        confirmDeleteDriverMessageTextView = view.findViewById(R.id.carrierDriverDetailsConfirmDeleteDriverMessageTextView)
        confirmDeleteDriverCancelButton = view.findViewById(R.id.carrierDriverDetailsConfirmDeleteDriverCancelButton)
        confirmDeleteDriverCancelButton.setOnClickListener {
            confirmDeleteDriverView.visibility = View.GONE
        }
        confirmDeleteDriverConfirmButton = view.findViewById(R.id.carrierDriverDetailsConfirmDeleteDriverConfirmButton)
        confirmDeleteDriverConfirmButton.setOnClickListener {
            deleteDriver()
        }

        loadingBlockDialog = LoadingBlockDialog(activity)

        return view
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.driverDetails)
        // Subscribes first and then renders once right away, so the screen shows the current state
        // without waiting for the next dispatch.
        reduxSubscription = reduxWorker.store.subscribe(this)
        onStateChanged()
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribing stops a paused fragment from writing into its views on later store
        // changes.
        reduxSubscription.unsubscribe()
    }

    override fun onStateChanged() {
        val appState = reduxWorker.store.state as AppState
        // Nothing is read unless both the current user id and that user's record exist; updateView
        // still runs afterwards with whatever ViewState already holds.
        appState.torneraState.metaState.currentUserId?.let { currentUserId ->
            appState.torneraState.userState.users[currentUserId]?.let { user ->
                val carrierDriver = appState.torneraState.carrierState.carrierDrivers[props.carrierDriverId]
                // When no stored driver is found, for example when creating one, ViewState keeps
                // its previous or default empty values.
                carrierDriver?.let {
                    viewState.firstName = it.firstName
                    viewState.lastName = it.lastName
                    viewState.phone = it.phone
                    viewState.textsEnabled = it.receiveTexts
                }

                // The permission only ever disables controls here and never re-enables them.
                viewState.hasTeamMembersWritePermission = user.hasPermission("MANAGE_RELATED_USERS", "WRITE")
                if (!viewState.hasTeamMembersWritePermission) {
                    deleteButton.visibility = View.GONE
                    val rootLayout = requireView().findViewById<LinearLayout>(R.id.carrierDriverDetailsRootLayout)
                    disableEnableControls(false, rootLayout)
                }
            }
        }

        // Every store change rewrites all inputs from ViewState.
        updateView()
    }

    /**
     * Recurses through nested groups so every descendant view is toggled, while vg itself is left
     * unchanged.
     */
    private fun disableEnableControls(enable: Boolean, vg: ViewGroup) {
        for (i in 0 until vg.childCount) {
            val child = vg.getChildAt(i)
            child.setEnabled(enable)
            if (child is ViewGroup) {
                disableEnableControls(enable, child)
            }
        }
    }

    fun updateView() {
        firstNameEditText.setText(viewState.firstName)
        lastNameEditText.setText(viewState.lastName)
        // Running the stored phone through extract and then format shows it in the same form the
        // field takes after losing focus.
        phoneEditText.setText(StringUtils.formatPhoneDigits(StringUtils.extractPhoneDigits(viewState.phone)))
        textsEnabledCheckBox.isChecked = viewState.textsEnabled
        titleForActionBar()
    }

    override fun titleForActionBar(): String {
        return props.title
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps repeated calls from stacking duplicate items.
        menu.clear()
        inflater.inflate(R.menu.carrierdriver_details_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Save is enabled and green only when isSaveAvailable passes, and disabled and black
     * otherwise. Without write permission the whole menu is cleared, so Save is unreachable.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val saveMenuItem = menu.findItem(R.id.driverDetailsSaveMenuItem)
        val title = saveMenuItem.title.toString()
        val spannableString = SpannableString(title)
        if (viewState.hasTeamMembersWritePermission) {
            if (isSaveAvailable(viewState)) {
                saveMenuItem.isEnabled = true
                // context!! throws if the fragment has been detached when the menu is prepared.
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.Green)), 0, spannableString.length, 0)
            } else {
                saveMenuItem.isEnabled = false
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.Black)), 0, spannableString.length, 0)
            }
            saveMenuItem.title = spannableString
        } else {
            menu.clear()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Only the Save item is handled here; any other item goes to the superclass.
            R.id.driverDetailsSaveMenuItem -> {
                saveDriver()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Requires both a change and complete fields. Phone values are compared after
     * extractPhoneDigits, so formatting alone is not a change. Example: name and phone match
     * ViewState and the checkbox is toggled, so hasChange is true; if the phone field then yields
     * 9 characters from extractPhoneDigits, allFieldsPopulated is false and Save stays disabled.
     */
    private fun isSaveAvailable(viewState: ViewState): Boolean {
        val hasChange =
                firstNameEditText.text.toString() != viewState.firstName
                        || lastNameEditText.text.toString() != viewState.lastName
                        || StringUtils.extractPhoneDigits(phoneEditText.text.toString()) != StringUtils.extractPhoneDigits(viewState.phone)
                        || textsEnabledCheckBox.isChecked != viewState.textsEnabled

        val allFieldsPopulated =
                firstNameEditText.text.toString().count() > 0
                        && lastNameEditText.text.toString().count() > 0
                        && phoneEditText.text.toString().count() > 0
                        && StringUtils.extractPhoneDigits(phoneEditText.text.toString()).count() == 10

        return hasChange && allFieldsPopulated
    }

    private fun saveDriver() {
        loadingBlockDialog.show()
        val firstName = firstNameEditText.text.toString()
        val lastName = lastNameEditText.text.toString()
        // The phone is sent as the field currently shows it, which is raw or formatted depending
        // on focus, with no extraction applied.
        val phone = phoneEditText.text.toString()
        val textsEnabled = textsEnabledCheckBox.isChecked
        // An edited driver keeps its id, while a driver with no id gets a fresh random UUID.
        val carrierDriver = CarrierDriver(props.carrierDriverId ?: UUID.randomUUID()).apply {
            this.firstName = firstName
            this.lastName = lastName
            this.phone = phone
            receiveTexts = textsEnabled
        }

        // Create versus update is chosen by props.new, not by whether an id is present.
        val thunk = if (props.new) {
            ActionCreators.createCarrierDriver(carrierDriver)
        } else {
            ActionCreators.updateCarrierDriver(carrierDriver)
        }

        // Runs on the main dispatcher so the dialog, Snackbar and navigation after await touch
        // views on the UI thread. The dispatch result is expected to be a Deferred.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                (reduxWorker.store.dispatch(thunk) as? Deferred<*> ?: throw Exception()).await()
                loadingBlockDialog.dismiss()
                // If the fragment's view is gone by now, the coroutine returns after dismissing
                // the dialog and shows no Snackbar.
                Snackbar.make((view ?: return@launch).findViewById<LinearLayout>(R.id.carrierDriverDetailsRootLayout),
                        StringUtils.getString(R.string.driver_successfully_updated), Snackbar.LENGTH_LONG).show()
                // Only a newly created driver closes the screen; an edited driver stays on it.
                if (props.new) {
                    router.navigateBack()
                }
            } catch (exception: TorneraError) {
                loadingBlockDialog.dismiss()
                Snackbar.make((view ?: return@launch).findViewById<LinearLayout>(R.id.carrierDriverDetailsRootLayout),
                        StringUtils.getString(R.string.generic_error_message), Snackbar.LENGTH_LONG).show()
            }
        }
    }

    private fun deleteDriver() {
        // Does nothing when there is no driver id.
        props.carrierDriverId?.let {
            loadingBlockDialog.show()
            val thunk = ActionCreators.removeCarrierDriver(it)

            GlobalScope.launch(Dispatchers.Main) {
                try {
                    (reduxWorker.store.dispatch(thunk) as? Deferred<*> ?: throw Exception()).await()
                    loadingBlockDialog.dismiss()
                    Snackbar.make((view ?: return@launch).findViewById<LinearLayout>(R.id.carrierDriverDetailsRootLayout),
                            StringUtils.getString(R.string.driver_successfully_deleted), Snackbar.LENGTH_LONG).show()
                    // A successful delete always leaves the screen, because the driver no longer
                    // exists.
                    router.navigateBack()
                } catch (exception: TorneraError) {
                    loadingBlockDialog.dismiss()
                    Snackbar.make((view ?: return@launch).findViewById<LinearLayout>(R.id.carrierDriverDetailsRootLayout),
                            StringUtils.getString(R.string.generic_error_message), Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }


    /**
     * Serializable so that newInstance can place it in the arguments bundle. new controls
     * delete-button visibility and the create-versus-update choice.
     */
    data class Props(
            val carrierDriverId: UUID?,
            val title: String,
            val new: Boolean
    ) : Serializable

    /**
     * The defaults are empty strings and false, which are what a new driver's form starts from.
     */
    data class ViewState(var firstName: String = "",
                         var lastName: String = "",
                         var phone: String = "",
                         var textsEnabled: Boolean = false,
                         var hasTeamMembersWritePermission: Boolean = false)

    companion object Static {

        /**
         * Stores props under the same "props" key that onCreate reads back.
         */
        fun newInstance(props: Props): CarrierDriverDetailsFragment {
            val fragment = CarrierDriverDetailsFragment()
            val bundle = Bundle()
            bundle.putSerializable("props", props)
            fragment.arguments = bundle
            return fragment
        }
    }
}
