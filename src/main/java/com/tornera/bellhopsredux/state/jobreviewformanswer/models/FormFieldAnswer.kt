/*
 * Holds one answered form question as its text, its question type and the list of answer strings.
 */
package com.tornera.bellhopsredux.state.jobreviewformanswer.models

import com.apollographql.apollo.tornera.type.JobReviewQuestionType

import java.io.Serializable

class FormFieldAnswer(var question: String,
                      var questionType: JobReviewQuestionType,
                      var answers: List<String>) : Serializable {

    /**
     * The no-arg form gives an empty question, UNKNOWN__ type and an empty answer list.
     */
    constructor() : this("", JobReviewQuestionType.UNKNOWN__, ArrayList())
}
