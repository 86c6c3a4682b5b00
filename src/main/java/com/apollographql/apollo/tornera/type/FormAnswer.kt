/*
 * Pairs a question ID with its answer, given as a list of strings.
 */
package com.apollographql.apollo.tornera.type

data class FormAnswer(
    val questionID: String,
    val answer: List<String>,
)
