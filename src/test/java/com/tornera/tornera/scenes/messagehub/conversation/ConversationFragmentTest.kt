/*
 * Tests chat screens backed by conversations kept in the StubServer's store, which the test edits
 * directly to seed or read messages. pro logs in and waits for the Twilio token the chats need;
 * hubRow or a job details screen then opens a ConversationFragment. chat waits until its
 * ConversationViewModel state is Data, and models reduces that state to message models so tests
 * can wait on counts and content. Tests then check the server's message list for what was sent.
 * Seeding through messagesOn has to happen before the chat loads, as it does in
 * chatsInTheMarketChannel.
 */
package com.tornera.tornera.scenes.messagehub.conversation

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BottomSheetPhotosDialogFragment
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.messagehub.MessageHubFragment
import com.tornera.tornera.scenes.messagehub.conversation.model.ConversationState
import com.tornera.tornera.scenes.messagehub.conversation.model.MessageModel
import com.tornera.tornera.scenes.messagehub.conversation.model.MessageUiModel
import com.tornera.tornera.scenes.pickedPhoto
import com.tornera.tornera.utils.SharedPreferencesManager
import java.time.Instant
import java.util.UUID
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.net.URL
import java.net.HttpURLConnection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Chat through the Twilio stand-in, whose conversations the stand-in server keeps: a market
 * channel and the manager DM opened from the comms hub, and a job's group chat opened from its
 * details.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationFragmentTest {

    /**
     * Set in startServer; messagesOn and the DM test read conversations through it.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The pro, logged in, once the app has kept the Twilio token that the chats sign in with. */
    private fun pro(): MainActivity = loggedInPro().also { activity ->
        StandInBackend.idleUntil { SharedPreferencesManager.getTwilioToken(activity).isNotEmpty() }
    }

    /** The hub row of [section], scrolled into view. */
    private fun hubRow(activity: MainActivity, section: MessageHubFragment.MessageSections): View {
        // Every call switches to the messages tab first, so hubRow works from any screen.
        activity.switchTab(MainActivity.BottomNavigationTab.MESSAGES)
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is MessageHubFragment }
        // The hub fills the container, so the activity-wide lookup finds its list.
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)
        rows.scrollToPosition(section.value)
        StandInBackend.idleUntil { rows.findViewHolderForAdapterPosition(section.value) != null }
        return rows.findViewHolderForAdapterPosition(section.value)!!.itemView
    }

    /** The shown chat once its messages have loaded. */
    private fun chat(activity: MainActivity): ConversationFragment {
        // as? yields null while the container holds another fragment, so the wait keeps polling.
        StandInBackend.idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.container) as? ConversationFragment)?.data() != null }
        return activity.supportFragmentManager.findFragmentById(R.id.container) as ConversationFragment
    }

    /**
     * Null while the fragment has no view or its state is not yet Data.
     */
    private fun ConversationFragment.data() =
        if (view == null) null else ViewModelProvider(this)[ConversationViewModel::class.java].state.value as? ConversationState.Data

    /**
     * Keeps only real messages from the UI list, dropping any other MessageUiModel entries, and
     * unwraps their models.
     */
    private fun ConversationFragment.models(): List<MessageModel> =
        data()?.messages.orEmpty().filterIsInstance<MessageUiModel.Message>().map { it.model }

    /**
     * The list is the store's own, so appending to it seeds messages; single fails unless exactly
     * one conversation has this sid.
     */
    @Suppress("UNCHECKED_CAST")
    private fun messagesOn(sid: String): MutableList<MutableMap<String, Any?>> =
        server.store().all("conversations").single { it["twilio_conversation_id"] == sid }["messages"] as MutableList<MutableMap<String, Any?>>

    /** The user, at the top of the list, pulls it down and lets go. */
    private fun pullDownAtTheTop(list: RecyclerView) {
        // Older messages page in only from the first row, so the list is scrolled there and the
        // test waits until it is visible.
        list.scrollToPosition(0)
        StandInBackend.idleUntil { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }
        // The gesture runs down the horizontal middle of the list.
        val x = list.width / 2f
        // Down at y 10, a move to y 200 after 100 ms and the release at 10 s: a 190-pixel pull
        // downward, let go long after the move.
        for ((time, action, y) in listOf(Triple(0L, MotionEvent.ACTION_DOWN, 10f), Triple(100L, MotionEvent.ACTION_MOVE, 200f),
                Triple(10_000L, MotionEvent.ACTION_UP, 200f))) {
            // Each event goes straight to the list, as the system would dispatch a drag.
            list.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0))
        }
    }

    @Test
    fun chatsInTheMarketChannel() {
        // Twenty-three newer messages from a teammate after the two seeded ones: a page holds 20.
        val seeded = messagesOn(MARKET_ALL)
        val start = Instant.now().minusSeconds(3600)
        // i from 2 to 24 gives 23 messages one minute apart, starting an hour ago, for 25 in the
        // conversation.
        for (i in 2 until 25) {
            seeded += mutableMapOf("sid" to "IM-test-$i", "index" to i.toLong(), "author" to TEAMMATE_ID, "body" to "Update $i",
                "attributes" to "{}", "dateCreated" to start.plusSeconds(i * 60L).toString(), "media" to listOf<Any>())
        }
        // Logging in after the seeding means the chat's first load already sees all 25.
        val activity = pro()
        hubRow(activity, MessageHubFragment.MessageSections.MARKET_TITLE).findViewById<View>(R.id.allConstraintLayout).performClick()
        val chat = chat(activity)
        // the messages reach the chat's state on their own, beside the loaded conversation
        StandInBackend.idleUntil { chat.models().size == 20 }
        // Authors' names come once their users are read.
        StandInBackend.idleUntil { (chat.models().first() as MessageModel.Received).user == "Riley Chen" }

        // At the top of the list the older messages page in.
        val list = chat.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        pullDownAtTheTop(list)
        // 25 is the 20 already shown plus the 5 older ones; with nothing older left, paging is
        // turned off.
        StandInBackend.idleUntil { chat.models().size == 25 }
        assertEquals(false, chat.data()!!.isPaginationAllowed)

        chat.requireView().findViewById<EditText>(R.id.messageEditText).setText("On my way")
        chat.requireView().findViewById<View>(R.id.sendButton).performClick()
        StandInBackend.idleUntil { chat.models().any { it is MessageModel.Sent && it.content == MessageModel.Content.Text("On my way") } }
        // The sent message also reaches the server with the pro's id as its author.
        assertEquals(StandInBackend.PRO_ID, messagesOn(MARKET_ALL).last()["author"])

        chat.requireView().findViewById<View>(R.id.sendImageButton).performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.fragments.any { it is BottomSheetPhotosDialogFragment } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<BottomSheetPhotosDialogFragment>().single()
        // The library option starts a picker for result, which the test answers with a picked
        // photo and RESULT_OK.
        sheet.requireDialog().findViewById<View>(R.id.photoLibraryLinearLayout).performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(pickedPhoto(activity)))
        StandInBackend.idleUntil { chat.models().any { it is MessageModel.Sent && it.content is MessageModel.Content.Image } }
        // single fails unless the sent message carries exactly one media item.
        val media = (messagesOn(MARKET_ALL).last()["media"] as List<*>).single() as Map<*, *>
        assertEquals("image/jpeg", media["contentType"])
        // The photo shows: its temporary URL, which the chat hands the image loader, is served without the Twilio token.
        var url: String? = null
        // getMediaUrl runs in the fragment's lifecycle scope and its result is polled below.
        chat.lifecycleScope.launch { url = ViewModelProvider(chat)[ConversationViewModel::class.java].getMediaUrl(MessageModel.Content.Image(media["sid"] as String)) }
        StandInBackend.idleUntil { url != null }
        // A plain connection that carries no token must get HTTP 200.
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
    }

    @Test
    fun opensTheManagerDmCreatedOnFirstUse() {
        val activity = pro()
        // No manager DM exists before the tap; opening the row must create it.
        assertTrue(server.store().all("conversations").none { it["name"] == "Market Manager DM" })
        hubRow(activity, MessageHubFragment.MessageSections.MARKET_MANAGER).findViewById<View>(R.id.titleTextView).performClick()
        val chat = chat(activity)
        val dm = server.store().all("conversations").single { it["name"] == "Market Manager DM" }
        // The chat is bound to the conversation just created on the server.
        assertEquals(dm["twilio_conversation_id"], chat.data()!!.conversation.sid)
        // the title follows the user on its own, beside the chat's messages
        StandInBackend.idleUntil { chat.requireView().findViewById<Toolbar>(R.id.toolbar).title?.toString() == "Manager DM" }
    }

    @Test
    fun opensTheJobGroupChatFromJobDetails() {
        val activity = pro()
        // Job details are opened by a direct fragment transaction, for today's seeded job as an
        // upcoming one.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, JobDetailsFragment.newInstance(JobDetailsFragment.Props(TODAY_JOB, JobDetailsFragment.Type.UPCOMING)))
            .addToBackStack("Job Details").commit()
        StandInBackend.idleUntil { activity.findViewById<RecyclerView?>(R.id.jobDetailsRecyclerView) != null }
        val rows = activity.findViewById<RecyclerView>(R.id.jobDetailsRecyclerView)
        StandInBackend.idleUntil {
            // Each poll measures and lays the list out on a 1080×8000 area so its lower rows are
            // bound and the team button can be found.
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 8000)
            // The button must carry the chat-with-team label before it is tapped.
            rows.findViewById<Button?>(R.id.bellhopTeamTextTeamButton)?.text == activity.getString(R.string.chat_with_team)
        }
        rows.findViewById<View>(R.id.bellhopTeamTextTeamButton).performClick()
        val chat = chat(activity)
        // Opening from job details joins that job's group conversation.
        assertEquals("CH00000000000000000000000000000001", chat.data()!!.conversation.sid)
        // That conversation holds three messages.
        StandInBackend.idleUntil { chat.models().size == 3 }
        assertTrue(chat.models().first() is MessageModel.Received)
    }

    companion object {
        /**
         * Sid of the market All channel's conversation, used to seed and read its messages.
         */
        const val MARKET_ALL = "CH00000000000000000000000000000002"
        const val TEAMMATE_ID = "6f1c2a3e-0b1d-4c55-9a10-000000000002"
        val TODAY_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000000004")
    }
}
