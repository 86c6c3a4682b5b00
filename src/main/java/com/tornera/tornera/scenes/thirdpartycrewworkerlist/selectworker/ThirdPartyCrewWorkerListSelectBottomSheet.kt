/*
 * A bottom sheet that shows the third-party crew workers from the view model's workerList flow and
 * reports the tapped worker to a listener. onCreateView inflates the view and attaches the
 * adapter, onViewCreated starts collecting the flow only while the sheet is resumed, and
 * onDestroyView drops the binding. Loading shows the progress bar, success fills the adapter and
 * shows the list, and an error shows a toast and dismisses the sheet.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist.selectworker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tornera.tornera.R
import com.tornera.tornera.databinding.BottomSheetThirdPartyCrewWorkerListSelectBinding
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.ThirdPartyCrewWorkerListViewModel
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.ThirdPartyWorkerModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ThirdPartyCrewWorkerListSelectBottomSheet : Hilt_ThirdPartyCrewWorkerListSelectBottomSheet() {

    interface SelectWorkerListener {
        fun onThirdPartyWorkerSelected(worker: ThirdPartyWorkerModel)
    }

    private val viewModel: ThirdPartyCrewWorkerListViewModel by viewModels()
    /**
     * A row click passes the worker to the listener, if one is set, and then closes the sheet.
     */
    private val adapter =
        ThirdPartyCrewWorkerListSelectAdapter {
            listener?.onThirdPartyWorkerSelected(it)
            dismiss()
        }

    private var binding: BottomSheetThirdPartyCrewWorkerListSelectBinding? = null

    /**
     * The caller sets this before showing the sheet; if it is null, a tap still dismisses the
     * sheet but reports nothing.
     */
    var listener: SelectWorkerListener? = null

    /**
     * This can only be accessed between [onCreateView] to [onDestroyView]
     */
    private val mBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BottomSheetThirdPartyCrewWorkerListSelectBinding.inflate(inflater, container, false)
        mBinding.crewWorkerListRv.adapter = adapter
        mBinding.cancelTextView.setOnClickListener { dismiss() }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the sheet falls below RESUMED and starts
            // it again on resume, so the flow is collected anew each time.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.workerList.collect {
                    var progressVisibility = View.VISIBLE
                    var listVisibility = View.GONE
                    when (it) {
                        is LoadingEvent.Error -> {
                            // A blank server message becomes null, so the elvis falls back to the
                            // generic string; context can be null once the fragment is detached.
                            val errorResponse = it.error.responseMessage.ifBlank { null }
                                ?: context?.getString(R.string.error_generic)
                            Toast.makeText(context, errorResponse, Toast.LENGTH_LONG).show()
                            dismiss()
                            // listVisibility keeps its GONE default, so the list stays hidden.
                            progressVisibility = View.GONE
                        }
                        LoadingEvent.Loading -> {
                            progressVisibility = View.VISIBLE
                            listVisibility = View.GONE
                        }
                        is LoadingEvent.Success<List<ThirdPartyWorkerModel>> -> {
                            progressVisibility = View.GONE
                            listVisibility = View.VISIBLE
                            adapter.submitList(it.data)
                        }
                    }
                    // The safe calls do nothing once onDestroyView has cleared the binding.
                    binding?.progressBar?.visibility = progressVisibility
                    binding?.crewWorkerListRv?.visibility = listVisibility
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // mBinding throws from here until the next onCreateView.
        binding = null
    }
}
