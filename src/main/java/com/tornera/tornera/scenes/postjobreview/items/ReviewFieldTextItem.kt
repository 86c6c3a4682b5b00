/*
 * Binds one free-text review field inside a RecyclerView: create inflates the row, updateView
 * attaches a text Model and sets the hint and hidden state, and updateFromCache fills in a stored
 * answer. Every text change is pushed to the weakly held listener as a one-element answer list
 * keyed by the current model's id, so updateView must run before any typed or cached text is
 * reported.
 */
package com.tornera.tornera.scenes.postjobreview.items

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.storage.entities.reviews.FormFieldAnswer
import com.tornera.tornera.utils.TorneraUtils
import java.lang.ref.WeakReference

class ReviewFieldTextItem private constructor(
    itemView: View,
    val context: Context,
    val resources: Resources,
    val listener: WeakReference<ReviewFieldItemListener>
) : RecyclerView.ViewHolder(itemView), ReviewFieldItem {
    /**
     * Marker subtype that lets updateView tell text-field models apart from the other
     * ReviewFieldItem.Model kinds.
     */
    class Model : ReviewFieldItem.Model()

    // Views
    val rootLayout: ConstraintLayout = itemView.findViewById(R.id.rootLayout)
    val editText: EditText = itemView.findViewById(R.id.commentsEditText)

    // Data
    override var logic: ReviewFieldItem.Logic? = null
    override var model: ReviewFieldItem.Model? = null
    override val viewType = ReviewFieldItem.ReviewFieldType.TEXT.ordinal

    init {
        // Fires on every edit, including the programmatic setText in updateFromCache, so restoring
        // a cached answer also reports it to the listener.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            // Nothing is reported while model is null, and the whole current text is sent each
            // time rather than just the changed span.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // TODO: consider using observable instead
                listener.get()?.answerEntered(model?.id ?: return, mutableListOf(s.toString()))
            }
        })
    }

    fun updateView(model: ReviewFieldItem.Model) {
        (model as? ReviewFieldTextItem.Model)?.let {
            this.model = model
            editText.hint = model.label
            if (model.hidden) {
                hide()
            }
        }
    }

    override fun hide() {
        TorneraUtils.hideItem(rootLayout)
    }

    override fun show(initialPageLoad: Boolean) {
        TorneraUtils.showItem(rootLayout)
    }

    override fun updateFromCache(formFieldAnswer: FormFieldAnswer) {
        // Only the first cached answer is used, and an empty list leaves the current text
        // unchanged.
        if (formFieldAnswer.answers.isNotEmpty()) {
            editText.setText(formFieldAnswer.answers[0])
        }
    }

    companion object Static {
        fun create(parent: ViewGroup?, listener: WeakReference<ReviewFieldItemListener>): ReviewFieldTextItem {
            val inflater = LayoutInflater.from(parent?.context)
            val view = inflater.inflate(R.layout.item_review_field_text, parent, false)
            // A null parent fails the !! assertion on its context and throws.
            return ReviewFieldTextItem(view, parent?.context!!, parent.context.resources, listener)
        }
    }
}
