/*
 * Shows and edits the signed-in user's profile, which is kept in the Redux store. The ViewState is
 * read from the store in onCreate and on every store change while the fragment is resumed.
 * updateView copies it into the fields once the view exists. Saving validates every field,
 * dispatches a new User built from the fields, awaits the result and then refreshes. A photo
 * picked through the content picker is decoded and uploaded in the fragment's lifecycle scope.
 */
package com.tornera.tornera.scenes.myinfo

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.rengwuxian.materialedittext.MaterialEditText
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentMyInfoBinding
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.createAction
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.user.models.Address
import com.tornera.bellhopsredux.state.user.models.User
import com.apollographql.apollo.tornera.type.PayoutAccountStatus
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import redux.api.Store
import java.util.UUID

/**
 * The user's own details: name, photo and payout status, and the contact details (e-mail, mobile,
 * home address) that can be edited and saved once every field passes its validators.
 */
class MyInfoFragment : BaseFragment(), Store.Subscriber {

    /** What the screen shows: the logged-in user. */
    class ViewState {
        /**
         * Null means the store has no current user, and onStateChanged then signs out.
         */
        var currentUserId: UUID? = null
        /**
         * Looked up by id in the store's user map. It is null when there is no id or the map has
         * no entry for it.
         */
        var user: User? = null
    }

    val viewState = ViewState()
    /**
     * Read once when the fragment is constructed. The !! throws if the shared worker doesn't exist
     * yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Set in onResume and dropped in onPause, so store changes reach this fragment only while it
     * is resumed.
     */
    var reduxSubscription: Store.Subscription? = null
    /**
     * Created on first use, so activity is read at that point rather than when the fragment is
     * constructed.
     */
    val loadingBlockDialog: LoadingBlockDialog by lazy { LoadingBlockDialog(activity) }

    private var _binding: FragmentMyInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Code that may run after the view is gone
     * reads _binding instead, as postPhotoProfileSuccess does.
     */
    private val binding get() = _binding!!

    /** The screen's root, where its snackbars show. */
    val rootLayout: LinearLayout get() = binding.rootLayout

    /**
     * Registered while the fragment is constructed, since the Activity Result API needs
     * registration before the fragment is started.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        val userId = viewState.currentUserId ?: return@registerForActivityResult
        // Returns without uploading when no user is set, the pick was cancelled (a null uri), the
        // stream can't be opened, or the bytes don't decode to a bitmap.
        val bitmap = uri?.let { requireContext().contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
            ?: return@registerForActivityResult
        // The upload runs in the fragment's lifecycle scope, so it is cancelled if the fragment is
        // destroyed. The fragment itself is passed along for the callbacks.
        lifecycleScope.launch { uploadProfilePhoto(userId, bitmap, this@MyInfoFragment) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The store is read before any view exists, so onViewCreated can fill in the fields
        // straight away.
        readState(reduxWorker.store.state as AppState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val required = getString(R.string.required)
        with(binding) {
            myInfoEmailAddressEditText.addValidator(NonEmptyValidator(required))
            myInfoEmailAddressEditText.addValidator(MaxLengthValidator(100, getString(R.string.required_max_length_format, 100)))
            // The number is kept as its 10 digits; separators typed with it are not counted.
            myInfoMobileNumberEditText.addValidator(MinDigitValidator(10, getString(R.string.required_phone_digits)))
            myInfoMobileNumberEditText.addValidator(MaxDigitValidator(10, getString(R.string.required_phone_digits)))
            myInfoHomeAddressEditText.addValidator(NonEmptyValidator(required))
            // The apartment number may be empty; only its length is capped.
            myInfoApartmentNumberEditText.addValidator(MaxLengthValidator(20, getString(R.string.required_max_length_format, 20)))
            myInfoCityEditText.addValidator(NonEmptyValidator(required))
            // A minimum and maximum of 2 make the state field exactly two characters long.
            myInfoStateEditText.addValidator(MinLengthValidator(2, getString(R.string.required_state_letters)))
            myInfoStateEditText.addValidator(MaxLengthValidator(2, getString(R.string.required_state_letters)))
            // The same pairing requires exactly five digits for the zip code.
            myInfoZipCodeEditText.addValidator(MinDigitValidator(5, getString(R.string.required_zip_digits)))
            myInfoZipCodeEditText.addValidator(MaxDigitValidator(5, getString(R.string.required_zip_digits)))
            // Opens the system picker limited to images; the chosen uri goes to pickPhoto.
            myInfoUploadPhotoButton.setOnClickListener { pickPhoto.launch("image/*") }
        }
        // Fills in the fields from the state read in onCreate. If no user is known, the fields
        // stay empty.
        updateView(viewState)
    }

    override fun onResume() {
        super.onResume()
        reduxSubscription = reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription?.unsubscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected while the fragment stays on the back
        // stack.
        _binding = null
    }

    /**
     * The store calls this on every change. It only refreshes viewState and doesn't redraw the
     * fields.
     */
    override fun onStateChanged() {
        readState(reduxWorker.store.state as AppState)
        // When the store has no current user id, the user is signed out, but only if the host is
        // MainActivity.
        if (viewState.currentUserId == null) {
            (activity as? MainActivity)?.signOut()
        }
    }

    private fun readState(state: AppState) {
        viewState.currentUserId = state.torneraState.metaState.currentUserId
        viewState.user = viewState.currentUserId?.let { state.torneraState.userState.users[it] }
    }

    /** Shows the user of [state] in the fields. */
    fun updateView(state: ViewState) {
        // Returns early when there is no user, leaving the fields as they are.
        val user = state.user ?: return
        with(binding) {
            // Missing names become empty and trim removes the stray space. A first name alone
            // yields just that name, and no names yield an empty string.
            val name = "${user.firstName.orEmpty()} ${user.lastName.orEmpty()}".trim()
            myInfoNameTextView.text = name
            TorneraUtils.setAvatar(context, myInfoPhotoImageView, myInfoInitialsTextView, user.photo?.url, name)
            myInfoEmailAddressEditText.setText(user.email)
            myInfoMobileNumberEditText.setText(user.phone)
            myInfoHomeAddressEditText.setText(user.address?.streetOne)
            myInfoApartmentNumberEditText.setText(user.address?.streetTwo)
            myInfoCityEditText.setText(user.address?.city)
            myInfoStateEditText.setText(user.address?.region)
            myInfoZipCodeEditText.setText(user.address?.zipCode)
            // Any status other than ACTIVE, including having no payout account at all, shows the
            // setup prompt.
            myInfoPayoutStatusTextView.text = if (user.payoutAccount?.status == PayoutAccountStatus.ACTIVE) {
                StringUtils.getString(R.string.payout_profile_setup_complete)
            } else {
                StringUtils.getString(R.string.setup_payout_profile)
            }
        }
    }

    /**
     * Rebuilt from the current binding on every access, so it may only be read while the view
     * exists.
     */
    private val editTexts: List<MaterialEditText>
        get() = with(binding) {
            listOf(myInfoEmailAddressEditText, myInfoMobileNumberEditText, myInfoHomeAddressEditText,
                myInfoApartmentNumberEditText, myInfoCityEditText, myInfoStateEditText, myInfoZipCodeEditText)
        }

    /** Saves the contact details when every field passes its validators; each failing field shows its error. */
    fun saveContactDetails() {
        // Every field is validated, so each shows its own error, not just the first.
        if (!editTexts.map { it.validate() }.all { it }) return
        // Nothing is saved when no user was loaded.
        val oldUser = viewState.user ?: return
        // A new User is built, so only the fields copied below are sent. Everything else stays at
        // the User constructor's defaults.
        val updatedUser = User(oldUser.id)
        updatedUser.firstName = oldUser.firstName
        updatedUser.lastName = oldUser.lastName
        updatedUser.email = binding.myInfoEmailAddressEditText.text.toString()
        // Only the digits are kept: "(555) 123-4567" becomes "5551234567", the 10 digits that the
        // validators require.
        updatedUser.phone = binding.myInfoMobileNumberEditText.text.toString().filter { it.isDigit() }
        updatedUser.address = Address().apply {
            streetOne = binding.myInfoHomeAddressEditText.text.toString()
            streetTwo = binding.myInfoApartmentNumberEditText.text.toString()
            city = binding.myInfoCityEditText.text.toString()
            region = binding.myInfoStateEditText.text.toString()
            zipCode = binding.myInfoZipCodeEditText.text.toString()
            // Country can't be edited here. It is carried over, or left empty when the old user
            // had no address.
            country = oldUser.address?.country ?: ""
        }
        // Only the error branch below dismisses this dialog.
        loadingBlockDialog.show()
        lifecycleScope.launch {
            // The dispatch result is cast to Deferred and awaited, so refreshUser runs only once
            // the update has finished without a TorneraError. Other exception types are not caught
            // here.
            try {
                (reduxWorker.store.dispatch(updatedUser.createAction()) as Deferred<*>).await()
                refreshUser(reduxWorker.store as Store<AppState>, this@MyInfoFragment)
            } catch (error: TorneraError) {
                loadingBlockDialog.dismiss()
                // Falls back to the generic message when the server's message is blank.
                Snackbar.make(rootLayout, error.responseMessage.ifBlank { getString(R.string.error_generic) }, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The store is re-read because the upload changed the user. The fields are updated only if the
     * view still exists.
     */
    fun postPhotoProfileSuccess() {
        readState(reduxWorker.store.state as AppState)
        _binding?.let { updateView(viewState) }
    }

    fun postPhotoProfileFail(error: TorneraError) {
        Toast.makeText(context, error.responseMessage.ifBlank { getString(R.string.error_generic) }, Toast.LENGTH_LONG).show()
    }

    fun showExpressSuccess(success: Boolean) = showExpressSuccess(success, this)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items already in the menu so that this screen's menu replaces them.
        menu.clear()
        inflater.inflate(R.menu.preferences_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The save button triggers validation and saving; every other item falls through to the
        // default handling.
        return if (item.itemId == R.id.save_button) {
            saveContactDetails()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object Static {
        fun newInstance() = MyInfoFragment()
    }
}
