/*
 * Runs a chat screen on Twilio Conversations. The conversation type set through
 * initializeConversation drives a flow that loads the Conversation from the repository, and
 * refresh re-runs that load. Once it has loaded, a separate trigger pages in older messages, with
 * a mutex-guarded flag so that only one fetch is in flight. The repository's message stream is
 * sorted by date and merged with both load states into a single screen state. Sends go straight to
 * the loaded Conversation and report progress through LiveData. Nothing loads until
 * initializeConversation is called.
 */
package com.tornera.tornera.scenes.messagehub.conversation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.scenes.messagehub.conversation.model.ConversationState
import com.tornera.tornera.scenes.messagehub.conversation.model.MessageModel
import com.tornera.tornera.scenes.messagehub.conversation.model.MessageUiModel
import com.tornera.tornera.scenes.messagehub.conversation.repository.ConversationRepository
import com.tornera.tornera.scenes.messagehub.twillio.ConversationService
import com.tornera.tornera.utils.Resource
import com.tornera.tornera.utils.SharedPreferencesManager
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ErrorInfo
import com.twilio.conversations.Message
import com.twilio.conversations.app.common.extensions.getMessageCount
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConversationViewModel(
    app: Application
) : AndroidViewModel(app) {
    private val conversationService = ConversationService()

    private val repository = ConversationRepository(
        conversationService = conversationService
    )

    private val conversationType = MutableStateFlow<ConversationFragment.ConversationType?>(null)

    /**
     * replay = 1 means a refresh emitted before collection starts is kept. The onStart emission in
     * conversationState lets the combine fire once with no refresh.
     */
    private val refreshTrigger: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)
    /**
     * This trigger has no onStart, so nothing is fetched until fetchPreviousMessages first emits.
     * combine keeps the last trigger, so a later successful conversation load starts a fetch
     * again.
     */
    private val fetchPreviousMessagesTrigger: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 1)

    // region Conversation State

    @OptIn(ExperimentalCoroutinesApi::class)
    val conversationState: StateFlow<LoadingEvent<Conversation>> = conversationType
        .combine(refreshTrigger.onStart { emit(Unit) }) { conversationType, _ ->
            conversationType
        }
        .flatMapLatest { conversationType ->
            conversationType?.let { repository.refreshConversation(conversationType) } ?: flowOf(LoadingEvent.Loading)
        }.stateIn(scope = viewModelScope, started = SharingStarted.Lazily, initialValue = LoadingEvent.Loading)

    // endregion

    // region Fetch previous messages state

    @OptIn(ExperimentalCoroutinesApi::class)
    private val fetchPreviousMessagesState = conversationState
        .filterIsInstance<LoadingEvent.Success<Conversation>>()
        .combine(fetchPreviousMessagesTrigger) { successConversationState, _ -> successConversationState.data }
        .flatMapLatest { conversation ->
            repository.fetchConversationLastMessages(conversation)
        }
        .onEach() {
            // Only a finished (non-Loading) fetch result re-opens the trigger. This keeps repeated
            // scroll requests from stacking fetches.
            mutex.withLock {
                if (it !is LoadingEvent.Loading) {
                    triggerAvailable = true
                }
            }
        }
        .stateIn(scope = viewModelScope, started = SharingStarted.Lazily, initialValue = null)

    /**
     * These are declared below the flow that uses them, but the onEach lambda only runs once
     * collection starts, after construction. They are read from both the fetch coroutine and the
     * collector, hence the mutex.
     */
    private var triggerAvailable = true
    private val mutex = Mutex()

    // endregion

    // region Conversation messages

    private val messages = repository.messages
        .map { messages ->
            messages.sortedBy { it.date }.map {
                // sortedBy is stable, so messages with equal dates keep their repository order.
                MessageUiModel.Message(it)
            }
        }

    // endregion

    // region Main conversation state

    val state = combine(conversationState, messages, fetchPreviousMessagesState) { conversationState, messages, fetchPreviousMessagesState ->
        when (conversationState) {
            LoadingEvent.Loading -> ConversationState.Loading
            is LoadingEvent.Error -> ConversationState.Error
            is LoadingEvent.Success -> {
                // While older messages load, a placeholder row is put at the top of the list.
                val messagesModel = if (fetchPreviousMessagesState is LoadingEvent.Loading) {
                    listOf(MessageUiModel.LoadingPreviousMessages) + messages
                } else messages
                // Paging is allowed only when no fetch is running and fewer messages are held than
                // the conversation's count. For example, 20 held of 45 gives true and 45 of 45
                // gives false. The fetch state starts as null, which counts as not loading.
                ConversationState.Data(
                    messages = messagesModel,
                    conversation = conversationState.data,
                    isPaginationAllowed = if (fetchPreviousMessagesState is LoadingEvent.Loading) false else messages.size < conversationState.data.getMessageCount()
                )
            }
        }
    }.stateIn(scope = viewModelScope, started = SharingStarted.Lazily, initialValue = ConversationState.Loading)

    // endregion

    var shouldFollowNewMessages: Boolean = true

    enum class MessageType { TEXT, IMAGE }

    /**
     * Each resource carries the MessageType, so the observer knows whether a text or an image send
     * finished.
     */
    val sendMessageResource: MutableLiveData<Resource<MessageType?>> = MutableLiveData()

    init {
        // The token is read once at construction. This is before any flow is collected, since
        // every stateIn here starts lazily.
        conversationService.initializeWithAccessToken(
            app,
            SharedPreferencesManager.getTwilioToken(app)
        )
    }

    fun initializeConversation(conversationType: ConversationFragment.ConversationType) {
        this.conversationType.value = conversationType
    }

    fun refresh() {
        // The combine re-emits the current type, and flatMapLatest cancels any load in progress
        // and starts a new one.
        refreshTrigger.tryEmit(Unit)
    }

    fun fetchPreviousMessages() {
        // The check and the clear happen inside one lock, so calls made while a fetch is running
        // are dropped.
        viewModelScope.launch(Dispatchers.Default) {
            mutex.withLock {
                if (triggerAvailable) {
                    triggerAvailable = false
                    fetchPreviousMessagesTrigger.tryEmit(Unit)
                }
            }
        }
    }


    suspend fun getMediaUrl(content: MessageModel.Content.Image) : String {
        return repository.getMediaUrl(content)
    }

    fun sendMessage(message: String) {
        // This returns without sending until the conversation has loaded successfully.
        val conversation = (conversationState.value as? LoadingEvent.Success)?.data ?: return
        val option = Message.options().withBody(message)
        sendMessage(option, conversation, MessageType.TEXT)
    }

    fun sendMessage(inputStream: InputStream) {
        val conversation = (conversationState.value as? LoadingEvent.Success)?.data ?: return
        // The media is always tagged image/jpeg, whatever the stream holds.
        val option = Message.options().withMedia(inputStream, "image/jpeg")
        sendMessage(option, conversation, MessageType.IMAGE)
    }

    private fun sendMessage(option: Message.Options, conversation: Conversation, messageType: MessageType) {
        // postValue is used because the Twilio callbacks may arrive off the main thread.
        sendMessageResource.postValue(Resource.loading(messageType))
        shouldFollowNewMessages = true
        conversation.sendMessage(option, object : CallbackListener<Message> {
            override fun onSuccess(result: Message?) {
                sendMessageResource.postValue(Resource.success(messageType))

            }

            override fun onError(errorInfo: ErrorInfo?) {
                super.onError(errorInfo)
                // The error text falls back to an empty string when either ErrorInfo or its
                // message is null.
                sendMessageResource.postValue(Resource.error(errorInfo?.message ?: "", messageType))
            }
        })
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val toolbarTitle = conversationType.flatMapLatest {
        it?.let {
            repository.getConversationTitle(it)
        } ?: flowOf("")
    }
}
