/*
 * Top-level review form with a UUID id and pages kept in fragment order. createFromFields converts
 * each page through FormPage, and readObject rejects a stream without an id.
 */
package com.tornera.bellhopsredux.state.jobreviewform.models

import com.apollographql.apollo.tornera.fragment.FormFields
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.UUID

class Form(val id: UUID) : Serializable {
    var pages = mutableListOf<FormPage>()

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
            // A null id fails the whole read rather than yielding a form without one.
            throw IOException("id was invalid")
        }

        pages = pages ?: mutableListOf()
    }

    companion object Factory {
        private const val serialVersionUID: Long = 1

        /**
         * UUID.fromString throws IllegalArgumentException when the fragment id is not a valid
         * UUID, so no form is built.
         */
        fun createFromFields(fields: FormFields): Form =
            Form(UUID.fromString(fields.id)).also { form ->
                fields.pages.forEach { formPage ->
                    form.pages.add(FormPage.createFromFields(formPage.formPageFields))
                }
            }
    }
}
