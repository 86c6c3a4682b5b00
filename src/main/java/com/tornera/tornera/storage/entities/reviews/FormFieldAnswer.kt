/*
 * Holds one answer record: its id, page and form ids, and answer strings.
 */
package com.tornera.tornera.storage.entities.reviews

data class FormFieldAnswer(
    val id: String,
    val pageId: String,
    val formId: String,
    val answers: ArrayList<String>
)
