/*
 * Accepts text with at least one letter or digit, so text made only of whitespace or punctuation
 * fails.
 */
package com.tornera.tornera.scenes.myinfo

import com.rengwuxian.materialedittext.validation.METValidator

class NonEmptyValidator(errorMessage: String) : METValidator(errorMessage) {

	override fun isValid(text: CharSequence, isEmpty: Boolean): Boolean {
		return text.toString().toCharArray().any { it.isDigit() || Character.isAlphabetic(it.code) }
	}
}
