/*
 * Groups the field answers of one form page under a relation id and a page question type.
 */
package com.tornera.bellhopsredux.state.jobreviewformanswer.models

import com.apollographql.apollo.tornera.type.PageQuestionType

import java.util.UUID

class FormPageAnswer() {
    /**
     * Only the secondary constructor sets these; reading them on an instance from the no-arg
     * constructor throws UninitializedPropertyAccessException.
     */
    lateinit var relationId: UUID
    lateinit var type: PageQuestionType
    var fields: List<FormFieldAnswer> = ArrayList()

    constructor(relationId: UUID,
                type: PageQuestionType,
                fields: List<FormFieldAnswer>) : this() {
        this.relationId = relationId
        this.type = type
        this.fields = fields
    }
}
