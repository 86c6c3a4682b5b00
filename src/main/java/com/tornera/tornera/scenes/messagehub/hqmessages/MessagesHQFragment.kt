/*
 * Shows the HQ inbox as a list. The view model's loading state switches between a progress bar,
 * the recycler view and an error toast. Tapping a row that carries a communication pushes a
 * details screen onto the back stack. The view model and adapter are created lazily on first use,
 * and the adapter gets the click handler when it is created. State is collected only while the
 * fragment is resumed, and collection restarts on each resume.
 */
package com.tornera.tornera.scenes.messagehub.hqmessages

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.R
import com.tornera.tornera.databinding.MessagesHqBinding
import com.tornera.tornera.scenes.messagehub.MessageDetailsFragment
import com.tornera.tornera.scenes.messagehub.hqmessages.adapter.MessagesHQAdapter
import com.tornera.tornera.scenes.messagehub.hqmessages.model.HQMessageUiModel
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.bellhopsredux.networking.LoadingEvent

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MessagesHQFragment: BaseViewBindingFragment<MessagesHqBinding>() {
    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it lasts as long as the
     * fragment does across configuration changes.
     */
    val viewModel: MessagesHQViewModel by lazy {
        ViewModelProvider(this).get(MessagesHQViewModel::class.java)
    }
    val adapter: MessagesHQAdapter by lazy {
        MessagesHQAdapter(this::onCommsClick)
    }

    /**
     * Rows whose communication is null do nothing. Otherwise the details fragment is added over
     * this one in R.id.container instead of replacing it, so popping the back stack shows this
     * list again.
     */
    private fun onCommsClick(message: HQMessageUiModel) {
        message.communication?.let { comms ->
            val propsModel = MessageDetailsFragment.Props(comms)
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_left,
                    R.anim.slide_out_left,
                    R.anim.better_slide_in_right,
                    R.anim.slide_out_right
                )
                .add(
                    R.id.container,
                    MessageDetailsFragment.newInstance(null, propsModel)
                )
                .addToBackStack("message details")
                .commit()
        }
    }

    companion object {
        fun newInstance() = MessagesHQFragment()
    }

    override fun colorForStatusBar(): Int {
        return R.color.blue_actually_darkest_Periwinkle
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow is set only when the fragment is attached to a context.
        context?.let {
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(it, R.drawable.back_arrow)
        }
        binding.toolbar.title = StringUtils.getString(R.string.comms_HQ_Inbox)
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        reportEvent()
        // spin up coroutine
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below RESUMED and starts again on
            // resume, so the current state is applied again after coming back from details.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest cancels handling of an earlier state if a newer one arrives before
                // that handling finishes.
                viewModel.state.collectLatest { state ->
                    when (state) {
                        LoadingEvent.Loading -> {
                            binding.progressBar.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                        }
                        is LoadingEvent.Success -> {
                            binding.progressBar.visibility = View.GONE
                            binding.recyclerView.visibility = View.VISIBLE
                            adapter.submitList(state.data)
                        }
                        is LoadingEvent.Error -> {
                            binding.progressBar.visibility = View.GONE
                            binding.recyclerView.visibility = View.VISIBLE
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.unable_to_fetch_hq_messages),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the inbox-view analytics event once per view creation, so each recreated view logs it
     * again.
     */
    fun reportEvent() {
        context?.let {
            analyticsManager.reportEvent(it, AnalyticsManager.Events.commsInboxView)
        }
    }
}
