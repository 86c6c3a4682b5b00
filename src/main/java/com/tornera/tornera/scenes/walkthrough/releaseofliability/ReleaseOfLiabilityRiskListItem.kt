/*
 * Holds one row of the risk list by reusing the clipboard item layout. It sets the green dot's
 * vertical margins, hides the line view and the delete icon, and after that only swaps in the risk
 * text on each bind. Holders are built through Static.create, since the constructor is private.
 */
package com.tornera.tornera.scenes.walkthrough.releaseofliability

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.R

import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ReleaseOfLiabilityRiskListItem private constructor(itemView: View, val resources: Resources) :
    RecyclerView.ViewHolder(itemView) {
    val textView: TextView
    private val greenDotImageView: ImageView
    private val deleteImageView: ImageView
    private val lineLayout: View

    companion object Static {
        /**
         * Parent must not be null, because its context supplies both the inflater and the
         * resources, and the !! throws otherwise; attachToRoot is false so the RecyclerView
         * attaches the row itself.
         */
        fun create(parent: ViewGroup?): ReleaseOfLiabilityRiskListItem {
            val inflater = LayoutInflater.from(parent?.context)
            val itemView = inflater.inflate(R.layout.item_clipboard_item, parent, false)
            val resources = parent?.context?.resources

            return ReleaseOfLiabilityRiskListItem(itemView, resources!!)
        }
    }

    init {
        textView = itemView.findViewById(R.id.clipboardListItemTextView)

        greenDotImageView = itemView.findViewById(R.id.clipboardItemGreenDotImageView)
        // Margins are in pixels, and reassigning layoutParams makes the view pick up the change.
        val layoutParams = (greenDotImageView.layoutParams as ViewGroup.MarginLayoutParams)
        layoutParams.bottomMargin = 10
        layoutParams.topMargin = 10
        greenDotImageView.layoutParams = layoutParams

        deleteImageView = itemView.findViewById(R.id.clipboardItemDeleteImageView)
        lineLayout = itemView.findViewById(R.id.clipboardItemLineLayout)

        lineLayout.visibility = View.GONE
        // INVISIBLE keeps the delete icon's space in the row, while GONE drops the line view's
        // space entirely.
        deleteImageView.visibility = View.INVISIBLE
    }

    fun updateView(risk: String) {
        textView.text = risk
        risk.toMediaTypeOrNull()
    }
}
