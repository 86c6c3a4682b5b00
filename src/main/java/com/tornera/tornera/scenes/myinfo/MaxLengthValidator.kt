/*
 * Accepts text whose raw character count, spaces and symbols included, is at most maxLength.
 */
package com.tornera.tornera.scenes.myinfo

import com.rengwuxian.materialedittext.validation.METValidator

class MaxLengthValidator(private val maxLength: Int, errorMessage: String) : METValidator(errorMessage) {

	override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean = text.length <= maxLength
}
