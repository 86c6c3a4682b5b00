/*
 * Shows one star-rating question of the post-job review as a RecyclerView row: an avatar, name and
 * role above five tappable stars. create inflates the row, and updateView binds a Model and resets
 * the stars; after that, star taps or updateFromCache fill them in. Each tap repaints the stars
 * through setStarResources. Once a model is bound, the tap also reports the chosen count to the
 * listener as a one-element string list under the model's id. The listener is held weakly, so a
 * tap made after it is collected still repaints but reports nothing.
 */
package com.tornera.tornera.scenes.postjobreview.items

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.tornera.tornera.R
import com.tornera.tornera.storage.entities.reviews.FormFieldAnswer
import com.tornera.tornera.utils.TorneraUtils

import java.lang.ref.WeakReference

/**
 * The holder keeps the last bound model so that taps can report under its id; the model stays null
 * until updateView receives a Model.
 */
class ReviewFieldRatingItem private constructor (
    itemView: View,
    val resources: Resources,
    val listener: WeakReference<ReviewFieldItemListener>
) : RecyclerView.ViewHolder(itemView), ReviewFieldItem {

    // ----------------------------------------------------
    // Companion Object: Static Methods for Creating the View Holder
    // ----------------------------------------------------
    companion object Static {
        /**
         * The row is inflated without attaching it to the parent, because RecyclerView attaches
         * rows itself. The parent is required, since its context supplies both the inflater and
         * the resources.
         */
        fun create(parent: ViewGroup?, listener: WeakReference<ReviewFieldItemListener>) : ReviewFieldRatingItem {
            val inflater = LayoutInflater.from(parent?.context)
            val view = inflater.inflate(R.layout.item_review_field_rating, parent, false)
            return ReviewFieldRatingItem(view, parent?.context!!.resources, listener)
        }
    }

    // ----------------------------------------------------
    // Model/Logic Class: Data used to configure the view holder
    // ----------------------------------------------------
    class Model (
        val answer: String? = null,
        val photoUrl: String? = null,
        val name: String = "",
        val role: String = ""
    ): ReviewFieldItem.Model()

    // ----------------------------------------------------
    // Member Variables
    // ----------------------------------------------------
    override var model: ReviewFieldItem.Model? = null
    override var logic: ReviewFieldItem.Logic? = null

    // ----------------------------------------------------
    // Views
    // ----------------------------------------------------
    val rootLayout: ConstraintLayout = itemView.findViewById(R.id.rootLayout)
    val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
    val profilePicImageView: ImageView = itemView.findViewById(R.id.profilePicImageView)
    val initialsTextView: TextView = itemView.findViewById(R.id.initialsTextView)
    val nameTextView: TextView = itemView.findViewById(R.id.nameTextView)
    val roleTextView: TextView = itemView.findViewById(R.id.roleTextView)
    /**
     * Star n stands for rating n through the click wiring in init and the fill order in
     * setStarResources.
     */
    val starOne: ImageView = itemView.findViewById(R.id.starImageViewOne)
    val starTwo: ImageView = itemView.findViewById(R.id.starImageViewTwo)
    val starThree: ImageView = itemView.findViewById(R.id.starImageViewThree)
    val starFour: ImageView = itemView.findViewById(R.id.starImageViewFour)
    val starFive: ImageView = itemView.findViewById(R.id.starImageViewFive)

    // ----------------------------------------------------
    // View Holder Methods
    // ----------------------------------------------------
    init {
        // Each star passes its own position, so tapping the fourth star selects a rating of 4 and
        // fills stars one to four.
        starOne.setOnClickListener { starPressed(1) }
        starTwo.setOnClickListener { starPressed(2) }
        starThree.setOnClickListener { starPressed(3) }
        starFour.setOnClickListener { starPressed(4) }
        starFive.setOnClickListener { starPressed(5) }
    }

    /**
     * The view type is the enum ordinal, so reordering ReviewFieldType changes this value.
     */
    override val viewType: Int
        get() = ReviewFieldItem.ReviewFieldType.RATING.ordinal

    /**
     * A model of any other subtype is ignored, leaving the previous state in place. This binds
     * the avatar, name and role and clears the stars; they are then set by taps or updateFromCache.
     */
    fun updateView(model: ReviewFieldItem.Model?) {
        (model as? Model)?.let { formattedModel ->

            // Save the model.
            this.model = formattedModel

            // Populate the Bellhop image from the given URL.
            TorneraUtils.setAvatar(this.itemView.context, this.profilePicImageView, this.initialsTextView, formattedModel.photoUrl, formattedModel.name)

            // Populate the text views with the Bellhop information.
            this.nameTextView.text = formattedModel.name
            this.roleTextView.text = formattedModel.role

            // Clear any rating left from a previously bound field.
            setStarResources(0)

            // Hiding runs after binding, so a hidden row still holds its data and model for when
            // it is shown again.
            if (model.hidden) {
                hide()
            }
        }
    }

    /**
     * Only the layout is hidden; the stars keep whatever rating they show.
     */
    override fun hide() {
        TorneraUtils.hideItem(rootLayout)
    }

    /**
     * Showing only restores the layout's visibility; the stars keep their current rating whatever
     * initialPageLoad is.
     */
    override fun show(initialPageLoad: Boolean) {
        TorneraUtils.showItem(rootLayout)
    }

    /**
     * Restores a saved rating from the first stored answer only, and does nothing when there are
     * no answers. It repaints the stars but does not report to the listener. An answer that is not
     * an integer leaves the stars as they are, while a number outside 1 to 5, such as 0 or 7,
     * clears all five.
     */
    override fun updateFromCache(formFieldAnswer: FormFieldAnswer) {
        if (formFieldAnswer.answers.isNotEmpty()) {
            val answer = formFieldAnswer.answers[0]
            val rating = answer.toIntOrNull()
            rating?.let {
                setStarResources(it)
            }
        }
    }

    /**
     * Repaints first, then reports the tapped position as text; the third star, for example, sends
     * ["3"] under the bound model's id. Before a model is bound, or after the listener is
     * collected, a tap only repaints.
     */
    private fun starPressed(star: Int) {
        // Set selected stars
        setStarResources(star)

        // Save answer
        this.model?.let { model ->
            this.listener.get()?.answerEntered(model.id, mutableListOf(star.toString()))
        }
    }

    /**
     * Fills the first `star` stars and empties the rest; 3, for example, gives filled, filled,
     * filled, unfilled, unfilled. Every value outside 1 to 5 falls to else and empties all five,
     * which is how updateView clears the row with 0.
     */
    private fun setStarResources(star: Int) {
        when (star) {
            1 -> {
                this.starOne.setImageResource(R.drawable.ic_star_filled)
                this.starTwo.setImageResource(R.drawable.ic_star_unfilled)
                this.starThree.setImageResource(R.drawable.ic_star_unfilled)
                this.starFour.setImageResource(R.drawable.ic_star_unfilled)
                this.starFive.setImageResource(R.drawable.ic_star_unfilled)
            }
            2 -> {
                this.starOne.setImageResource(R.drawable.ic_star_filled)
                this.starTwo.setImageResource(R.drawable.ic_star_filled)
                this.starThree.setImageResource(R.drawable.ic_star_unfilled)
                this.starFour.setImageResource(R.drawable.ic_star_unfilled)
                this.starFive.setImageResource(R.drawable.ic_star_unfilled)
            }
            3 -> {
                this.starOne.setImageResource(R.drawable.ic_star_filled)
                this.starTwo.setImageResource(R.drawable.ic_star_filled)
                this.starThree.setImageResource(R.drawable.ic_star_filled)
                this.starFour.setImageResource(R.drawable.ic_star_unfilled)
                this.starFive.setImageResource(R.drawable.ic_star_unfilled)
            }
            4 -> {
                this.starOne.setImageResource(R.drawable.ic_star_filled)
                this.starTwo.setImageResource(R.drawable.ic_star_filled)
                this.starThree.setImageResource(R.drawable.ic_star_filled)
                this.starFour.setImageResource(R.drawable.ic_star_filled)
                this.starFive.setImageResource(R.drawable.ic_star_unfilled)
            }
            5 -> {
                this.starOne.setImageResource(R.drawable.ic_star_filled)
                this.starTwo.setImageResource(R.drawable.ic_star_filled)
                this.starThree.setImageResource(R.drawable.ic_star_filled)
                this.starFour.setImageResource(R.drawable.ic_star_filled)
                this.starFive.setImageResource(R.drawable.ic_star_filled)
            }
            else -> {
                this.starOne.setImageResource(R.drawable.ic_star_unfilled)
                this.starTwo.setImageResource(R.drawable.ic_star_unfilled)
                this.starThree.setImageResource(R.drawable.ic_star_unfilled)
                this.starFour.setImageResource(R.drawable.ic_star_unfilled)
                this.starFive.setImageResource(R.drawable.ic_star_unfilled)
            }
        }
    }

}
