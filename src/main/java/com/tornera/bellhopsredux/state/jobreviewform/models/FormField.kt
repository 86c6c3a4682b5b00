/*
 * One question of a form page, built from a FormFieldFields fragment by createFromFields, which
 * hands answer choices to MultiAnswerChoice and logic to FormLogic; readObject rejects a
 * deserialized field without an id.
 */
package com.tornera.bellhopsredux.state.jobreviewform.models

import com.apollographql.apollo.tornera.fragment.FormFieldFields
import com.apollographql.apollo.tornera.type.JobReviewQuestionType
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class FormField(val id: String) : Serializable {
    /**
     * type and label are lateinit, so reading either before createFromFields sets them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: JobReviewQuestionType

    lateinit var label: String

    var image: String? = null

    var imageText = mutableListOf<String>()

    var required: Boolean = false

    /**
     * Defaults to hidden; createFromFields overwrites it with the fragment's flag.
     */
    var hidden: Boolean = true

    var answerChoices = mutableListOf<MultiAnswerChoice>()

    var logic: FormLogic? = null

    /**
     * Confirms values from serialization are correct.
     *
     * @param ois - Object input stream holding serialized data
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        if (id == null) {
            throw IOException("id was invalid")
        }

        imageText = imageText ?: mutableListOf()
        answerChoices = answerChoices ?: mutableListOf()
    }

    companion object Factory {
        private const val serialVersionUID: Long = 1

        fun createFromFields(fields: FormFieldFields): FormField =
            FormField(fields.id).also { form ->
                form.type = fields.type
                form.label = fields.label
                form.image = fields.img
                // A null caption list leaves imageText empty, and null entries inside it are
                // skipped, so the list holds only strings.
                fields.imgText?.forEach { imageText ->
                    imageText?.let { form.imageText.add(imageText) }
                }

                form.required = fields.required
                form.hidden = fields.hidden

                // Choices are appended in fragment order; a null list leaves answerChoices empty,
                // and a null logic leaves logic null.
                fields.answerChoices?.forEach { multiAnswerChoice ->
                    form.answerChoices.add(MultiAnswerChoice.createFromFields(multiAnswerChoice.multiAnswerChoiceFields))
                }

                fields.logic?.let { formLogic ->
                    form.logic = FormLogic.createFromFields(formLogic.formLogicFields)
                }
            }
    }
}
