/*
 * Describes a single GraphQL query that fetches one user's schedule by ID, so the Apollo runtime
 * can send it and parse the reply. The runtime takes the operation ID, name and document text from
 * the companion constants. It writes the id property as the $id variable through the variables
 * adapter, then reads the reply through the response adapter into Data. In Data, User carries the
 * typename and the UserScheduleFields fragment. rootField pairs the root Query type with the
 * generated selection tree that describes the reply's shape.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetUserScheduleQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetUserScheduleQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.UserScheduleFields
import com.apollographql.apollo.tornera.selections.GetUserScheduleQuerySelections

data class GetUserScheduleQuery(
  val id: String,
) : Query<GetUserScheduleQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Passes this instance to the variables adapter, which turns the id property into the $id
   * variable. withDefaultValues is passed through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit =
      GetUserScheduleQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  override fun adapter(): Adapter<Data> = GetUserScheduleQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name="data", type=com.apollographql.apollo.tornera.type.Query.type)  
      .selections(GetUserScheduleQuerySelections.__root).build()

  data class Data(
    val user: User,
  ) : Query.Data

  /**
   * userScheduleFields holds the fragment's schedule data (user_id and its start/end time and
   * day-of-week fragments) read from the same user object.
   */
  data class User(
    val __typename: String,
    val userScheduleFields: UserScheduleFields,
  )

  companion object {
    const val OPERATION_ID: String =
        "28d84c5919273dc7863bf21eab44e73228669c6ace77ff058f6be82ed15093f4"

    const val OPERATION_NAME: String = "getUserSchedule"
	
    /**
     * This is a getter rather than a const, so the string is returned on each access. The fragment
     * definition follows the operation in the same text so that the ...UserScheduleFields spread
     * can resolve.
     */
    val OPERATION_DOCUMENT: String
      get() = 
        "query getUserSchedule(\$id: ID!) { user(id: \$id) { __typename ...UserScheduleFields } }  fragment UserScheduleFields on User { schedule { user_id schedule_fragments { start_time end_time day_of_week } } }"
  }
}
