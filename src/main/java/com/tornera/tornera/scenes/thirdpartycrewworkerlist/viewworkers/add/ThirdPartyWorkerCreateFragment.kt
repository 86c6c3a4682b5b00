/*
 * Shows the form for creating a third-party worker. Edits to the name, email and phone fields are
 * written into the view model. While the screen is started, the fragment collects the view model's
 * state, copies any differing field values back into the inputs and refreshes the menu. It also
 * reacts to the submission state with a blocking dialog, an error toast or a pop of the back
 * stack. The save item is enabled and green only while the state says canCreateWorker, and
 * choosing it calls submitWorker.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.add

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider

import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentThirdPartyWorkerCreateBinding
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.viewworkers.add.model.ThirdPartyWorkerCreateState
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState
import com.tornera.bellhopsredux.networking.TorneraError

import kotlinx.coroutines.launch

class ThirdPartyWorkerCreateFragment : BaseViewBindingFragment<FragmentThirdPartyWorkerCreateBinding>() {

    /**
     * The dialog is built lazily, from whatever activity the fragment has at its first show or
     * dismiss.
     */
    private val loadingBlockDialog: LoadingBlockDialog by lazy {
        LoadingBlockDialog(activity)
    }

    /**
     * The view model is scoped to this fragment through ViewModelProvider(this), so it outlives
     * configuration changes.
     */
    private val viewModel: ThirdPartyWorkerCreateViewModel by lazy {
        ViewModelProvider(this).get(ThirdPartyWorkerCreateViewModel::class.java)
    }

    companion object {

        fun newInstance(): ThirdPartyWorkerCreateFragment {
            return ThirdPartyWorkerCreateFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding

        binding.driverDetailsNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                // Every keystroke is pushed into the view model, which then comes back through the
                // state collector below.
                viewModel.name.value = s.toString()
            }
        })

        binding.driverDetailsEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                viewModel.email.value = s.toString()
            }
        })

        binding.driverDetailsPhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                viewModel.phone.value = s.toString()
            }
        })

        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts when it is
            // started again, so the latest state is applied each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state: ThirdPartyWorkerCreateState ->
                    if (binding.driverDetailsEmailEditText.text.toString() != state.email) {
                        binding.driverDetailsEmailEditText.setText(state.email)
                    }
                    if (binding.driverDetailsNameEditText.text.toString() != state.name) {
                        binding.driverDetailsNameEditText.setText(state.name)
                    }
                    if (binding.driverDetailsPhoneEditText.text.toString() != state.phone) {
                        binding.driverDetailsPhoneEditText.setText(state.phone)
                    }

                    // This makes onPrepareOptionsMenu run again, so the save item follows the
                    // latest canCreateWorker.
                    activity?.invalidateOptionsMenu()

                    when (val workerCreationState = state.workerCreationState) {
                        is SubmitLoadingState.Idle -> {
                            loadingBlockDialog.dismiss()
                        }
                        // Loading is matched as a single object rather than by type.
                        SubmitLoadingState.Loading -> {
                            loadingBlockDialog.show()
                        }
                        is SubmitLoadingState.Error -> {
                            loadingBlockDialog.dismiss()
                            // A TorneraError's message is preferred; any other error falls back to
                            // its own message.
                            Toast.makeText(
                                requireContext(),
                                (workerCreationState.value as? TorneraError)?.message
                                    ?: workerCreationState.value.message,
                                Toast.LENGTH_LONG
                            ).show()
                            // The error is handed back to the view model once the toast has been
                            // shown.
                            viewModel.resetWorkerSubmission()
                        }
                        is SubmitLoadingState.Success -> {
                            // On success the create screen pops itself off the back stack
                            // immediately.
                            loadingBlockDialog.dismiss()
                            (activity as? MainActivity)?.supportFragmentManager
                                ?.popBackStackImmediate()
                        }
                    }
                }
            }
        }
    }

    override fun titleForActionBar(): String = getString(R.string.new_third_party_worker)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Any items already in the menu are cleared first, so only this screen's menu is shown.
        menu.clear()
        inflater.inflate(R.menu.carrierdriver_details_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val menuItem = menu.findItem(R.id.driverDetailsSaveMenuItem)
        // The title is wrapped in a SpannableString so its colour can be set across its whole
        // length, from 0 to title.length.
        val title = SpannableString(menuItem.title.toString())

        when {
            // This reads the view model's current state directly rather than a value kept by the
            // collector.
            viewModel.state.value.canCreateWorker -> {
                menuItem.isEnabled = true
                title.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.Green)), 0, title.length, 0)
            }
            else -> {
                menuItem.isEnabled = false
                title.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.Black)), 0, title.length, 0)
            }
        }

        menuItem.title = title
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the save item is handled here; returning true marks the selection as consumed, and
        // any other item goes to the superclass.
        return if (item.itemId == R.id.driverDetailsSaveMenuItem) {
            viewModel.submitWorker()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
