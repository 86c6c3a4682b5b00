/*
 * One page of a review form, holding its type, optional title, image and caption lines, a related
 * UUID, its fields in order and an exclude flag. createFromFields builds it from a FormPageFields
 * fragment, converting each field through FormField, and readObject rejects a deserialized page
 * without an id.
 */
package com.tornera.bellhopsredux.state.jobreviewform.models

import com.apollographql.apollo.tornera.fragment.FormPageFields
import com.apollographql.apollo.tornera.type.PageQuestionType
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.UUID

class FormPage(val id: String) : Serializable {
    /**
     * UNKNOWN__ stays in place when the fragment carries no type.
     */
    var type = PageQuestionType.UNKNOWN__

    var title: String? = null

    var relationId: UUID? = null

    var image: String? = null

    var imageText = mutableListOf<String>()

    var fields = mutableListOf<FormField>()

    var exclude: Boolean = false

    /**
     * Confirms values from serialization are correct.
     *
     * @param ois - Object input stream holding serialized data
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        // required variables are null
        if (id == null) {
            throw IOException("id was invalid")
        }

        imageText = imageText ?: mutableListOf()
        fields = fields ?: mutableListOf()
    }

    companion object Factory {
        private const val serialVersionUID: Long = 1

        fun createFromFields(fields: FormPageFields): FormPage =
            FormPage(fields.id).also { formPage ->
                formPage.title = fields.title
                formPage.image = fields.img
                // UUID.fromString throws IllegalArgumentException on a malformed relation id,
                // which aborts building this page and the Form that contains it.
                formPage.relationId = UUID.fromString(fields.relationID)
                fields.type?.let { pageQuestionType -> formPage.type = pageQuestionType }

                // Null caption lists and null entries are skipped, as in FormField.
                fields.imgText?.forEach { imageText ->
                    imageText?.let { formPage.imageText.add(imageText) }
                }

                fields.fields.forEach { formField ->
                    formPage.fields.add(FormField.createFromFields(formField.formFieldFields))
                }

                formPage.exclude = fields.exclude
            }
    }
}
