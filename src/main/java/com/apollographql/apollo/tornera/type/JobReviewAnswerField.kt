/*
 * One review answer: question and answer list are required, while questionType stays omitted
 * unless set.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.Optional

data class JobReviewAnswerField(
    val question: String,
    val questionType: Optional<JobReviewQuestionType?> = Optional.Absent,
    val answer: List<String>
)
