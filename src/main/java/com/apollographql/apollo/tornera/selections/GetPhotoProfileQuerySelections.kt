/*
 * Describes the response shape of a query that looks up a user by the id variable and reads only
 * that user's photo. The selections nest three deep: __root picks user, __user picks photo, and
 * __photo asks for __typename plus the shared PhotoFieldsSelections fragment on Image.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.PhotoFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Image
import com.apollographql.apollo.tornera.type.Query
import com.apollographql.apollo.tornera.type.User

object GetPhotoProfileQuerySelections {
  private val __photo = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image",
      possibleTypes = listOf(
        "Image"
      )
    ).selections(PhotoFieldsSelections.__root).build()
  )

  /**
   * photo is typed Image without notNull, so a user may have no photo, and the nested __photo
   * selections then have nothing to apply to.
   */
  private val __user = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "photo",
      type = Image.type
    ).selections(__photo).build()
  )

  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "user",
      type = User.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.__user_id
      ).value(CompiledVariable("id")).build()
    ))    .selections(__user).build()
  )
}
