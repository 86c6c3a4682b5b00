/*
 * Accepts text only when it holds at least minDigits digit characters, ignoring every other
 * character.
 */
package com.tornera.tornera.scenes.myinfo

import com.rengwuxian.materialedittext.validation.METValidator

class MinDigitValidator(private val minDigits: Int, errorMessage: String) : METValidator(errorMessage) {

	override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
		// Empty text counts 0 digits, so it fails any minDigits above zero.
		val digitNumber = text.toString().toCharArray().filter { it.isDigit() }.size

		return digitNumber >= minDigits
	}
}
