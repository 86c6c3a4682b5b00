/*
 * Renders one single-choice review question as a RecyclerView row: a title, a role text, an
 * optional photo and one ReviewButton per answer choice, or yes and no when there are none. This
 * holder is each button's listener, so a press comes back through buttonPressed. That method marks
 * the pressed button selected, deselects the rest and reports the answer to the weakly held
 * listener as a one-item list. updateView builds the buttons before updateFromCache can select one
 * by its text, and show rebuilds them when the row reappears after the first page load.
 */
package com.tornera.tornera.scenes.postjobreview.items

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.R
import com.tornera.tornera.storage.entities.reviews.FormFieldAnswer
import com.tornera.tornera.utils.TorneraUtils
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference

class ReviewFieldRadioItem private constructor(itemView: View,
                                               val context: Context,
                                               val resources: Resources,
                                               val listener: WeakReference<ReviewFieldItemListener>)
    : RecyclerView.ViewHolder(itemView), ReviewFieldItem, ReviewButtonListener {

    /**
     * photoUrl and role fill the header; a null or empty photoUrl hides the picture.
     */
    class Model(var answerChoices: MutableList<String> = mutableListOf(), val photoUrl: String? = null, val role: String = "") : ReviewFieldItem.Model()

    override val viewType: Int
        get() = ReviewFieldItem.ReviewFieldType.RADIO.ordinal

    override var logic: ReviewFieldItem.Logic? = null
        private set

    override var model: ReviewFieldItem.Model? = null

    private val rootLayout: ConstraintLayout = itemView.findViewById(R.id.rootLayout)
    private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
    private val profilePicImageView: ImageView = itemView.findViewById(R.id.profilePicImageView)
    private val roleTextView: TextView = itemView.findViewById(R.id.roleTextView)
    private val buttonsLinearLayout: LinearLayout = itemView.findViewById(R.id.buttonsLinearLayout)

    /**
     * Rebuilt by generateAnswerButtons; buttonPressed and updateFromCache reach the buttons only
     * through this list.
     */
    private var answerButtons: MutableList<ReviewButton> = mutableListOf()

    fun updateView(model: ReviewFieldItem.Model?) {
        model as? Model ?: return

        this.model = model

        titleTextView.text = model.label
        roleTextView.text = model.role

        if (model.photoUrl.isNullOrEmpty()) {
            profilePicImageView.visibility = View.GONE
        } else {
            // Picasso loads the picture asynchronously and shows the avatar placeholder until it
            // arrives.
            Picasso.with(itemView.context)
                    .load(model.photoUrl)
                    .placeholder(R.drawable.ic_avatar_pro)
                    .into(profilePicImageView)
        }

        // Buttons are built even for a hidden row, so a cached answer can still be matched to
        // them.
        generateAnswerButtons(model.answerChoices)

        if (model.hidden) {
            hide()
        }
    }

    override fun hide() {
        TorneraUtils.hideItem(rootLayout)
    }

    override fun show(initialPageLoad: Boolean) {
        TorneraUtils.showItem(rootLayout)

        val model = model as? Model ?: return
        // On the first page load the buttons from updateView are kept; after that, fresh buttons
        // replace them.
        if (!initialPageLoad) {
            generateAnswerButtons(model.answerChoices)
        }
    }

    override fun updateFromCache(formFieldAnswer: FormFieldAnswer) {
        // Only the first cached answer is used; if no button text equals it, nothing is selected.
        if (formFieldAnswer.answers.isNotEmpty()) {
            val answer = formFieldAnswer.answers[0]
            val button = answerButtons.firstOrNull { answer == it.text }

            button ?: return

            button.setSelectedState()
        }

    }

    /**
     * Called by a ReviewButton this holder created; it leaves at most one button in answerButtons
     * selected.
     */
    override fun buttonPressed(button: ReviewButton, answer: String) {
        button.setSelectedState()

        for (currentButton in answerButtons) {
            if (button != currentButton) {
                currentButton.setDeselectedState()
            }
        }

        // Without a model the visual selection still changes, but no answer is reported.
        val model = model ?: return

        listener.get()?.answerEntered(model.id, mutableListOf(answer))
    }

    private fun generateAnswerButtons(answerChoices: MutableList<String>) {
        buttonsLinearLayout.removeAllViews()
        answerButtons.clear()

        // Falls back to yes/no when the field has no answer choices
        val answerChoicesForNavigation = mutableListOf<String>()
        answerChoicesForNavigation.addAll(answerChoices)
        if (answerChoices.isEmpty()) {
            answerChoicesForNavigation.add("yes")
            answerChoicesForNavigation.add("no")
        }

        for (answer: String in answerChoicesForNavigation) {
            val button = ReviewButton.create(
                    context,
                    this,
                    ReviewButton.Model(
                            answer,
                            ReviewButton.Type.BORDER,
                            R.color.bellhop_green,
                            R.color.neutral_snow,
                            R.color.neutral_snow,
                            R.color.bellhop_green
                    )
            )

            // The fixed pixel sizes replace the WRAP_CONTENT passed in: each button is 400 by 200
            // px with 40 px on either side, so it takes 480 px of width.
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.width = 400
            layoutParams.height = 200
            layoutParams.leftMargin = 40
            layoutParams.rightMargin = 40
            button.layoutParams = layoutParams

            answerButtons.add(button)
            buttonsLinearLayout.addView(button)
        }
    }

    companion object Static {
        /**
         * Inflates the same way as the multi-select row: the view is not attached to parent, and
         * parent must not be null.
         */
        fun create(parent: ViewGroup?, listener: WeakReference<ReviewFieldItemListener>) : ReviewFieldRadioItem {
            return ReviewFieldRadioItem(
                    LayoutInflater.from(parent?.context).inflate(
                            R.layout.item_review_field_radio,
                            parent,
                            false),
                    parent?.context!!,
                    parent.context.resources!!,
                    listener
            )
        }
    }
}
