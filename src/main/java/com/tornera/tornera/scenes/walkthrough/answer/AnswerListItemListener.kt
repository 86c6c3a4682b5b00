/*
 * Gets the tapped row's bound index and the holder itself, for restyling.
 */
package com.tornera.tornera.scenes.walkthrough.answer

interface AnswerListItemListener {
    fun answerClicked(position: Int, answerListItem: AnswerListItem)
}
