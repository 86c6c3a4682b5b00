/*
 * Shows four read-only notes texts, one each for HQ, customer, property and inventory notes, and
 * any empty text is replaced by its own placeholder string. Props arrives in the argument bundle
 * under "props" and is read back in onCreate. onCreateView binds the four text views and fills
 * them from Props through setupTextViews. updateView overwrites all four Props fields and repaints
 * the texts, so it only works after onCreateView has bound the views.
 */
package com.tornera.tornera.scenes.notes.noteschildfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.utils.StringUtils
import java.io.Serializable

class NotesMoveNotesFragment : BaseFragment() {
    companion object Static {
        /**
         * Props travels in the argument bundle so it survives fragment recreation, and onCreate
         * reads it back using the same "props" key.
         */
        fun newInstance(props: Props): NotesMoveNotesFragment {
            val f = NotesMoveNotesFragment()
            val args = Bundle()
            args.putSerializable("props", props)
            f.arguments = args
            return f
        }
    }

    lateinit var props: Props
    private lateinit var hqNotesTextView: TextView
    private lateinit var customerNotesTextView: TextView
    private lateinit var propertyNotesTextView: TextView
    private lateinit var inventoryNotesTextView: TextView

    /**
     * Fields are var so that updateView can overwrite them in place before the texts are
     * repainted.
     */
    data class Props(
            var hqNotes: String,
            var customerNotes: String,
            var propertyNotes: String,
            var inventoryNotes: String
    ): Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the arguments hold no Props, so the fragment must be created through
        // newInstance, and props must be set before onCreateView runs.
        props = arguments?.getSerializable("props") as Props
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.item_move_notes, container, false)
        hqNotesTextView = view.findViewById(R.id.hqNotes)
        customerNotesTextView = view.findViewById(R.id.customerNotes)
        propertyNotesTextView = view.findViewById(R.id.propertyNotes)
        inventoryNotesTextView = view.findViewById(R.id.inventoryNotes)
        // All four text views must be bound before this call, because setupTextViews writes
        // straight into them.
        setupTextViews()
        return view
    }

    /**
     * Each field falls back to its own string resource only when it has length zero: customerNotes
     * "" shows the empty_customer_notes text, but " " is not empty and is shown as is.
     */
    private fun setupTextViews() {
        hqNotesTextView.text = if (props.hqNotes.isEmpty()) {
            StringUtils.getString(R.string.empty_hq_notes)
        } else {
            props.hqNotes
        }
        customerNotesTextView.text = if (props.customerNotes.isEmpty()) {
            StringUtils.getString(R.string.empty_customer_notes)
        } else {
            props.customerNotes
        }
        propertyNotesTextView.text = if (props.propertyNotes.isEmpty()) {
            StringUtils.getString(R.string.empty_property_notes)
        } else {
            props.propertyNotes
        }
        inventoryNotesTextView.text = if (props.inventoryNotes.isEmpty()) {
            StringUtils.getString(R.string.empty_inventory_notes)
        } else {
            props.inventoryNotes
        }
    }

    /**
     * Calling this before onCreateView throws, because the lateinit text views are not yet set;
     * all four values are replaced, even unchanged ones.
     */
    fun updateView(hqNotes: String, customerNotes: String, propertyNotes: String, inventoryNotes: String) {
        props.hqNotes = hqNotes
        props.customerNotes = customerNotes
        props.propertyNotes = propertyNotes
        props.inventoryNotes = inventoryNotes
        setupTextViews()
    }

    override fun shouldShowActionBar(): Boolean { return false }
}
