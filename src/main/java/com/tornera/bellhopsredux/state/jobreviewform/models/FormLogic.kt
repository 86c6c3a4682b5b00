/*
 * Groups the logic attached to a form field: a list of FieldLogic entries and a list of PageLogic
 * entries. createFromFields converts each fragment entry in order, and readObject replaces null
 * lists with empty ones after deserialization.
 */
package com.tornera.bellhopsredux.state.jobreviewform.models

import com.apollographql.apollo.tornera.fragment.FormLogicFields
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class FormLogic : Serializable {
    var fieldLogic = mutableListOf<FieldLogic>()

    var pageLogic = mutableListOf<PageLogic>()

    /**
     * Confirms values from serialization are correct.
     *
     * @param ois - Object input stream holding serialized data
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        fieldLogic = fieldLogic ?: mutableListOf()
        pageLogic = pageLogic ?: mutableListOf()
    }

    companion object Factory {
        /**
         * Fixed version id checked by Java serialization.
         */
        private const val serialVersionUID: Long = 1

        /**
         * Each fragment list may be null, which leaves the matching list empty instead of failing.
         */
        fun createFromFields(fields: FormLogicFields): FormLogic =
            FormLogic().also { formLogic ->
                fields.fieldLogic?.forEach { fieldLogic ->
                    formLogic.fieldLogic.add(FieldLogic.createFromFields(fieldLogic.fieldLogicFields))
                }

                fields.pageLogic?.forEach { pageLogic ->
                    formLogic.pageLogic.add(PageLogic.createFromFields(pageLogic.pageLogicFields))
                }
            }
    }
}
