/*
 * A RecyclerView row that shows one entry with a delete icon. Tapping the icon sends the row's
 * last bound index to a weakly held listener. create inflates the row, and updateView must run
 * before a tap can report anything.
 */
package com.tornera.tornera.scenes.walkthrough.clipboard

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import java.lang.ref.WeakReference

class ClipboardListItem private constructor(itemView: View, val resources: Resources, val listener: WeakReference<ClipboardListItemListener>): RecyclerView.ViewHolder(itemView) {

    // Init from layout
    val textView: TextView = itemView.findViewById(R.id.clipboardListItemTextView)
    private val deleteImageView: ImageView = itemView.findViewById(R.id.clipboardItemDeleteImageView)

    // vars

    var position: Int? = null

    init {
        deleteImageView.isClickable = true
        deleteImageView.setOnClickListener {
            // position is null before updateView, so early taps do nothing. Otherwise it is the
            // index from the last bind, which no longer matches if rows shift without a rebind.
            position?.let {
                listener.get()?.itemDeleted(it)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup?, listener: WeakReference<ClipboardListItemListener>): ClipboardListItem {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_clipboard_item, parent, false)
            return ClipboardListItem(view,  parent!!.context.resources, listener)
        }
    }

    // Public Functions

    fun updateView(item: String, position: Int) {
        textView.text = item
        this.position = position
    }

}
