/*
 * Describes the getAvailability query. from and to are its variables, and serializeVariables
 * passes them to the variables adapter. adapter() parses the reply into Data as a list of
 * Availability entries, each keeping its AvailabilityFields. Both bounds are plain strings, and
 * nothing here checks their format. Because this is a data class, instances with equal from and to
 * are equal.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetAvailabilityQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetAvailabilityQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.AvailabilityFields
import com.apollographql.apollo.tornera.selections.GetAvailabilityQuerySelections

/**
 * Reads the worker's availability blocks between from and to.
 */
data class GetAvailabilityQuery(
  val from: String,
  val to: String
) : Query<GetAvailabilityQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole instance, and withDefaultValues is forwarded unchanged.
    GetAvailabilityQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = GetAvailabilityQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetAvailabilityQuerySelections.__root)
    .build()

  /**
   * The list and its elements are declared non-null, so Data never holds a null list or a null
   * entry.
   */
  data class Data(
    val availability: List<Availability>
  ) : Query.Data

  /**
   * __typename sits beside the AvailabilityFields spread, whose fields live in availabilityFields.
   */
  data class Availability(
    val __typename: String,
    val availabilityFields: AvailabilityFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "239abd54491a77ad021698b8b682d7d95f3e067f79d67cedb93ca08bebd71b6b"

    /**
     * from and to are both String!. AvailabilityFields selects only leaf fields, so it is the only
     * fragment appended.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getAvailability(${'$'}from: String!, ${'$'}to: String!) { availability(from: ${'$'}from, to: ${'$'}to) { __typename ...AvailabilityFields } }  fragment AvailabilityFields on Availability { id startsAt startTimezone endsAt endTimezone available submitted quantity blackout }"

    /**
     * Must equal the name after query in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "getAvailability"
  }
}
