/*
 * Shows a scrolling list of job notes that arrive through the fragment arguments. When that list
 * is empty, it shows an empty-state prompt instead, and tapping the screen asks the parent to add
 * a note. newInstance packs Props into the argument bundle under "props", and onCreate reads Props
 * back out. onCreateView then uses it both to choose the empty-state visibility and to build the
 * list adapter. Taps on individual list items do nothing here.
 */
package com.tornera.tornera.scenes.notes.noteschildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.notes.NotesLandingFragment
import com.tornera.tornera.scenes.notes.noteschildfragments.noteslist.NoteListAdapter
import com.tornera.tornera.scenes.notes.noteschildfragments.noteslist.NoteListItem
import com.tornera.tornera.scenes.notes.noteschildfragments.noteslist.NoteListItemListener
import java.io.Serializable

class NotesJobNotesFragment : BaseFragment(), NoteListItemListener {
    companion object Static {
        /**
         * Props travels in the argument bundle so it can be restored when the system recreates the
         * fragment; onCreate reads it back under the same "props" key.
         */
        fun newInstance(props: Props): NotesJobNotesFragment {
            val f = NotesJobNotesFragment()
            val args = Bundle()
            args.putSerializable("props", props)
            f.arguments = args
            return f
        }
    }

    lateinit var props: Props
    private lateinit var notesRecyclerView: RecyclerView
    private lateinit var notesListAdapter: NoteListAdapter
    private lateinit var emptyViewAddNoteLinearLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the arguments are missing or hold no Props, so the fragment must be
        // created through newInstance, and props must be set here before onCreateView reads it.
        props = arguments?.getSerializable("props") as Props
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.item_recyclerview_with_empty_view, container, false)
        emptyViewAddNoteLinearLayout = view.findViewById(R.id.emptyViewAddNoteLinearLayout)
        // The empty check runs only when the view is built, so later changes to the list do not
        // toggle the empty view from here.
        if (props.notesItemsList.isNotEmpty()) {
            emptyViewAddNoteLinearLayout.visibility = View.GONE
            // Setting even an empty listener marks the root clickable, so taps are consumed here
            // and do nothing while notes exist.
            view.setOnClickListener({})
        } else {
            emptyViewAddNoteLinearLayout.visibility = View.VISIBLE
            view.setOnClickListener({
                // This cast throws ClassCastException if the parent fragment is anything other
                // than a NotesLandingFragment.
                val fragment = parentFragment as NotesLandingFragment
                fragment.addNote()
            })
        }
        val activity = activity
        // With no attached activity, the recycler view and adapter fields are never assigned and
        // stay uninitialised lateinit properties.
        if (activity != null) {
            notesRecyclerView = view.findViewById(R.id.notesRecyclerView)
            // The adapter gets the same list object that Props holds, with this fragment as the
            // listener for item taps.
            notesListAdapter = NoteListAdapter(activity, props.notesItemsList, this)
            notesRecyclerView.adapter = notesListAdapter
            notesRecyclerView.layoutManager = LinearLayoutManager(context)
        }
        return view
    }

    // NoteListItemListener Implementation
    override fun noteItemTap(item: NoteListItem.Model, position: Int) {
        // No-op
    }

    override fun shouldShowActionBar(): Boolean { return false }

    /**
     * Implements Serializable so it can be stored in the argument bundle; when the bundle is
     * serialized, the list and its NoteListItem.Model elements are written with it.
     */
    data class Props(
            val notesItemsList: MutableList<NoteListItem.Model>
    ): Serializable
}
