/*
 * Converts job data between its JSON response form and the JobFields fragment model, in both
 * directions, using the Apollo runtime. The outer adapter reads the job's scalar fields itself and
 * hands each nested object to a small adapter: Location, Service, Slot and Reservation, plus
 * Contract when it is not null. Each nested adapter reads only __typename, rewinds the reader and
 * lets a separate fragment adapter read the whole object again. That is why JobFields reads all
 * five of them through obj(true), which buffers the object so a rewind is possible. Writing
 * follows the same path in reverse: the nested adapters add their fragment fields to the object
 * opened around them.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.type.PricingStrategy
import com.apollographql.apollo.tornera.type.adapter.PricingStrategy_ResponseAdapter

/**
 * Groups one adapter per object type in the fragment. None of them keeps mutable state, so the
 * same instances can serve every call.
 */
object JobFieldsImpl_ResponseAdapter {
  object JobFields : Adapter<com.apollographql.apollo.tornera.fragment.JobFields> {
    /**
     * Order matters here. fromJson maps each position in this list to one branch of its when, so
     * inserting or reordering a name without renumbering those branches would store values in the
     * wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "start",
      "startTimezone",
      "end",
      "endTimezone",
      "jobLeadUserCode",
      "jobDetailsLeadTime",
      "locations",
      "service",
      "slots",
      "reservation",
      "payoutStrategy",
      "reservationCode",
      "partnerCode",
      "contract",
      "marketplaceMatchExpiry",
      "workers"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.JobFields {
      // Every field starts as null. After the loop, null means the key never appeared or, for the
      // nullable fields, that it carried a JSON null.
      var id: String? = null
      var start: Int? = null
      var startTimezone: String? = null
      var end: Int? = null
      var endTimezone: String? = null
      var jobLeadUserCode: String? = null
      var jobDetailsLeadTime: Int? = null
      var locations: List<com.apollographql.apollo.tornera.fragment.JobFields.Location>? = null
      var service: com.apollographql.apollo.tornera.fragment.JobFields.Service? = null
      var slots: List<com.apollographql.apollo.tornera.fragment.JobFields.Slot>? = null
      var reservation: com.apollographql.apollo.tornera.fragment.JobFields.Reservation? = null
      var payoutStrategy: PricingStrategy? = null
      var reservationCode: String? = null
      var partnerCode: String? = null
      var contract: com.apollographql.apollo.tornera.fragment.JobFields.Contract? = null
      var marketplaceMatchExpiry: String? = null
      var workers: Int? = null

      // Loops until selectName gives a result with no branch below. Each result from 0 to 16 is a
      // position in RESPONSE_NAMES. Fields may arrive in any order, and a key that appears twice
      // keeps its later value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> start = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> startTimezone = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> endTimezone = StringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable adapters accept a JSON null. The plain StringAdapter and IntAdapter used
          // above are for fields the model holds as non-null.
          5 -> jobLeadUserCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> jobDetailsLeadTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each list element so that Location.fromJson can call reader.rewind()
          // and read that element a second time.
          7 -> locations = Location.obj(true).list().fromJson(reader, customScalarAdapters)
          8 -> service = Service.obj(true).fromJson(reader, customScalarAdapters)
          9 -> slots = Slot.obj(true).list().fromJson(reader, customScalarAdapters)
          10 -> reservation = Reservation.obj(true).fromJson(reader, customScalarAdapters)
          11 -> payoutStrategy = PricingStrategy_ResponseAdapter.fromJson(reader, customScalarAdapters)
          12 -> reservationCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> partnerCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike service and reservation, contract may be a JSON null. In that case nullable()
          // returns null without calling Contract.fromJson.
          14 -> contract = Contract.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Has the same effect as NullableStringAdapter, written through the generic nullable()
          // wrapper instead.
          15 -> marketplaceMatchExpiry = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          16 -> workers = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any required field still null here makes missingField throw for that field name, so the
      // adapter never builds a partial object. The six nullable fields simply stay null. Example:
      // a response whose keys include everything except workers throws at the workers line. One
      // with "jobLeadUserCode": null and every required key present yields jobLeadUserCode = null.
      return com.apollographql.apollo.tornera.fragment.JobFields(
        id = id ?: missingField(reader, "id"),
        start = start ?: missingField(reader, "start"),
        startTimezone = startTimezone ?: missingField(reader, "startTimezone"),
        end = end ?: missingField(reader, "end"),
        endTimezone = endTimezone ?: missingField(reader, "endTimezone"),
        jobLeadUserCode = jobLeadUserCode,
        jobDetailsLeadTime = jobDetailsLeadTime,
        locations = locations ?: missingField(reader, "locations"),
        service = service ?: missingField(reader, "service"),
        slots = slots ?: missingField(reader, "slots"),
        reservation = reservation ?: missingField(reader, "reservation"),
        payoutStrategy = payoutStrategy ?: missingField(reader, "payoutStrategy"),
        reservationCode = reservationCode,
        partnerCode = partnerCode,
        contract = contract,
        marketplaceMatchExpiry = marketplaceMatchExpiry,
        workers = workers ?: missingField(reader, "workers")
      )
    }

    /**
     * Writes the seventeen fields in RESPONSE_NAMES order but never begins or ends an object
     * itself, so the caller must already have opened one on the writer.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.JobFields
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("start")
      IntAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("startTimezone")
      StringAdapter.toJson(writer, customScalarAdapters, value.startTimezone)

      writer.name("end")
      IntAdapter.toJson(writer, customScalarAdapters, value.end)

      writer.name("endTimezone")
      StringAdapter.toJson(writer, customScalarAdapters, value.endTimezone)

      writer.name("jobLeadUserCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.jobLeadUserCode)

      writer.name("jobDetailsLeadTime")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.jobDetailsLeadTime)

      writer.name("locations")
      // Each location goes through obj(true), which opens an object around Location.toJson. The
      // location's __typename and its fragment fields therefore land in the same JSON object.
      Location.obj(true).list().toJson(writer, customScalarAdapters, value.locations)

      writer.name("service")
      Service.obj(true).toJson(writer, customScalarAdapters, value.service)

      writer.name("slots")
      Slot.obj(true).list().toJson(writer, customScalarAdapters, value.slots)

      writer.name("reservation")
      Reservation.obj(true).toJson(writer, customScalarAdapters, value.reservation)

      writer.name("payoutStrategy")
      PricingStrategy_ResponseAdapter.toJson(writer, customScalarAdapters, value.payoutStrategy)

      writer.name("reservationCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reservationCode)

      writer.name("partnerCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.partnerCode)

      writer.name("contract")
      // nullable() writes a null contract as JSON null. Otherwise obj writes the object through
      // Contract.toJson.
      Contract.obj(true).nullable().toJson(writer, customScalarAdapters, value.contract)

      writer.name("marketplaceMatchExpiry")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.marketplaceMatchExpiry)

      writer.name("workers")
      IntAdapter.toJson(writer, customScalarAdapters, value.workers)
    }
  }

  /**
   * Reads and writes a contract object whose data is split between two parts: the __typename held
   * here and a ContractFields value produced by another adapter.
   */
  object Contract : Adapter<com.apollographql.apollo.tornera.fragment.JobFields.Contract> {
    /**
     * Only __typename is matched in this pass. The rest of the object is read by
     * ContractFieldsImpl_ResponseAdapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.JobFields.Contract {
      var __typename: String? = null

      // This first pass ends at the first result without a branch. Anything it moved past is read
      // again after the rewind, so no data is lost.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Runs on the rewound reader, so it sees the full contract object. This works only because
      // JobFields reads contracts through obj(true).
      val contractFields = ContractFieldsImpl_ResponseAdapter.ContractFields.fromJson(reader,
          customScalarAdapters)

      // __typename is required. A contract object without it throws here, even though the fragment
      // adapter has already finished reading.
      return com.apollographql.apollo.tornera.fragment.JobFields.Contract(
        __typename = __typename ?: missingField(reader, "__typename"),
        contractFields = contractFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.JobFields.Contract
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same object right after __typename, with no field
      // name or nested object of their own.
      ContractFieldsImpl_ResponseAdapter.ContractFields.toJson(writer, customScalarAdapters, value.contractFields)
    }
  }

  /**
   * Follows the same two-pass pattern as Contract and is applied to every element of the locations
   * list.
   */
  object Location : Adapter<com.apollographql.apollo.tornera.fragment.JobFields.Location> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.JobFields.Location {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // The reader is positioned at the start of this one location, not of the whole job, so the
      // fragment adapter cannot see sibling fields.
      val locationFields = LocationFieldsImpl_ResponseAdapter.LocationFields.fromJson(reader,
          customScalarAdapters)

      return com.apollographql.apollo.tornera.fragment.JobFields.Location(
        __typename = __typename ?: missingField(reader, "__typename"),
        locationFields = locationFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.JobFields.Location
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the location fragment's fields after __typename inside the object that obj()
      // opened in JobFields.toJson.
      LocationFieldsImpl_ResponseAdapter.LocationFields.toJson(writer, customScalarAdapters, value.locationFields)
    }
  }

  /**
   * Follows the Contract pattern but is read without nullable(), matching the non-null service
   * field in JobFields.
   */
  object Service : Adapter<com.apollographql.apollo.tornera.fragment.JobFields.Service> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.JobFields.Service {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Receives the buffered service object from its start, so this call sees __typename as well
      // as the service's other keys.
      val serviceFields = ServiceFieldsImpl_ResponseAdapter.ServiceFields.fromJson(reader,
          customScalarAdapters)

      return com.apollographql.apollo.tornera.fragment.JobFields.Service(
        __typename = __typename ?: missingField(reader, "__typename"),
        serviceFields = serviceFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.JobFields.Service
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The service output object carries __typename first, followed by whatever ServiceFields
      // writes.
      ServiceFieldsImpl_ResponseAdapter.ServiceFields.toJson(writer, customScalarAdapters, value.serviceFields)
    }
  }

  /**
   * Handles one element of the slots list. Each slot is buffered on its own by obj(true), so a
   * rewind returns to that slot only.
   */
  object Slot : Adapter<com.apollographql.apollo.tornera.fragment.JobFields.Slot> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.JobFields.Slot {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Reads the rewound slot object in full. The first pass above has recorded only __typename.
      val jobSlotFields = JobSlotFieldsImpl_ResponseAdapter.JobSlotFields.fromJson(reader,
          customScalarAdapters)

      return com.apollographql.apollo.tornera.fragment.JobFields.Slot(
        __typename = __typename ?: missingField(reader, "__typename"),
        jobSlotFields = jobSlotFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.JobFields.Slot
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Slot fragment fields are written after __typename into the object already opened for this
      // element.
      JobSlotFieldsImpl_ResponseAdapter.JobSlotFields.toJson(writer, customScalarAdapters, value.jobSlotFields)
    }
  }

  /**
   * Follows the same two-pass pattern as Contract. JobFields calls it without nullable(), as it
   * does for Service.
   */
  object Reservation : Adapter<com.apollographql.apollo.tornera.fragment.JobFields.Reservation> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.JobFields.Reservation {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Starts from the beginning of the buffered reservation object, so it reads every key,
      // __typename included.
      val reservationFields = ReservationFieldsImpl_ResponseAdapter.ReservationFields.fromJson(reader,
          customScalarAdapters)

      return com.apollographql.apollo.tornera.fragment.JobFields.Reservation(
        __typename = __typename ?: missingField(reader, "__typename"),
        reservationFields = reservationFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.JobFields.Reservation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the reservation fragment's fields into the object obj() opened, after __typename,
      // so the output object carries both parts.
      ReservationFieldsImpl_ResponseAdapter.ReservationFields.toJson(writer, customScalarAdapters,
          value.reservationFields)
    }
  }
}
