/*
 * Callbacks from form fields, for entered answers and for newly created items.
 */
package com.tornera.tornera.scenes.postjobreview.items

interface ReviewFieldItemListener {
    fun answerEntered(id: String, answers: MutableList<String>)
    fun itemCreated(id: String, item: ReviewFieldItem)
}
