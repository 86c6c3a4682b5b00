/*
 * Lets the user pick services from a list held by the view model, for the third-party crew setup.
 * The adapter passes each toggle to the view model, and the fragment resubmits the list it
 * publishes while resumed. Continue saves the selection, then hands off to a Listener resolved in
 * onAttach, or falls back to the activity's back navigation.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.servicespicker

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.databinding.FragmentThirdPartyCrewSetupServicesPickerBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ThirdPartyCrewSetupServicePickerFragment :
    BaseViewBindingFragment<FragmentThirdPartyCrewSetupServicesPickerBinding>() {
    interface Listener {
        fun onProceed()
        fun onBackPressed()
    }

    private var listener: Listener? = null

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this).get(ThirdPartyCrewSetupServicePickerViewModel::class.java)
    }
    private val adapter by lazy {
        ThirdPartyCrewSetupServiceAdapter(viewModel::toggleServiceSelection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backImageView.setOnClickListener {
            // Falls back to the activity only when no listener was found, because a present
            // listener's call yields Unit, which is non-null.
            listener?.onBackPressed() ?: activity?.onBackPressed()
        }

        binding.rvServices.adapter = adapter
        binding.btContinue.setOnClickListener {
            lifecycleScope.launchWhenCreated {
                viewModel.saveServices().collectLatest {
                    // Runs once for every value the save flow emits.
                    listener?.onProceed() ?: activity?.onBackPressed()
                }
            }
        }

        lifecycleScope.launch {
            // Collection stops when the fragment leaves RESUMED and restarts when it returns.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.services.collectLatest {
                    adapter.submitList(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.isLoading.collectLatest { }
            }
        }
    }

    companion object {
        fun newInstance() = ThirdPartyCrewSetupServicePickerFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            // The host activity takes precedence over a parent fragment; if neither implements
            // Listener, listener stays null.
            context is Listener -> this.listener = context
            parentFragment is Listener -> this.listener = parentFragment as? Listener
        }
    }
}
