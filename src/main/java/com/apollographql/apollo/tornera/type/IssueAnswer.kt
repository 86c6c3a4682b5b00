/*
 * Answer to one issue question, where title, note and photos default to Optional.Absent and stay
 * omitted unless set.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.Optional

data class IssueAnswer(
    val question: IssueQuestion,
    val title: Optional<String?> = Optional.Absent,
    val note: Optional<String?> = Optional.Absent,
    val photos: Optional<List<String>?> = Optional.Absent
)
