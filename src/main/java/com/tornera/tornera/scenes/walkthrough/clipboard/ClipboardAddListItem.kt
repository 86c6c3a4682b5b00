/*
 * A RecyclerView row with a text field for typing a new entry. Releasing Enter hands the field's
 * current text to a weakly held listener. create inflates the layout, and the init block sets the
 * text colour and key handler.
 */
package com.tornera.tornera.scenes.walkthrough.clipboard

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import java.lang.ref.WeakReference

// The cell at the bottom of the list that allows the user to create a risk
class ClipboardAddListItem private constructor(itemView: View, val context: Context, val listener: WeakReference<ClipboardAddListItemListener>): RecyclerView.ViewHolder(itemView) {

    private val editText: EditText = itemView.findViewById(R.id.clipboardAddItemEditText)

    init {
        editText.setTextColor(ContextCompat.getColor(context, R.color.Black))

        // Enter's key-down returns false and is left to the EditText. Only the key-up calls
        // itemAdded, once per press.
        editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                listener.get()?.let {
                    // The text is passed as it stands, empty included, and the field is not
                    // cleared here.
                    it.itemAdded(editText.text.toString())
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    companion object {
        fun create(parent: ViewGroup?, listener: WeakReference<ClipboardAddListItemListener>): ClipboardAddListItem {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_clipboard_add_item, parent, false)
            return ClipboardAddListItem(view,  parent!!.context, listener)
        }
    }
}
