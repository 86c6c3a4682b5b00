package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A stored form submission; formAnswers is the JSON text that was submitted.
 */
@Serializable
data class FormSubmissionResponse(
    @SerialName("form_id")
    val formId: FormID,
    @SerialName("context_id")
    val contextId: String,
    @SerialName("form_answers")
    val formAnswers: String
)
