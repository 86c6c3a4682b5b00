/*
 * Picks a small User subset for the UserSlotFields fragment: id, first and last name, phone and an
 * optional photo. These fields carry the same types and nullability as the matching ones in
 * UserFieldsSelections.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLID
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Image

/**
 * Compiled selections of the UserSlotFields fragment on User, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object UserSlotFieldsSelections {
  /**
   * This is a private copy of the photo subselection and matches the one in UserFieldsSelections.
   * Both point at PhotoFieldsSelections.__root, so the photo fields stay in step.
   */
  private val __photo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Image",
      possibleTypes = listOf("Image")
    ).selections(
      selections = PhotoFieldsSelections.__root
    ).build()
  )

  /**
   * id, firstName, lastName and phone are required; photo is the only field that may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "phone",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "photo",
      type = Image.type
    ).selections(
      selections = __photo
    ).build()
  )
}
