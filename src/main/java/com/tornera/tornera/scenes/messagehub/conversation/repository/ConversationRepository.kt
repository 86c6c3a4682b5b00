/*
 * Builds the message list, author names and title streams for a chat screen from one shared map of
 * Twilio messages keyed by string, combined with the current user from the data source. Messages
 * enter and leave that map only through insertTwilioMessages and removeTwilioMessages, which copy
 * the map under a lock and publish the copy, so every collector of messages sees each change as a
 * new map. refreshConversation resolves a conversation id for the conversation type and turns it
 * into loading events for that conversation. fetchConversationLastMessages loads another page by
 * passing the message with the lowest index currently held.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import androidx.lifecycle.asFlow
import com.apollographql.apollo.tornera.FetchMarketConversationsQuery
import com.apollographql.apollo.tornera.FetchOrderConversationsQuery
import com.tornera.tornera.scenes.messagehub.conversation.ConversationFragment.ConversationType
import com.tornera.tornera.scenes.messagehub.conversation.model.MessageModel
import com.tornera.tornera.scenes.messagehub.twillio.ConversationService
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.bellhopsredux.state.user.models.User
import com.twilio.conversations.Conversation
import com.twilio.conversations.Message
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Participant
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The default data source force-unwraps ReduxWorker.sharedInstance, so building the repository
 * without arguments requires that shared instance to exist first, otherwise a NullPointerException
 * is thrown.
 */
class ConversationRepository constructor(
    private val reduxDataSource: ReduxDataSource = ReduxDataSource(
        ReduxWorker.sharedInstance!! as ReduxWorkerInterface
    ),
    val conversationService: ConversationService = ConversationService(),
) {

    /**
     * Starts empty and is only ever replaced with a new map, never changed in place, so readers of
     * value get a consistent snapshot.
     */
    val twilioMessages = MutableStateFlow<Map<String, Message>>(mapOf())

    /**
     * Recomputes participants from the message values and the user, passes a new list on only when
     * the equivalence check reports a change, and transformLatest cancels the previous name
     * lookups whenever a new list arrives.
     */
    private val participants: Flow<Map<String, String>> =
        participantsSource(twilioMessages).combine(
            getUser(),
            participantsCombiner
        )
            .distinctUntilChanged(participantsEquivalence)
            .transformLatest(participantsTransform)

    /**
     * combine emits nothing until all three sources have emitted once, so the list stays silent
     * until participants gives its first map, which is why an empty participant list still emits
     * an empty map.
     */
    val messages: Flow<List<MessageModel>> =
        combine(
            messagesSource(twilioMessages),
            participants,
            getUser(),
            messagesCombiner
        )

    /**
     * Each new user value restarts the title work; transformLatest cancels an unfinished title for
     * the previous user.
     */
    fun getConversationTitle(conversationType: ConversationType): Flow<String> {
        return getUser()
            .transformLatest(conversationTitleTransform(conversationType, this))
    }

    internal fun getConversationTitle(
        twilioName: String,
        user: User,
    ): String {
        // For example, "Drivers" becomes the formatted market code followed by " - Drivers",
        // "Market Manager DM" becomes "Manager DM", and any other name is returned unchanged.
        return when (twilioName) {
            "Job", "Drivers", "All", "Captains" -> {
                TorneraUtils.formatMarket(user.marketCode) + " - $twilioName"
            }
            "Market Manager DM" -> "Manager DM"
            else -> twilioName
        }
    }

    /**
     * The id events feed the first transform; distinctUntilChanged drops a conversation event
     * equal to the last one before the second transform, and a new id event cancels work still
     * running for the previous one.
     */
    fun refreshConversation(conversationType: ConversationType): Flow<LoadingEvent<Conversation>> =
        getConversationId(conversationType)
            .transformLatest(refreshConversationIdTransform(this))
            .distinctUntilChanged()
            .transformLatest(refreshConversationTransform(this))

    fun fetchConversationLastMessages(conversation: Conversation): Flow<LoadingEvent<Unit>> =
        flow<LoadingEvent<Unit>> {
            emit(LoadingEvent.Loading)
            // minByOrNull gives null when no messages are held yet, so the first call passes null
            // as the starting message.
            val lastMessage = twilioMessages.value.values.minByOrNull(Message::messageIndex)
            val response = conversationService.loadMessages(conversation, lastMessage)
            // Loaded messages are merged into the shared map before Success is emitted; if loading
            // throws, the catch handler replaces Success with its own event.
            insertTwilioMessages(*response.toTypedArray())
            emit(LoadingEvent.Success(Unit))
        }
            .catch(fetchConversationLastMessagesErrorHandler)

    suspend fun getMediaUrl(content: MessageModel.Content.Image): String {
        // Matches on the media sid; when no held message matches, or no temporary URL comes back,
        // the caller gets an empty string.
        val message = twilioMessages.value.values.firstOrNull {
            it.hasMedia() && it.mediaSid == content.imageId
        } ?: return ""

        return generateTemporaryMediaUrl(message) ?: ""
    }

    /**
     * The service's LiveData of conversations is turned into a flow, and filterNotNull holds back
     * emissions until a conversation with this id is present.
     */
    internal fun getConversation(conversationId: String): Flow<Conversation> {
        return conversationService.conversations
            .asFlow()
            .conversationMapFlow(conversationId)
            .filterNotNull()
    }

    private fun getUser(): Flow<User> {
        return reduxDataSource.user
    }

    /**
     * Suspends until the listener resumes the continuation; cancelling the caller cancels the
     * wait.
     */
    private suspend fun generateTemporaryMediaUrl(
        message: Message,
    ): String? = suspendCancellableCoroutine { continuation ->
        message.getMediaContentTemporaryUrl(generateTemporaryMediaUrlListener(continuation))
    }

    internal fun insertTwilioMessages(
        vararg messages: Message,
    ) = doWithTwilioMessages(insertTwilioMessagesAction(messages))

    internal fun removeTwilioMessages(
        vararg messages: Message,
    ) = doWithTwilioMessages(removeTwilioMessagesAction(messages))

    private fun doWithTwilioMessages(
        action: (MutableMap<String, Message>) -> Unit,
    ) {
        // Locking on the repository makes each copy, change and publish one step, so two
        // concurrent inserts cannot both start from the same old map and lose one update; a change
        // that leaves the contents equal is not re-emitted by the StateFlow.
        synchronized(this) {
            val newMap = twilioMessages.value.toMutableMap()
            action(newMap)
            twilioMessages.value = newMap
        }
    }

    /**
     * Errors thrown while resolving the id are turned into an event by the handler, and the flow
     * then completes instead of failing its collector.
     */
    private fun getConversationId(conversationType: ConversationType): Flow<LoadingEvent<String>> =
        flow(getConversationIdBody(conversationType, this))
            .catch(getConversationIdErrorHandler)

    /**
     * first() throws NoSuchElementException when the query returns no conversations for the
     * reservation code.
     */
    internal suspend fun getJobConversationId(reservationCode: String): String {
        val conversations = reduxDataSource
            .dispatch<List<FetchOrderConversationsQuery.Conversation>>(ActionCreators.getOrderConversations(reservationCode))
        return conversations.first().conversationFields.twilio_conversation_id
    }

    private suspend fun getMarketConversations(): List<FetchMarketConversationsQuery.Conversation> {
        return reduxDataSource.dispatch(ActionCreators.getMarketConversations())
    }

    /**
     * Throws NoSuchElementException when no market conversation name equals the type's title.
     */
    internal suspend fun getMarketConversationId(conversationType: ConversationType): String {
        val conversation = getMarketConversations()
            .first { it.conversationFields.name == conversationType.getTitle() }
        return conversation.conversationFields.twilio_conversation_id
    }

    internal suspend fun getOrCreateMarketManagerConversationId(): String {
        // Any failure of the lookup, including a missing conversation, falls through to creating a
        // manager conversation.
        try {
            return getMarketConversationId(ConversationType.MarketManager)
        } catch (e: Throwable) {
            // No existing manager conversation; create one below
        }

        // Throws a NullPointerException if the dispatch returns null or the created conversation
        // has no id.
        return reduxDataSource.dispatch<com.tornera.bellhopsredux.state.conversations.models.Conversation?>(ActionCreators.createCreateMangerConvo())!!
            .twilioConversationId!!
    }

    // region Flow steps

    private fun participantsSource(messages: Flow<Map<String, Message>>): Flow<Collection<Message>> = ValuesMapFlow(messages)

    /**
     * A new ParticipantsFilter is built on every call, so no state is kept between combinations.
     */
    private val participantsCombiner: suspend (Collection<Message>, User) -> List<Participant> get() =
        { messages, user -> ParticipantsFilter()(messages, user) }

    /** Lists of the same size count as equal, see [ParticipantCountChanged]. */
    private val participantsEquivalence: (List<Participant>, List<Participant>) -> Boolean get() =
        { old, new -> !ParticipantCountChanged(old, new) }

    /** No other participants gives no names, so the messages still show. */
    private val participantsTransform: suspend FlowCollector<Map<String, String>>.(List<Participant>) -> Unit get() = { participants ->
        if (participants.isEmpty()) {
            emit(emptyMap())
        } else {
            // One callbackFlow per participant keeps its user subscription open while collected;
            // when the list changes, transformLatest above cancels all of them together.
            emitAll(ParticipantsCombinedFlow(participants.map { participant ->
                callbackFlow<com.twilio.conversations.User> { with(ParticipantUserSubscription(participant)) { subscribe() } }
            }.toTypedArray()))
        }
    }

    private fun messagesSource(messages: Flow<Map<String, Message>>): Flow<Collection<Message>> = MappedValuesFlow(messages)

    private val messagesCombiner: suspend (Collection<Message>, Map<String, String>, User) -> List<MessageModel> get() =
        { messages, authorNames, user -> MessageModelsBuilder()(messages, authorNames, user) }

    private fun conversationTitleTransform(
        conversationType: ConversationType,
        repository: ConversationRepository,
    ): suspend FlowCollector<String>.(User) -> Unit = { user -> emitConversationTitle(repository, conversationType, user) }

    @Suppress("UNCHECKED_CAST")
    private fun refreshConversationIdTransform(
        repository: ConversationRepository,
    ): suspend FlowCollector<LoadingEvent<Conversation>>.(LoadingEvent<String>) -> Unit = { event ->
        RefreshConversationFlatMap(repository).emitLatest(this as FlowCollector<LoadingEvent<*>>, event)
    }

    private fun refreshConversationTransform(
        repository: ConversationRepository,
    ): suspend FlowCollector<LoadingEvent<Conversation>>.(LoadingEvent<Conversation>) -> Unit = { event ->
        repository.refreshConversationFlatMapLatest(this, event)
    }

    /**
     * Runs inside catch, so a failed page load ends the flow with this emitted event rather than
     * rethrowing.
     */
    private val fetchConversationLastMessagesErrorHandler: suspend FlowCollector<LoadingEvent<Unit>>.(Throwable) -> Unit get() =
        { emitFetchConversationLastMessagesError(it) }

    private fun Flow<List<Conversation>>.conversationMapFlow(conversationId: String): Flow<Conversation?> =
        ConversationByIdFlow(this, conversationId)

    @Suppress("UNCHECKED_CAST")
    private fun generateTemporaryMediaUrlListener(continuation: CancellableContinuation<String?>): CallbackListener<String> =
        MediaUrlCallback(continuation as CancellableContinuation<String>)

    /**
     * The returned action is run by doWithTwilioMessages on a fresh copy of the map while the lock
     * is held.
     */
    private fun insertTwilioMessagesAction(messages: Array<out Message>): (MutableMap<String, Message>) -> Unit =
        TwilioMessagesInserter(messages)

    private fun removeTwilioMessagesAction(messages: Array<out Message>): (MutableMap<String, Message>) -> Unit =
        RemoveTwilioMessagesAction(*messages)

    private fun getConversationIdBody(
        conversationType: ConversationType,
        repository: ConversationRepository,
    ): suspend FlowCollector<LoadingEvent<String>>.() -> Unit = { emitConversationId(repository, conversationType) }

    private val getConversationIdErrorHandler: suspend FlowCollector<LoadingEvent<String>>.(Throwable) -> Unit get() =
        { emitConversationIdError(it) }

    // endregion
}
