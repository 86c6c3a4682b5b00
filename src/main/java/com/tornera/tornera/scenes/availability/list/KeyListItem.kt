/*
 * Binds one calendar key row shown in a RecyclerView. The create factory inflates the row layout
 * against the parent and keeps the parent's resources. updateView then shows or hides the match
 * bonus section from the model's single flag, and leaves the other text views untouched.
 */
package com.tornera.tornera.scenes.availability.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R

class KeyListItem private constructor(itemView: View, val resources: Resources) : RecyclerView.ViewHolder(itemView) {

    val workingTextView: TextView = itemView.findViewById(R.id.workingTextView)
    val availableTextView: TextView = itemView.findViewById(R.id.availableTextView)
    val matchBonusLayout: LinearLayout = itemView.findViewById(R.id.matchBonusLayout)
    val matchBonusTextView: TextView = itemView.findViewById(R.id.matchBonusTextView)


    companion object Static {
        fun create(parent: ViewGroup?): KeyListItem {
            val inflater = LayoutInflater.from(parent?.context)
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            val view: View = inflater.inflate(R.layout.item_calendar_key, parent, false)
            val resources = parent?.context?.resources!!
            return KeyListItem(view, resources)
        }
    }

    class Model(val showHighDemandDays: Boolean)

    fun updateView(model: Model) {
        if (model.showHighDemandDays) {
            matchBonusLayout.visibility = View.VISIBLE
        } else {
            // GONE collapses the section, so the row reserves no space for it.
            matchBonusLayout.visibility = View.GONE
        }
    }
}
