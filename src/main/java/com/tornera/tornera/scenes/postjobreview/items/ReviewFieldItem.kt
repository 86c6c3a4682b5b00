/*
 * Contract shared by every field shown in the review form. Its model carries the id, label, field
 * type, hidden flag and logic rules. hide and show toggle the field's visibility, and
 * updateFromCache restores the field's state from a stored FormFieldAnswer.
 */
package com.tornera.tornera.scenes.postjobreview.items

import com.tornera.tornera.storage.entities.reviews.FormFieldAnswer

/**
 * Generic item that will be displayed in review form
 */
interface ReviewFieldItem {
    val model: Model?
    val logic: Logic?
    val viewType: Int

    fun hide()

    fun show(initialPageLoad: Boolean)

    fun updateFromCache(formFieldAnswer: FormFieldAnswer)

    enum class ReviewFieldType {
        RADIO,
        MULTI_SELECT,
        RATING,
        RATING_MULTI,
        TEXT
    }

    open class Model(
        var label: String = "",
        var id: String = "",
        var hidden: Boolean = false,
        var type: ReviewFieldType = ReviewFieldType.RADIO,
        var logic: MutableList<Logic> = mutableListOf()
    )

    /**
     * Pairs a list of answers with a target field id and a hide flag.
     */
    class Logic(
        var answers: MutableList<String>,
        var fieldId: String,
        var hide: Boolean
    )
}
