/*
 * Feeds a mutable list of note models to a RecyclerView, creating NoteListItem holders that share
 * one listener and binding each by position; the list is read live, so edits to it show only after
 * a notify call on the adapter.
 */
package com.tornera.tornera.scenes.notes.noteschildfragments.noteslist

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class NoteListAdapter(
    val context: Context,
    private var noteListItems: MutableList<NoteListItem.Model>,
    private var noteListener: NoteListItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NoteListItem.create(context, parent, noteListener)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns NoteListItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NoteListItem).updateView(noteListItems[position], position)
    }

    override fun getItemCount(): Int {
        return noteListItems.count()
    }
}
