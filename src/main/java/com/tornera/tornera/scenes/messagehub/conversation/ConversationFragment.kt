/*
 * Shows one chat conversation in a list and lets the user send text or a picked photo into it,
 * with an analytics event for each text send. newInstance stores Props in the arguments, and
 * onCreate reads them to start the view model on the chosen conversation before any view exists.
 * onViewCreated then builds the adapter and the scroll listener, observes the view model's title,
 * state and send flows, and wires the buttons. The view model owns the data; the fragment only
 * switches visibility, locks input while a send is running and scrolls to the newest message.
 */
package com.tornera.tornera.scenes.messagehub.conversation

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseViewBindingFragment
import com.tornera.tornera.R
import com.tornera.tornera.databinding.ConversationListBinding
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragment
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragmentInterface
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.scenes.messagehub.conversation.adapter.ConversationAdapter
import com.tornera.tornera.scenes.messagehub.conversation.model.ConversationState
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.FileUtils
import com.tornera.tornera.utils.Status
import com.tornera.tornera.utils.StringUtils
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.twilio.conversations.Conversation
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Properties
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize

class ConversationFragment : BaseViewBindingFragment<ConversationListBinding>(), BottomSheetPhotosDialogFragmentInterface {
    companion object Static {
        /**
         * The "props" key here must match the one the lazy props property reads back.
         */
        fun newInstance(props: Props) = ConversationFragment().apply {
            arguments = Bundle().apply {
                putParcelable("props", props)
            }
        }
    }

    /**
     * Returns false because the layout's own toolbar carries the title and the back navigation.
     */
    override fun shouldShowActionBar() = false

    /**
     * Wraps the conversation type so that it can travel in the arguments Bundle through Parcelize.
     */
    @Parcelize
    data class Props(val conversationType: ConversationType): Parcelable

    @Parcelize
    sealed class ConversationType : Parcelable {
        abstract fun getTitle(): String

        @Parcelize
        data class Job(val reservationCode: String) : ConversationType() {
            override fun getTitle() = StringUtils.getString(R.string.job)
        }

        @Parcelize
        data class SpecificConversation(val conversationSid: String) : ConversationType() {
            override fun getTitle() = ""
        }

        @Parcelize
        object MarketManager : ConversationType() {
            override fun getTitle() = StringUtils.getString(R.string.comms_market_dm_remote_title)
        }

        @Parcelize
        object MarketAll : ConversationType() {
            override fun getTitle() = StringUtils.getString(R.string.all)
        }

        @Parcelize
        object MarketCaptains : ConversationType() {
            override fun getTitle() = StringUtils.getString(R.string.captains)
        }

        @Parcelize
        object MarketDrivers : ConversationType() {
            override fun getTitle() = StringUtils.getString(R.string.drivers)
        }
    }

    val props: Props by lazy {
        // This is first read in onCreate, and the !! throws if the fragment was built without
        // newInstance's arguments.
        requireArguments().getParcelable("props")!!
    }

    private lateinit var viewModel: ConversationViewModel
    private lateinit var adapter: ConversationAdapter

    /**
     * Built lazily on its first show or dismiss from the send observer, using the host activity,
     * which may be null.
     */
    private val loadingBlockDialog by lazy {
        LoadingBlockDialog(this.activity as Activity?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to the fragment rather than to its view, so it outlives view
        // recreation. It must exist before onViewCreated, because the listeners and observers
        // there use it.
        viewModel = ViewModelProvider(this)[ConversationViewModel::class.java]
        viewModel.initializeConversation(props.conversationType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter gets a new instance per view. It receives the fragment's coroutine scope and
        // the view model's media URL lookup for loading attachments.
        adapter = ConversationAdapter(lifecycleScope, viewModel::getMediaUrl)

        binding.refreshButton.setOnClickListener { viewModel.refresh() }

        binding.recyclerView.apply {
            adapter = this@ConversationFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // The positions are checked only once a scroll settles, not on every scrolled
                    // frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        val totalCount = linearLayoutManager?.itemCount ?: 0
                        val lastVisibleMessagePosition = linearLayoutManager?.findLastVisibleItemPosition() ?: 0
                        val firstVisibleMessagePosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0

                        if (totalCount > 0) {
                            // Following stays on only when the last item is visible. For example,
                            // with 20 items and the last visible position at 19 it is true, but at
                            // 17 it is false. The state observer reads this flag to decide whether
                            // to auto-scroll.
                            viewModel.shouldFollowNewMessages = lastVisibleMessagePosition + 1 == totalCount

                            /**
                             * Handle loading previous messages when we scroll to the top
                             */
                            if (firstVisibleMessagePosition == 0) {
                                // Any state other than Data, such as Loading or Error, casts to
                                // null, so no earlier page is requested then.
                                val state = viewModel.state.value as? ConversationState.Data
                                val canLoadMoreMessages = state?.isPaginationAllowed == true

                                if (canLoadMoreMessages) {
                                    viewModel.fetchPreviousMessages()
                                }
                            }
                        }
                    }
                }
            })
        }

        binding.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Because of viewLifecycleOwner, the flow collections stop when the view is destroyed and
        // restart with a new view.
        viewModel.toolbarTitle.asLiveData().observe(viewLifecycleOwner) { title ->
            binding.toolbar.title = title
        }

        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ConversationState.Data -> {
                    // This shows the list and re-enables input before the new messages are handed
                    // to the adapter.
                    setConversationStateUI()
                    adapter.submitList(state.messages)

                    if (viewModel.shouldFollowNewMessages) {
                        // The scroll waits until the fragment is resumed and then for one more
                        // second. It targets lastIndex of this emission's list, which is -1 when
                        // the list is empty.
                        lifecycleScope.launchWhenResumed {
                            // wait a second before scrolling to the last message
                            delay(1000)
                            binding.recyclerView.scrollToPosition(state.messages.lastIndex)
                        }
                    }
                }
                is ConversationState.Loading -> setLoadingStateUI()
                is ConversationState.Error -> {
                    // A long toast is shown on every Error emission, and the empty view is then
                    // shown in place of the list.
                    Toast.makeText(requireContext(), requireContext().getString(R.string.error_generic), Toast.LENGTH_LONG).show()
                    setErrorStateUI()
                }
            }
        }

        // The send status drives the input lock. LOADING disables the input and, only for image
        // sends, blocks the screen with the dialog. SUCCESS clears the typed text. ERROR leaves
        // the text in place so that it can be sent again.
        viewModel.sendMessageResource.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.messageEditText.text.clear()
                    setSendMessageEnabled(true)
                    loadingBlockDialog.dismiss()
                }
                Status.LOADING -> {
                    setSendMessageEnabled(false)
                    if (resource.data == ConversationViewModel.MessageType.IMAGE) {
                        loadingBlockDialog.show()
                    }
                }
                Status.ERROR -> {
                    setSendMessageEnabled(true)
                    loadingBlockDialog.dismiss()
                }
            }
        }

        binding.sendButton.setOnClickListener {
            val message = binding.messageEditText.text.toString()
            // Empty or whitespace-only text returns early, so nothing is sent and no analytics
            // event is reported.
            if (message.isBlank()) {
                return@setOnClickListener
            }

            // The event is reported before the send starts, so it is recorded even if the send
            // later fails. SpecificConversation reports nothing.
            when (props.conversationType) {
                is ConversationType.MarketManager -> reportEvent(ReportEventType.commsMMSend)
                is ConversationType.MarketAll -> reportEvent(ReportEventType.commsAllSend)
                is ConversationType.MarketCaptains -> reportEvent(ReportEventType.commsCaptainsSend)
                is ConversationType.MarketDrivers -> reportEvent(ReportEventType.commsDriversSend)
                is ConversationType.Job -> reportEvent(ReportEventType.commsIndividualJobSend)
                is ConversationType.SpecificConversation -> {}
            }

            viewModel.sendMessage(message)
        }

        binding.sendImageButton.setOnClickListener {
            showImageChooserFragment()
        }
    }

    private fun showImageChooserFragment() {
        val dialogFragment = BottomSheetPhotosDialogFragment.newInstance(
            message = "Send an image"
        )
        dialogFragment.callback = this
        // The !! throws if the fragment is not attached to an activity when the button is tapped.
        dialogFragment.show(activity?.supportFragmentManager!!, dialogFragment.tag)
    }

    /**
     * Called by the bottom sheet with the chosen image. The image is decoded, re-encoded as a JPEG
     * at quality 100 into memory, and passed to the stream overload of sendMessage. Nothing
     * happens when the fragment is detached or the bitmap cannot be read.
     */
    override fun onPhotoSelected(uri: Uri) {
        context?.let { ctx ->
            FileUtils.readBitmapFromUri(ctx, uri)?.let { bmp ->
                val bytes = ByteArrayOutputStream().use { stream ->
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.toByteArray()
                }
                val inputStream = ByteArrayInputStream(bytes)
                viewModel.sendMessage(inputStream)
            }
        }
    }

    /**
     * Shows only the empty view, so the conversation list and the spinner are hidden.
     */
    private fun setErrorStateUI() {
        binding.emptyViewConstraintLayout.visibility = View.VISIBLE
        binding.conversationsLinearLayout.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Shows only the spinner. The input sits inside the hidden list layout, so it is hidden too.
     */
    private fun setLoadingStateUI() {
        binding.emptyViewConstraintLayout.visibility = View.GONE
        binding.conversationsLinearLayout.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Shows the list and input and unlocks sending, which also undoes a lock left by an earlier
     * send.
     */
    private fun setConversationStateUI() {
        binding.conversationsLinearLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.emptyViewConstraintLayout.visibility = View.GONE
        setSendMessageEnabled(true)
    }

    /**
     * The text field and both send buttons are always toggled together, so no send path is left
     * open while another is locked.
     */
    private fun setSendMessageEnabled(enabled: Boolean) {
        binding.messageEditText.isEnabled = enabled
        binding.sendImageButton.isEnabled = enabled
        binding.sendButton.isEnabled = enabled
    }

    override fun colorForStatusBar(): Int = R.color.blue_actually_darkest_Periwinkle

    /**
     * Each value mirrors the AnalyticsManager event of the same name, which reportEvent maps one
     * to one.
     */
    enum class ReportEventType {
        commsAllSend,
        commsCaptainsSend,
        commsDriversSend,
        commsMMSend,
        commsIndividualJobSend,
        commsIndividualJobView
    }

    /**
     * Nothing is reported while the fragment is detached from a context.
     */
    private fun reportEvent(eventType: ReportEventType) {
        context?.let{ context ->
            val properties: Properties? = Properties()
            (viewModel.conversationState.value as? LoadingEvent.Success)?.let {
                (it.data as? Conversation)?.let { conversation ->
                    properties?.put(AnalyticsManager.PropertyKeys.conversationId, conversation)
                }
            }

            // Each enum value maps to the event with the matching name, always passing the same
            // properties.
            when (eventType) {
                ReportEventType.commsAllSend -> {
                    analyticsManager.reportEvent(context, AnalyticsManager.Events.commsAllSend, properties)
                }
                ReportEventType.commsCaptainsSend -> {
                    analyticsManager.reportEvent(context, AnalyticsManager.Events.commsCaptainsSend, properties)
                }
                ReportEventType.commsDriversSend -> {
                    analyticsManager.reportEvent(context, AnalyticsManager.Events.commsDriversSend, properties)
                }
                ReportEventType.commsMMSend -> {
                    analyticsManager.reportEvent(context, AnalyticsManager.Events.commsMMSend, properties)
                }
                ReportEventType.commsIndividualJobSend -> {
                    analyticsManager.reportEvent(context, AnalyticsManager.Events.commsIndividualJobSend, properties)
                }
                ReportEventType.commsIndividualJobView -> {
                    analyticsManager.reportEvent(context, AnalyticsManager.Events.commsIndividualJobView, properties)
                }
            }
        }
    }
}
