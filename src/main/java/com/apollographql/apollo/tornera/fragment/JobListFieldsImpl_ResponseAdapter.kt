/*
 * Converts JSON for a job list fragment to and from its Kotlin model using Apollo adapters.
 * JobListFields reads each recognised key into a nullable local, then checks the required ones
 * with missingField before building the model; toJson writes every field back in a fixed order.
 * Reservation, Service and Slot handle the nested objects. Service and Slot read only __typename,
 * rewind the reader and pass the same object to separate fragment adapters; on write, those
 * adapters add their fields into the same object.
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object JobListFieldsImpl_ResponseAdapter {
  object JobListFields : Adapter<com.apollographql.apollo.tornera.fragment.JobListFields> {
    /**
     * The position of each name in this list is the branch number in fromJson's when. For example,
     * selectName returning 3 means the key "end". Reordering the list without renumbering the
     * branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "startTimezone", "end", "endTimezone", "jobLeadUserCode", "jobDetailsLeadTime", "reservation", "service", "slots", "payoutStrategy", "reservationCode", "partnerCode", "marketplaceMatchExpiry")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.JobListFields {
      var _id: String? = null
      var _start: Int? = null
      var _startTimezone: String? = null
      var _end: Int? = null
      var _endTimezone: String? = null
      var _jobLeadUserCode: String? = null
      var _jobDetailsLeadTime: Int? = null
      var _reservation: com.apollographql.apollo.tornera.fragment.JobListFields.Reservation? = null
      var _service: com.apollographql.apollo.tornera.fragment.JobListFields.Service? = null
      var _slots: List<com.apollographql.apollo.tornera.fragment.JobListFields.Slot>? = null
      var _payoutStrategy: PricingStrategy? = null
      var _reservationCode: String? = null
      var _partnerCode: String? = null
      var _marketplaceMatchExpiry: String? = null
      // Any selectName result outside 0 to 13 ends the loop. The unordered keys are collected here
      // and validated only after the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each branch overwrites its local, so if a key appears twice, the last value read wins.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _start = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _startTimezone = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _end = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _endTimezone = StringAdapter.fromJson(reader, customScalarAdapters)
          // jobLeadUserCode and jobDetailsLeadTime are read with nullable adapters. They are also
          // never passed to missingField below, so JSON null and an absent key both leave them
          // null.
          5 -> _jobLeadUserCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _jobDetailsLeadTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Reservation uses plain obj(), which differs from Service and Slot below.
          7 -> _reservation = 
            Reservation.obj().fromJson(reader, customScalarAdapters)
          // Service and Slot use obj(true), unlike Reservation. Their fromJson calls rewind() and
          // reads the same object twice.
          8 -> _service = Service.obj(true).fromJson(reader, customScalarAdapters)
          // Each element of the slots array is decoded by the Slot adapter, in array order.
          9 -> _slots = Slot.obj(true).list().fromJson(reader, customScalarAdapters)
          10 -> _payoutStrategy = PricingStrategy_ResponseAdapter.fromJson(reader, customScalarAdapters)
          11 -> _reservationCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _partnerCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This field is read with StringAdapter.nullable() rather than NullableStringAdapter.
          // Both accept null, and it is not checked below.
          13 -> _marketplaceMatchExpiry = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Nine of the fourteen fields are required. Any that is still null here goes to missingField
      // with its JSON key. The five optional fields are passed straight into the constructor as
      // read.
      val id = _id ?: missingField(reader, "id")
      val start = _start ?: missingField(reader, "start")
      val startTimezone = _startTimezone ?: missingField(reader, "startTimezone")
      val end = _end ?: missingField(reader, "end")
      val endTimezone = _endTimezone ?: missingField(reader, "endTimezone")
      val reservation = _reservation ?: missingField(reader, "reservation")
      val service = _service ?: missingField(reader, "service")
      val slots = _slots ?: missingField(reader, "slots")
      val payoutStrategy = _payoutStrategy ?: missingField(reader, "payoutStrategy")
      return com.apollographql.apollo.tornera.fragment.JobListFields(
        id = id,
        start = start,
        startTimezone = startTimezone,
        end = end,
        endTimezone = endTimezone,
        jobLeadUserCode = _jobLeadUserCode,
        jobDetailsLeadTime = _jobDetailsLeadTime,
        reservation = reservation,
        service = service,
        slots = slots,
        payoutStrategy = payoutStrategy,
        reservationCode = _reservationCode,
        partnerCode = _partnerCode,
        marketplaceMatchExpiry = _marketplaceMatchExpiry
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, each with the adapter that fromJson
     * uses for it. All fourteen names are written, optional ones included, even when their value
     * is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.tornera.fragment.JobListFields) {
      // No beginObject or endObject appears here, so the surrounding object must be opened and
      // closed by whatever invokes this adapter.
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
      writer.name("reservation")
      Reservation.obj().toJson(writer, customScalarAdapters, value.reservation)
      writer.name("service")
      Service.obj(true).toJson(writer, customScalarAdapters, value.service)
      writer.name("slots")
      Slot.obj(true).list().toJson(writer, customScalarAdapters, value.slots)
      writer.name("payoutStrategy")
      PricingStrategy_ResponseAdapter.toJson(writer, customScalarAdapters, value.payoutStrategy)
      writer.name("reservationCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reservationCode)
      writer.name("partnerCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.partnerCode)
      writer.name("marketplaceMatchExpiry")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.marketplaceMatchExpiry)
    }
  }

  /**
   * Reads and writes a reservation object that carries only a required id. Any result other than 0
   * from selectName ends the loop.
   */
  object Reservation : Adapter<com.apollographql.apollo.tornera.fragment.JobListFields.Reservation> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.JobListFields.Reservation {
      var _id: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val id = _id ?: missingField(reader, "id")
      return com.apollographql.apollo.tornera.fragment.JobListFields.Reservation(
        id = id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.tornera.fragment.JobListFields.Reservation) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Service : Adapter<com.apollographql.apollo.tornera.fragment.JobListFields.Service> {
    /**
     * Only __typename is matched in the first pass. The service's other keys are read by
     * ServiceFields after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.JobListFields.Service {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      // rewind() returns the reader to the start of this same object, so ServiceFields starts from
      // the object's beginning and sees all of its keys, __typename included. This is why Service
      // is read through obj(true).
      val serviceFields = ServiceFieldsImpl_ResponseAdapter.ServiceFields.fromJson(reader, customScalarAdapters)

      // __typename is checked only after the fragment has been read. If it is absent, missingField
      // is reached after ServiceFields has finished parsing.
      return com.apollographql.apollo.tornera.fragment.JobListFields.Service(
        __typename = __typename ?: missingField(reader, "__typename"),
        serviceFields = serviceFields
      )
    }

    /**
     * __typename is written first, then ServiceFields writes its own keys into the same JSON
     * object, not under a nested key. This mirrors the two reads of the same object in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.tornera.fragment.JobListFields.Service) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ServiceFieldsImpl_ResponseAdapter.ServiceFields.toJson(writer, customScalarAdapters, value.serviceFields)
    }
  }

  object Slot : Adapter<com.apollographql.apollo.tornera.fragment.JobListFields.Slot> {
    /**
     * As in Service, only __typename is matched on the first pass; the slot's other keys are left
     * for JobSlotFields.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.JobListFields.Slot {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      // This second pass over the same slot object follows the rewind, mirroring how Service reads
      // ServiceFields.
      val jobSlotFields = JobSlotFieldsImpl_ResponseAdapter.JobSlotFields.fromJson(reader, customScalarAdapters)

      // A missing __typename is reported only after JobSlotFields has parsed the object.
      return com.apollographql.apollo.tornera.fragment.JobListFields.Slot(
        __typename = __typename ?: missingField(reader, "__typename"),
        jobSlotFields = jobSlotFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.tornera.fragment.JobListFields.Slot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // JobSlotFields writes its keys alongside __typename in the same slot object, matching the
      // rewind-based read above.
      JobSlotFieldsImpl_ResponseAdapter.JobSlotFields.toJson(writer, customScalarAdapters, value.jobSlotFields)
    }
  }
}
