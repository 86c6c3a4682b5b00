/*
 * Holds one walkthrough question's id, text, identifier and answer type as a serializable record;
 * its private readObject only performs default deserialization.
 */
package com.tornera.bellhopsredux.state.walkthroughquestion.models

import java.io.ObjectInputStream
import java.io.Serializable

class WalkthroughQuestion(val id: Int) : Serializable {
    var text: String? = null
    var identifier: String? = null
    var answerType: String? = null

    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
    }

    companion object Factory {
        private const val serialVersionUID = 1L
    }

}
