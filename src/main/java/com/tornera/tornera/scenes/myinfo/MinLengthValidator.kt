/*
 * Accepts text whose raw character count, spaces included, reaches minLength, so empty text fails
 * unless minLength is 0.
 */
package com.tornera.tornera.scenes.myinfo

import com.rengwuxian.materialedittext.validation.METValidator

class MinLengthValidator(private val minLength: Int, errorMessage: String) : METValidator(errorMessage) {

	override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean = text.length >= minLength
}
