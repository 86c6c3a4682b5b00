/*
 * Serializable answer record; each field defaults to an empty string.
 */
package com.tornera.tornera.globals

import java.io.Serializable

data class WalkthroughAnswer(
    var id: String = "",
    var identifier: String = "",
    var text: String = "",
    var answerType: String = ""
) : Serializable
