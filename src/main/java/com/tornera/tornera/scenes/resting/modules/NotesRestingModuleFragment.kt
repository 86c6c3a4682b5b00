/*
 * Shows the notes tile on a job's resting screen: it reads the job id from its argument bundle,
 * inflates a shared module layout, styles it with the notes drawables and colours, and on tap asks
 * the parent JobRestingFragment's router to open the notes screen. After inflating, it loads the
 * job's notes from the database on the IO dispatcher, then switches to the main dispatcher to show
 * either a count or an add-note prompt. The fragment should be built through newInstance, because
 * onCreate reads props from the arguments and the database query in onCreateView needs them.
 */
package com.tornera.tornera.scenes.resting.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.storage.AppDatabase

import java.io.Serializable
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotesRestingModuleFragment : BaseFragment() {

    companion object Static {

        /**
         * Stores props under the "props" key that onCreate reads back; a fragment created without
         * this factory has no such argument, and the cast in onCreate then throws.
         */
        fun newInstance(props: Props): NotesRestingModuleFragment {
            return NotesRestingModuleFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("props", props)
                }
            }
        }
    }

    data class Props (
        val jobId: UUID
    ) : Serializable

    lateinit var props: Props
    private lateinit var restingFlowStateTextView: TextView
    private lateinit var restingStatusTextView: TextView
    private lateinit var topIconImageView: ImageView
    private lateinit var bottomIconImageView: ImageView
    private lateinit var bottomInfoTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The unchecked cast assumes the bundle holds a Props value; a missing argument fails here
        // instead of later.
        props = arguments?.getSerializable("props") as Props
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.item_resting_screen_module, container, false)

        // Listen for tap
        view.setOnClickListener {
            // The cast requires this fragment to be hosted as a child of JobRestingFragment; under
            // any other parent the tap throws ClassCastException.
            val parentFragment = (parentFragment as JobRestingFragment)
            parentFragment.router.navigateToNotes()
        }

        // Bind views
        restingFlowStateTextView = view.findViewById(R.id.restingFlowStateTextView)
        restingStatusTextView = view.findViewById(R.id.restingStatusTextView)
        topIconImageView = view.findViewById(R.id.topIconImageView)
        bottomIconImageView = view.findViewById(R.id.bottomIconImageView)
        bottomInfoTextView = view.findViewById(R.id.bottomInfoTextView)

        // The base styling runs only while a context is available, so a detached fragment keeps
        // the layout's defaults.
        context?.let {
            // Setup base state
            view.background = ContextCompat.getDrawable(it, R.drawable.resting_notes_tile)
            topIconImageView.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.icon_notes))

            // Text colors
            restingFlowStateTextView.text = activity?.getString(R.string.notes)
            restingFlowStateTextView.setTextColor(ContextCompat.getColor(it, R.color.resting_notes_text))
            bottomInfoTextView.setTextColor(ContextCompat.getColor(it, R.color.resting_notes_text))
            bottomIconImageView.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.generic_checkmark_yellow))
        }

        // Get note count
        var state = JobRestingFragment.ModuleStatus.COUNT
        context?.let {
            val database = AppDatabase.getDatabase(it)
            val notesDAO = database.notesDAO()
            // The query runs on the IO dispatcher and only the view updates go back to Main, so
            // the UI thread never waits on the database.
            GlobalScope.launch(Dispatchers.IO) {
                val notes = notesDAO.getNotes(props.jobId.toString())
                withContext(Dispatchers.Main) {
                    if (notes.isEmpty()) {
                        state = JobRestingFragment.ModuleStatus.NONE
                    }
                    setupTileStateFor(state, notes.count())
                }
            }
        }

        return view
    }

    /**
     * Only COUNT shows the number; every other status falls through to the add-note layout.
     */
    fun setupTileStateFor(moduleStatus: JobRestingFragment.ModuleStatus, count: Int) {
        when (moduleStatus) {
            JobRestingFragment.ModuleStatus.COUNT -> {
                countTileStateView(count)
            }
            else -> {
                noneTileStateView()
            }
        }
    }

    /**
     * Hides the count and the checkmark icon and shows the add-note prompt in the bottom text.
     */
    fun noneTileStateView() {
        bottomIconImageView.visibility = View.GONE
        bottomInfoTextView.visibility = View.VISIBLE
        bottomInfoTextView.text = activity?.getString(R.string.add_note)
        restingStatusTextView.visibility = View.GONE
    }

    fun countTileStateView(count: Int) {
        // If the fragment has no context when the result arrives, the tile keeps its base state.
        context?.let {
            bottomIconImageView.visibility = View.GONE
            bottomInfoTextView.visibility = View.VISIBLE
            bottomInfoTextView.text = activity?.getString(R.string.notes_available)
            bottomInfoTextView.setTextColor(ContextCompat.getColor(it, R.color.resting_notes_text))
            restingStatusTextView.text = count.toString()
            restingStatusTextView.visibility = View.VISIBLE
            restingStatusTextView.setTextColor(ContextCompat.getColor(it, R.color.neutral_snow))
        }
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

}
