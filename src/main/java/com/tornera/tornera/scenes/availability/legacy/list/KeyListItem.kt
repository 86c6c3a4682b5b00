/*
 * Supplies the legend row at the top of the availability calendar. It shows or hides the match
 * bonus entry according to the model's high demand flag.
 */
package com.tornera.tornera.scenes.availability.legacy.list

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R

class KeyListItem private constructor(itemView: View, resources: Resources): RecyclerView.ViewHolder(itemView) {

    val workingTextView: TextView = itemView.findViewById(R.id.workingTextView)
    val availableTextView: TextView = itemView.findViewById(R.id.availableTextView)
    val matchBonusLayout: LinearLayout = itemView.findViewById(R.id.matchBonusLayout)
    val matchBonusTextView: TextView = itemView.findViewById(R.id.matchBonusTextView)
    val resources: Resources = resources

    fun updateView(model: Model) {
        // Uses GONE rather than INVISIBLE, so the hidden legend entry takes up no space in the
        // row.
        if (model.showHighDemandDays) matchBonusLayout.visibility = View.VISIBLE else matchBonusLayout.visibility = View.GONE
    }
    class Model(val showHighDemandDays: Boolean)

    companion object Static {
        /**
         * Inflates the view unattached, because RecyclerView adds the view itself. Although the
         * parameter is nullable, the parent must be non-null in practice, or the !! throws.
         */
        fun create(parent: ViewGroup?): KeyListItem {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_calendar_key, parent, false)
            val resources = parent!!.context.resources
            return KeyListItem(view, resources)
        }
    }
}
