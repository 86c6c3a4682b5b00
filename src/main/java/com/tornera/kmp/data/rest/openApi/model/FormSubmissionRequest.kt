package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * formAnswers holds already-serialized JSON text, so it is sent as a quoted string rather than a
 * nested object.
 */
@Serializable
data class FormSubmissionRequest(    // Represents the single form type this submission is for.
    @SerialName("form_id")
    val formId: FormID,     // Contextual identifier for a `FormID`.
    @SerialName("context_id")
    val contextId: String,     // JSON **string** representing each key/value pair of answers to be submitted.
    @SerialName("form_answers")
    val formAnswers: String
)
