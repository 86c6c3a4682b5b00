package com.tornera.bellhopsredux.state.jobreviewform.models

import com.apollographql.apollo.tornera.fragment.PageLogicFields
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.ArrayList

/**
 * List of conditions to act upon a page.
 * actionPageIds = pages the action applies to
 * actionFieldExclude = whether those pages are excluded
 */
class PageLogic : Serializable {
    /**
     * Matching these values triggers the page action.
     */
    var fieldOrAnswerChoiceValues: List<String> = ArrayList()

    var actionPageIds: List<String> = ArrayList()

    var actionFieldExclude: Boolean = false

    /**
     * Confirms values from serialization are correct.
     *
     * @param ois - Object input stream holding serialized data
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        // Deserialization bypasses initializers, so missing lists are reset to empty here.
        fieldOrAnswerChoiceValues = fieldOrAnswerChoiceValues ?: ArrayList()
        actionPageIds = actionPageIds ?: ArrayList()
    }

    companion object Factory {
        private const val serialVersionUID: Long = 1

        /**
         * Lists are taken from the query result as is, not copied.
         */
        fun createFromFields(fields: PageLogicFields): PageLogic =
            PageLogic().also {
                it.fieldOrAnswerChoiceValues = fields.fieldOrAnswerChoiceValue
                it.actionPageIds = fields.actionPageIds
                // The server flag is named actionPageExclude but is stored as actionFieldExclude.
                it.actionFieldExclude = fields.actionPageExclude
            }
    }
}
