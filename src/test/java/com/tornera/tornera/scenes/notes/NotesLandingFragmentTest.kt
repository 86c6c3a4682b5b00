/*
 * Exercises job notes from the resting screen's notes tile. It checks that the move notes show the
 * customer's text, that an over-long title is refused without a post, and that a titled note with
 * a photo is posted, stored in Room and read back on the job-notes tab. The landing's tabs and the
 * posting sheet are child fragments, so each step idles on childFragmentManager until the right
 * fragment has a view.
 */
package com.tornera.tornera.scenes.notes

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.scenes.LEAD_JOB_ID
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.leadOfJobInProgress
import com.tornera.tornera.scenes.notes.noteschildfragments.NotesJobNotesFragment
import com.tornera.tornera.scenes.notes.noteschildfragments.NotesMoveNotesFragment
import com.tornera.tornera.scenes.notes.noteschildfragments.PostingBottomSheetFragment
import com.tornera.tornera.scenes.onIo
import com.tornera.tornera.scenes.pickedPhoto
import com.tornera.tornera.scenes.resting.modules.NotesRestingModuleFragment
import com.tornera.tornera.scenes.tapRestingTile
import com.tornera.tornera.storage.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job notes against the stand-in server, from the notes tile of the job's resting screen. */
@RunWith(RobolectricTestRunner::class)
class NotesLandingFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * The move notes show the customer's notes; a note with a photo is kept in Room and posted, and
     * the job notes show it read back from Room; a 31-character title is refused.
     */
    @Test
    fun readsTheMoveNotesAndAddsANoteWithAPhoto() {
        val activity = leadOfJobInProgress(server)
        // tapRestingTile opens the tile's screen; the cast fails unless the notes tile opens a
        // NotesLandingFragment.
        val notes = activity.tapRestingTile<NotesRestingModuleFragment>() as NotesLandingFragment
        StandInBackend.idleUntil {
            // isAdded comes first so childFragmentManager is only read on an attached fragment.
            // The text must come from the job's customer notes.
            notes.isAdded && notes.childFragmentManager.fragments.filterIsInstance<NotesMoveNotesFragment>().any {
                it.view?.findViewById<TextView>(R.id.customerNotes)?.text?.contains("Piano needs four people") == true
            }
        }

        notes.requireView().findViewById<View>(R.id.addNoteActionTextView).performClick()
        // The posting form opens as a child bottom sheet. Its view exists only after the
        // transaction runs.
        StandInBackend.idleUntil { notes.childFragmentManager.fragments.any { it is PostingBottomSheetFragment && it.view != null } }
        val posting = notes.childFragmentManager.fragments.filterIsInstance<PostingBottomSheetFragment>().single()
        val form = posting.requireView()
        // A 31-character title has to be refused; the refusal appears as a dialog.
        form.findViewById<EditText>(R.id.titleTextInput).setText("x".repeat(31))
        form.findViewById<EditText>(R.id.noteTextInput).setText("Narrow staircase, carry the sofa upright")
        form.findViewById<View>(R.id.doneActionTextView).performClick()
        StandInBackend.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Dismissed so it does not cover the form; the empty NOTE list shows that nothing was
        // posted.
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(server.store().submissions("NOTE").isEmpty())

        form.findViewById<EditText>(R.id.titleTextInput).setText("Stairs")
        // Attaches the photo directly through onPhotoSelected; the same form then submits with the
        // short title.
        posting.onPhotoSelected(pickedPhoto(activity))
        form.findViewById<View>(R.id.doneActionTextView).performClick()
        StandInBackend.idleUntil { server.store().submissions("NOTE").isNotEmpty() }

        // The submission must hold exactly one answer, carrying the title and one photo.
        val answer = (server.store().submissions("NOTE").single()["answers"] as List<*>).single() as Map<*, *>
        assertEquals("Stairs", answer["title"])
        assertEquals(1, (answer["photos"] as List<*>).size)
        // Reads the job's notes from Room through onIo; single() fails unless exactly one note was
        // kept.
        val kept = onIo { AppDatabase.getDatabase(activity).notesDAO().getNotes(LEAD_JOB_ID.toString()) }.single()
        assertEquals("Stairs", kept.noteTitle)

        // back on the tabs, the job notes read the note and its photo back from Room
        StandInBackend.idleUntil { notes.childFragmentManager.fragments.none { it is PostingBottomSheetFragment } }
        // Switches to the job-notes tab once the sheet has closed; the closing is awaited just
        // before this.
        notes.requireView().findViewById<View>(R.id.jobNotesTextView).performClick()
        // Row 0 of the job notes must show the kept title with its photo layout visible, which
        // proves the photo was read back too.
        StandInBackend.idleUntil {
            notes.childFragmentManager.fragments.filterIsInstance<NotesJobNotesFragment>().any { shown ->
                shown.view?.findViewById<RecyclerView>(R.id.notesRecyclerView)?.findViewHolderForAdapterPosition(0)?.itemView?.let {
                    it.findViewById<TextView>(R.id.titleTextView).text == "Stairs" && it.findViewById<View>(R.id.photoConstraintLayout).visibility == View.VISIBLE
                } == true
            }
        }
    }
}
