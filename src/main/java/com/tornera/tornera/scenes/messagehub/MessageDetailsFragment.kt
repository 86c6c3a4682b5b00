/*
 * Rebuilt from newInstance's arguments. onViewCreated reads the Props back and fills the toolbar
 * and text views from the communication. It then saves a read record on the IO dispatcher. The
 * back arrow pops the parent fragment manager's back stack. The fragment hides the action bar and
 * supplies its own status bar color.
 */
package com.tornera.tornera.scenes.messagehub

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.R
import com.tornera.tornera.databinding.MessageDetailsBinding
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.entities.CommsModel
import com.tornera.bellhopsredux.state.conversations.models.Communication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * Shows one HQ announcement and records it as read, which clears its marker in the HQ inbox.
 */
class MessageDetailsFragment : BaseViewBindingFragment<MessageDetailsBinding>() {

    /**
     * Serializable because it travels in the arguments bundle.
     */
    data class Props(val communication: Communication) : Serializable

    companion object {
        private const val PROPS_PARAM = "props_param"
        private const val TITLE_PARAM = "title_param"

        /**
         * The title, when given, replaces the toolbar's default one.
         */
        fun newInstance(title: String?, props: Props) = MessageDetailsFragment().apply {
            arguments = Bundle().apply {
                // A null title is stored as well, and onViewCreated then falls back to the HQ
                // inbox string.
                putString(TITLE_PARAM, title)
                putSerializable(PROPS_PARAM, props)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the props argument is absent, so the fragment has to be created
        // through newInstance.
        val props = arguments?.getSerializable(PROPS_PARAM) as Props
        val comms = props.communication

        binding.toolbar.title = arguments?.getString(TITLE_PARAM) ?: getString(R.string.comms_HQ_Inbox)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.back_arrow)
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        binding.authorTextView.text = getString(R.string.hopper)
        // A missing created date shows empty text instead of null.
        binding.dateTextView.text = comms.createdDate?.toString("MMM d, h:mma") ?: ""
        binding.titleTextView.text = comms.type
        binding.subtitleTextView.text = comms.title
        binding.descTextView.text = comms.message

        val commsDao = AppDatabase.getDatabase(requireContext()).commsDAO()
        // Runs off the main thread in lifecycleScope, so the write is cancelled if the fragment is
        // destroyed before it starts.
        lifecycleScope.launch(Dispatchers.IO) {
            commsDao.insert(CommsModel(comms.id.toString(), true))
        }
    }

    override fun colorForStatusBar(): Int = R.color.blue_actually_darkest_Periwinkle

    override fun shouldShowActionBar(): Boolean = false
}
