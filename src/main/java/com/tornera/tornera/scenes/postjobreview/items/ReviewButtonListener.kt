/*
 * Callback that receives a pressed review button and its answer text.
 */
package com.tornera.tornera.scenes.postjobreview.items

interface ReviewButtonListener {
    fun buttonPressed(button: ReviewButton, answer: String)
}
