/*
 * Groups the answer fields of one review page with its relationID and page type.
 */
package com.apollographql.apollo.tornera.type

data class JobReviewAnswerPage(
    val relationID: String,
    val pageType: PageQuestionType,
    val fields: List<JobReviewAnswerField>
)
