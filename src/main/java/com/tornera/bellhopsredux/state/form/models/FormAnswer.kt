package com.tornera.bellhopsredux.state.form.models

import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

/**
 * Answer given to a form question
 * @param questionId Question's unique identifier that this answer belongs to
 */
class FormAnswer(
    val questionId: String
) : Serializable {
    var answers = mutableListOf<String>()

    // Ensure no answers are null after de-serializing.
    @Suppress("UNUSED_PARAMETER")
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        // Java deserialization bypasses the Kotlin initializer, so a stream without this field
        // leaves it null despite the non-null type; replace it with an empty list.
        answers = answers ?: mutableListOf()
    }
}
