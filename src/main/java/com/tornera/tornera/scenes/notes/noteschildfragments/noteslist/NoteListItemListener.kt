/*
 * Callback for a tap on a note tile, given its model and list position.
 */
package com.tornera.tornera.scenes.notes.noteschildfragments.noteslist

interface NoteListItemListener {
    fun noteItemTap(item: NoteListItem.Model, position: Int)
}
