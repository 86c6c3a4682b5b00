/*
 * Carries one field-logic entry from a FieldLogicFields fragment: a list of values, a list of
 * field ids and a hide flag, set by createFromFields and restored by Java serialization.
 */
package com.tornera.bellhopsredux.state.jobreviewform.models

import com.apollographql.apollo.tornera.fragment.FieldLogicFields
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.ArrayList

class FieldLogic : Serializable {
    var fieldOrAnswerChoiceValue: List<String> = ArrayList()

    var actionFieldIds: List<String> = ArrayList()

    var actionFieldHide: Boolean = false

    /**
     * Confirms values from serialization are correct.
     *
     * @param ois - Object input stream holding serialized data
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        // A list the stream leaves null is replaced with an empty one, keeping the declared
        // non-null types true after reading.
        fieldOrAnswerChoiceValue = fieldOrAnswerChoiceValue ?: ArrayList()
        actionFieldIds = actionFieldIds ?: ArrayList()
    }

    companion object Factory {
        /**
         * Fixed version id that Java serialization compares with the one in the stream.
         */
        private const val serialVersionUID: Long = 1

        fun createFromFields(fields: FieldLogicFields): FieldLogic =
            FieldLogic().also {
                it.fieldOrAnswerChoiceValue = fields.fieldOrAnswerChoiceValue
                it.actionFieldIds = fields.actionFieldIds
                it.actionFieldHide = fields.actionFieldHide
            }
    }
}
