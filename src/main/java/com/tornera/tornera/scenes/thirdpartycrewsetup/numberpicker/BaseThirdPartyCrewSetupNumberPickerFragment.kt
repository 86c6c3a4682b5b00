/*
 * Drives a screen where the user picks a count with add and subtract buttons. Subclasses supply
 * the text and icon resources and a view model, and this class wires them into one shared layout.
 * The host is found in onAttach, which must run before any button is pressed. Continue runs the
 * view model's applyCount and hands the resulting count to that host.
 */
package com.tornera.tornera.scenes.thirdpartycrewsetup.numberpicker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.databinding.FragmentThirdPartyCrewSetupNumberPickerBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseThirdPartyCrewSetupNumberPickerFragment : BaseFragment() {
    private var _binding: FragmentThirdPartyCrewSetupNumberPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    internal val binding get() = _binding!!

    protected abstract val countTitleRes: Int

    protected abstract val subtitleRes: Int

    protected abstract val titleRes: Int

    protected abstract val iconRes: Int

    protected abstract val viewModel: BaseThirdPartyCrewSetupNumberPickerViewModel

    /**
     * The host gets the calling fragment, so one host can tell several picker subclasses apart.
     */
    interface Listener {
        fun onBackPressed()

        fun onProceedWithCount(
            callerFragment: BaseThirdPartyCrewSetupNumberPickerFragment,
            selectedCount: Int,
        )
    }

    private var listener: Listener? = null

    /**
     * The activity is checked first, so a parent fragment is used only when the activity is not a
     * Listener; if neither is, listener stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            context is Listener -> listener = context
            parentFragment is Listener -> listener = parentFragment as? Listener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentThirdPartyCrewSetupNumberPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backImageView.setOnClickListener { listener?.onBackPressed() }

        binding.tvTitle.setText(titleRes)
        binding.tvSubtitle.setText(subtitleRes)
        binding.ivIcon.setImageResource(iconRes)
        binding.tvCountTitle.setText(countTitleRes)

        binding.ivAdd.setOnClickListener { viewModel.increment() }
        binding.ivSubtract.setOnClickListener { viewModel.decrement() }
        // Taps are ignored while isLoading is true. Each value emitted by applyCount forwards the
        // current count; with no listener, the activity's back press runs instead.
        binding.btContinue.setOnClickListener {
            if (!viewModel.isLoading.value) {
                lifecycleScope.launchWhenCreated {
                    viewModel.applyCount().collectLatest {
                        // selectedCount holds text, so toInt throws NumberFormatException if it is
                        // not numeric.
                        listener?.onProceedWithCount(this@BaseThirdPartyCrewSetupNumberPickerFragment, viewModel.selectedCount.value.toInt())
                            ?: activity?.onBackPressed()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.canIncrement.collect()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.canDecrement.collect()
            }
        }
        // Each new count value replaces the text of tvCountValue.
        lifecycleScope.launch {
            viewModel.selectedCount.collectLatest { count ->
                binding.tvCountValue.text = count
            }
        }
        lifecycleScope.launch {
            viewModel.isLoading.collectLatest { isBtnLoading ->
                // Loading state is collected but not shown
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment lives on.
        _binding = null
    }
}
