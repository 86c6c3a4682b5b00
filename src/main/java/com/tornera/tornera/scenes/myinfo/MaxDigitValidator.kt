/*
 * Rejects text that holds more than maxDigits digit characters, whatever other characters it
 * contains.
 */
package com.tornera.tornera.scenes.myinfo

import com.rengwuxian.materialedittext.validation.METValidator

class MaxDigitValidator(private val maxDigits: Int, errorMessage: String) : METValidator(errorMessage) {

	override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
		// Digits are counted anywhere in the text, so "12-34" gives 4 and fails when maxDigits is
		// 3.
		val digitNumber = text.toString().toCharArray().filter { it.isDigit() }.size

		return digitNumber <= maxDigits
	}
}
