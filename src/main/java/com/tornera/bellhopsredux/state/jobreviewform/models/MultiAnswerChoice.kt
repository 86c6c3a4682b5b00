/*
 * One selectable answer of a form field: a required string id and a label, which defaults to empty
 * and is set by createFromFields from the fragment.
 */
package com.tornera.bellhopsredux.state.jobreviewform.models

import com.apollographql.apollo.tornera.fragment.MultiAnswerChoiceFields
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class MultiAnswerChoice(val id: String) : Serializable {
    var label: String = ""

    /**
     * Confirms values from serialization are correct.
     *
     * @param ois - Object input stream holding serialized data
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        // The id is the one required value; a stream without it fails the read with IOException.
        if (id == null) {
            throw IOException("id was invalid")
        }
    }

    companion object Factory {
        private const val serialVersionUID: Long = 1

        fun createFromFields(fields: MultiAnswerChoiceFields): MultiAnswerChoice =
            MultiAnswerChoice(fields.id).also { answerChoice ->
                answerChoice.label = fields.label
            }
    }
}
