/*
 * Holds only a schema object type descriptor named JobReviewForm, with no instance state.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class JobReviewForm {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "JobReviewForm").build()
  }
}
