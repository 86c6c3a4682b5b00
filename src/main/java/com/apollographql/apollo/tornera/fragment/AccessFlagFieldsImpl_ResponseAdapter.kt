/*
 * Reads and writes the AccessFlagFields fragment as a flat set of four keys inside an already
 * opened JSON object. fromJson fills each value from its matching key and stops once selectName no
 * longer maps to a known index. No key is required, so an absent key and an explicit null both
 * give null. toJson always writes all four keys, so a key absent on input comes back as an
 * explicit null on output.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "LocalVariableName",
    "RemoveRedundantQualifierName")
object AccessFlagFieldsImpl_ResponseAdapter {
  object AccessFlagFields : Adapter<com.apollographql.apollo.tornera.fragment.AccessFlagFields> {
    /**
     * Positions in this list are the indices matched by fromJson's when branches. Reordering the
     * list without changing those branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("elevator", "elevatorReserved", "longWalkToTruck",
        "stairs")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.AccessFlagFields {
      var elevator: Boolean? = null
      var elevatorReserved: Boolean? = null
      var longWalkToTruck: Boolean? = null
      var stairs: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> elevator = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> elevatorReserved =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> longWalkToTruck =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> stairs = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.apollographql.apollo.tornera.fragment.AccessFlagFields(
          elevator = elevator,
          elevatorReserved = elevatorReserved,
          longWalkToTruck = longWalkToTruck,
          stairs = stairs
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.AccessFlagFields
    ) {
      writer.name("elevator")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.elevator)

      writer.name("elevatorReserved")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.elevatorReserved)

      writer.name("longWalkToTruck")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.longWalkToTruck)

      // stairs is an integer, so it goes through NullableIntAdapter rather than the boolean
      // adapter used for the three flags.
      writer.name("stairs")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.stairs)
    }
  }
}
