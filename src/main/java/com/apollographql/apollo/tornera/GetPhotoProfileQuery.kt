/*
 * Builds a GraphQL query that looks up a user's profile photo by id, following Apollo's Query
 * contract. The variables adapter writes id, the response adapter produces Data, and rootField()
 * carries the compiled selections for the root Query type.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetPhotoProfileQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetPhotoProfileQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.PhotoFields
import com.apollographql.apollo.tornera.selections.GetPhotoProfileQuerySelections

/**
 * Data-class equality means two queries with the same id compare equal; the id is sent as the
 * GraphQL ID! variable.
 */
data class GetPhotoProfileQuery(
  val id: String
) : Query<GetPhotoProfileQuery.Data> {
  data class Data(
    val user: User
  ) : Query.Data

  /**
   * photo is nullable, so a user without a photo still parses with photo left null, while user
   * itself is declared non-null in Data.
   */
  data class User(
    val photo: Photo?
  )

  /**
   * Wraps the PhotoFields fragment, which selects id and url on the Image type, next to the
   * returned __typename.
   */
  data class Photo(
    val __typename: String,
    val photoFields: PhotoFields
  )

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    GetPhotoProfileQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetPhotoProfileQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetPhotoProfileQuerySelections.__root)
    .build()

  companion object {
    const val OPERATION_ID: String = "e5ed78625104853ce7f3df20682304fb1900b06dab1b311e0b8f0f228930be8d"

    const val OPERATION_NAME: String = "getPhotoProfile"

    val OPERATION_DOCUMENT: String
      get() = "query getPhotoProfile(${'$'}id: ID!) { user(id: ${'$'}id) { photo { __typename ...PhotoFields } } }  fragment PhotoFields on Image { id url }"
  }
}
