/*
 * Shows a list of workers from the view model and sends the back and continue taps to a Listener,
 * which onAttach takes from the host activity or the parent fragment. Without a listener, both
 * taps fall back to the activity's back press. Continue collects the view model's invite
 * submission flow and proceeds each time it emits. The host can call changeWorkerCount to pass a
 * new count to the view model.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.inviteworkers

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.databinding.FragmentThirdPartyCrewSetupInviteWorkersBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ThirdPartyCrewSetupInviteWorkersFragment :
    BaseViewBindingFragment<FragmentThirdPartyCrewSetupInviteWorkersBinding>() {

    private val adapter: ThirdPartyCrewSetupInviteWorkersAdapter by lazy {
        ThirdPartyCrewSetupInviteWorkersAdapter()
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it lives as long as the
     * fragment.
     */
    val viewModel: ThirdPartyCrewSetupInviteWorkersViewModel by lazy {
        ViewModelProvider(this).get(ThirdPartyCrewSetupInviteWorkersViewModel::class.java)
    }

    private var listener: Listener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backImageView.setOnClickListener {
            if (listener != null) {
                listener?.onBackPressed()
            } else {
                activity?.onBackPressed()
            }
        }

        binding.rvWorkers.adapter = adapter
        binding.btContinue.setOnClickListener {
            // Runs in the fragment's lifecycleScope, so the submission is cancelled if the
            // fragment is destroyed.
            lifecycleScope.launchWhenCreated {
                // Proceeds once per emission, so nothing happens until submitInvites emits.
                viewModel.submitInvites().collectLatest {
                    if (listener != null) {
                        listener?.onProceed()
                    } else {
                        activity?.onBackPressed()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Collection stops when the fragment drops below RESUMED and restarts on resume;
                // each list emitted replaces the adapter's list.
                viewModel.workers.collectLatest {
                    adapter.submitList(it)
                }
            }

            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Loading state is collected but not used
                viewModel.isLoading.collectLatest {
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first; if neither the activity nor the parent is a Listener,
        // listener stays null.
        when {
            context is Listener -> {
                listener = context
            }
            parentFragment is Listener -> {
                listener = parentFragment as? Listener
            }
        }
    }

    fun changeWorkerCount(newCount: Int) {
        // The call waits until the lifecycle is at least CREATED before it reaches the view model.
        lifecycleScope.launchWhenCreated {
            viewModel.changeWorkerCount(newCount)
        }
    }

    companion object {
        fun newInstance(): ThirdPartyCrewSetupInviteWorkersFragment =
            ThirdPartyCrewSetupInviteWorkersFragment()
    }

    interface Listener {
        fun onProceed()
        fun onBackPressed()
    }
}
