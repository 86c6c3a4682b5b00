/*
 * Holds one note tile in a list: the title, the note text and up to four photo thumbnails, plus a
 * count label for photos beyond those four. The companion create inflates the tile layout, and
 * init looks up each child view once. Each bind calls updateView, which shows or hides the photo
 * block and hands non-empty photo lists to updatePhotoUI. Because holders are recycled, every
 * visibility and bitmap is set again on each bind rather than relying on the tile's earlier state.
 */
package com.tornera.tornera.scenes.notes.noteschildfragments.noteslist

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.utils.StringUtils

class NoteListItem(val context: Context, itemView: View, val listener: NoteListItemListener) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * photoUriList holds decoded Bitmaps, which updatePhotoUI draws directly into the image views.
     */
    class Model(val title: String = "", var note: String = "", var photoUriList: MutableList<Bitmap>) {

    }

    companion object Static {

        fun create(context: Context, parent: ViewGroup?, listener: NoteListItemListener): NoteListItem {
            val inflater = LayoutInflater.from(parent?.context)
            // attachToRoot is false because RecyclerView attaches the returned view itself.
            val view = inflater.inflate(R.layout.item_notes_tile, parent, false)
            return NoteListItem(context, view, listener)
        }
    }

    private val titleTextView: TextView
    private val notesTextView: TextView
    private val photoConstraintLayout: ConstraintLayout
    private val mainImageView: ImageView
    private val secondImageView: ImageView
    private val thirdImageView: ImageView
    private val fourthImageView: ImageView
    private val additionalPhotosRow: LinearLayout
    private val additionalPhotosOverlayTextView: TextView

    init {
        titleTextView = itemView.findViewById(R.id.titleTextView)
        notesTextView = itemView.findViewById(R.id.notesTextView)
        photoConstraintLayout = itemView.findViewById(R.id.photoConstraintLayout)
        mainImageView = itemView.findViewById(R.id.mainImageView)
        secondImageView = itemView.findViewById(R.id.secondImageView)
        thirdImageView = itemView.findViewById(R.id.thirdImageView)
        fourthImageView = itemView.findViewById(R.id.fourthImageView)
        additionalPhotosRow = itemView.findViewById(R.id.additionalPhotosRow)
        additionalPhotosOverlayTextView = itemView.findViewById(R.id.additionalPhotosOverlayTextView)
    }


    fun updateView(model: Model, position: Int) {
        titleTextView.text = model.title
        notesTextView.text = model.note

        // An empty list collapses the whole photo block with GONE, so updatePhotoUI never runs
        // with zero photos.
        if (model.photoUriList.size == 0) {
            photoConstraintLayout.visibility = View.GONE
        } else {
            photoConstraintLayout.visibility = View.VISIBLE
            updatePhotoUI(model)
        }

    }

    /**
     * Fills the four image slots in order, counts the rest as overflow and blanks unused slots;
     * for example 6 photos fill all four views and the overflow label gets 2.
     */
    private fun updatePhotoUI(model: Model) {
        var photoViewList = listOf(mainImageView, secondImageView, thirdImageView, fourthImageView)
        var maxViews = photoViewList.size
        var photoCount = model.photoUriList.size


        // if only 1 photo then hide additional row of photos
        if (model.photoUriList.size == 1)
            // With exactly one photo only the main view is used, so the extra row is removed from
            // layout.
            additionalPhotosRow.visibility = View.GONE
        else
            additionalPhotosRow.visibility = View.VISIBLE

        // photos beyond the available views are only counted for the overflow label
        var overflowCount = 0
        // Only the first maxViews photos get a view; later indices just raise overflowCount.
        for (i in model.photoUriList.indices) {
            if (i < maxViews) {
                photoViewList[i].setImageBitmap(model.photoUriList[i])
                photoViewList[i].visibility = View.VISIBLE
            } else {
                overflowCount++
            }
        }

        // The label is set visible or gone in both branches so a recycled tile never keeps a stale
        // count.
        if (overflowCount > 0) {
            additionalPhotosOverlayTextView.visibility = View.VISIBLE
            var newOverflowText =
                String.format(StringUtils.getString(R.string.plus_format), overflowCount.toString())
            additionalPhotosOverlayTextView.text = newOverflowText
        } else {
            additionalPhotosOverlayTextView.visibility = View.GONE
        }

        // Slots past the photo count become INVISIBLE, keeping their space while hiding bitmaps
        // left from an earlier bind; for example 2 photos hide indices 2 and 3.
        if (photoCount < maxViews) {
            for (i in photoViewList.indices) {
                if (i > photoCount - 1)
                    photoViewList[i].visibility = View.INVISIBLE
            }
        }
    }
}
