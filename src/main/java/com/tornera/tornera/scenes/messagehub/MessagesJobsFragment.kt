/*
 * Shows the job group chats and opens one when tapped. When the view is created, an inline adapter
 * is built over the conversations field and the service's conversations LiveData is observed. Only
 * after that is the service given the stored token and asked to load channels. Each emission
 * replaces the field with the filtered list and redraws every row. A tap pushes a conversation
 * screen onto the back stack, and coming back rebuilds this view and repeats the whole sequence.
 */
package com.tornera.tornera.scenes.messagehub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.R
import com.tornera.tornera.databinding.MessagesBinding
import com.tornera.tornera.databinding.MessagesItemBinding
import com.tornera.tornera.scenes.messagehub.conversation.ConversationFragment
import com.tornera.tornera.scenes.messagehub.twillio.ConversationService
import com.tornera.tornera.utils.SharedPreferencesManager
import com.twilio.conversations.Conversation

/**
 * Lists the user's job group chats (the Twilio conversations named "Job"); a tap opens the chat.
 */
class MessagesJobsFragment : BaseViewBindingFragment<MessagesBinding>() {

    /**
     * The fragment creates and owns this service. It is initialized in onViewCreated before
     * loadChannels is called.
     */
    private val conversationService = ConversationService()
    /**
     * This is the filtered snapshot that the adapter reads. It starts empty, so getItemCount is 0
     * until the first emission.
     */
    private var conversations: List<Conversation> = listOf()

    companion object {
        fun newInstance() = MessagesJobsFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.comms_my_jobs_header)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.back_arrow)
        binding.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }

        // This adapter has no view-holder class of its own. Each holder stores its item binding in
        // itemView.tag, and onBindViewHolder casts it back.
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = conversations.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val itemBinding = MessagesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return object : RecyclerView.ViewHolder(itemBinding.root) {}.also { it.itemView.tag = itemBinding }
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val conversation = conversations[position]
                val itemBinding = holder.itemView.tag as MessagesItemBinding
                itemBinding.titleTextView.text = conversation.friendlyName
                // Only the name is filled in. Subtitle, date and image are blanked on every bind
                // so that no layout default or recycled value is left showing.
                itemBinding.subtitleTextView.text = ""
                itemBinding.dateTextView.text = ""
                itemBinding.imageMessageGroup.visibility = View.GONE
                // The sid is captured at bind time, so a recycled holder opens the conversation it
                // currently shows.
                holder.itemView.setOnClickListener { openConversation(conversation.sid) }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // The observer is tied to the view lifecycle. It stops when the view is destroyed and is
        // added again when the view is recreated.
        conversationService.conversations.observe(viewLifecycleOwner) { list ->
            binding.progressBar.visibility = View.GONE
            // The match is exact and case-sensitive, so a chat named "job" or "Job 2" is left out.
            // An empty result still hides the spinner and shows an empty list.
            conversations = list.filter { it.friendlyName == "Job" }
            // No diff is computed between emissions, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
        // The token must be set before loadChannels. Both calls run on every view creation,
        // including after returning from a conversation.
        conversationService.initializeWithAccessToken(requireContext(), SharedPreferencesManager.getTwilioToken(requireContext()))
        conversationService.loadChannels()
    }

    private fun openConversation(conversationSid: String) {
        // The conversation replaces the content of R.id.container and the transaction goes on the
        // back stack. Back therefore returns here with this fragment's view rebuilt.
        val props = ConversationFragment.Props(ConversationFragment.ConversationType.SpecificConversation(conversationSid))
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.better_slide_in_right, R.anim.slide_out_right)
            .replace(R.id.container, ConversationFragment.newInstance(props))
            .addToBackStack("Conversations")
            .commit()
    }

    override fun colorForStatusBar(): Int = R.color.blue_actually_darkest_Periwinkle

    override fun shouldShowActionBar(): Boolean = false
}
