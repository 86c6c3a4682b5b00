/*
 * Converts the reservation fragment between JSON and its Kotlin data classes, with one adapter
 * object per nested type. ReservationFields reads the top-level object and hands the customer and
 * each job to Customer and Job, and Job in turn hands each slot to Slot and its service to
 * Service. Customer and Slot read only __typename themselves, then rewind and pass the same object
 * to a separate fragment adapter, so every use of them here wraps them with obj(true) to keep the
 * object buffered. Each fromJson collects fields, in whatever order they arrive, into nullable
 * locals and checks the required ones only after the loop ends, while each toJson writes fields in
 * a fixed order.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.type.ReservationStatus
import com.apollographql.apollo.tornera.type.adapter.ReservationStatus_ResponseAdapter

object ReservationFieldsImpl_ResponseAdapter {
  object Job : Adapter<com.apollographql.apollo.tornera.fragment.ReservationFields.Job> {
    /**
     * A name's position in this list is the index selectName returns and the when branches below
     * match; for example, the key "end" yields 3 and is read with IntAdapter, so reordering the
     * list without the branches would read fields with the wrong adapters.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "start", "startTimezone", "end", "endTimezone", "slots", "service")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.ReservationFields.Job {
      // Locals start as null so the checks after the loop can tell which keys never appeared.
      var _id: String? = null
      var start: Int? = null
      var startTimezone: String? = null
      var end: Int? = null
      var endTimezone: String? = null
      var slots: List<com.apollographql.apollo.tornera.fragment.ReservationFields.Slot>? = null
      var service: com.apollographql.apollo.tornera.fragment.ReservationFields.Service? = null
      // Keys are taken in whatever order the JSON gives them, and the loop ends once selectName
      // returns an index no branch matches, which the else branch treats as the end of the object.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> start = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> startTimezone = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> end = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> endTimezone = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each slot object, which Slot.fromJson needs because it rewinds the
          // reader and reads the same object a second time.
          5 -> slots = Slot.obj(true).list().fromJson(reader, customScalarAdapters)
          6 -> service = Service.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField returns Nothing (Slot uses it after ?:), so each check either throws or lets
      // Kotlin smart-cast the local to non-null for the constructor call below.
      if (_id == null) {
        missingField(reader, "id")
      }
      if (start == null) {
        missingField(reader, "start")
      }
      if (startTimezone == null) {
        missingField(reader, "startTimezone")
      }
      if (end == null) {
        missingField(reader, "end")
      }
      if (endTimezone == null) {
        missingField(reader, "endTimezone")
      }
      if (slots == null) {
        missingField(reader, "slots")
      }
      if (service == null) {
        missingField(reader, "service")
      }
      return com.apollographql.apollo.tornera.fragment.ReservationFields.Job(
        id = _id,
        start = start,
        startTimezone = startTimezone,
        end = end,
        endTimezone = endTimezone,
        slots = slots,
        service = service
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.apollographql.apollo.tornera.fragment.ReservationFields.Job) {
      // Fields go out in a fixed order with no beginObject or endObject here, so whoever calls
      // this must open and close the enclosing object.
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

      writer.name("slots")
      Slot.obj(true).list().toJson(writer, customScalarAdapters, value.slots)

      writer.name("service")
      Service.obj().toJson(writer, customScalarAdapters, value.service)
    }
  }

  /**
   * The service object holds only id and is never rewound, so Job wraps this adapter with plain
   * obj() and no buffering.
   */
  object Service : Adapter<com.apollographql.apollo.tornera.fragment.ReservationFields.Service> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.ReservationFields.Service {
      var _id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (_id == null) {
        missingField(reader, "id")
      }
      return com.apollographql.apollo.tornera.fragment.ReservationFields.Service(
        id = _id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.apollographql.apollo.tornera.fragment.ReservationFields.Service) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  object Slot : Adapter<com.apollographql.apollo.tornera.fragment.ReservationFields.Slot> {
    /**
     * Only __typename is read directly, and every other field of the slot comes from the
     * JobSlotFields fragment after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.ReservationFields.Slot {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding works only on a buffered object, which is why Job wraps Slot with obj(true) in
      // both fromJson and toJson.
      reader.rewind()
      // The fragment fields are read from the same object, so the reader is rewound first.
      val jobSlotFields = JobSlotFieldsImpl_ResponseAdapter.JobSlotFields.fromJson(reader, customScalarAdapters)
      // __typename is checked only here, so a missing type name is reported after the fragment
      // adapter has already read the object.
      return com.apollographql.apollo.tornera.fragment.ReservationFields.Slot(
        __typename ?: missingField(reader, "__typename"),
        jobSlotFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.apollographql.apollo.tornera.fragment.ReservationFields.Slot) {
      // The fragment adapter writes its fields straight after __typename into the same object, so
      // both end up in one JSON object, matching how they were read.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JobSlotFieldsImpl_ResponseAdapter.JobSlotFields.toJson(writer, customScalarAdapters, value.jobSlotFields)
    }
  }

  /**
   * Follows the same pattern as Slot, except that the remaining fields come from the
   * CustomerFields fragment, and ReservationFields wraps this adapter with obj(true) so the rewind
   * can work.
   */
  object Customer : Adapter<com.apollographql.apollo.tornera.fragment.ReservationFields.Customer> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.ReservationFields.Customer {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      // The fragment fields are read from the same object, so the reader is rewound first.
      val customerFields = CustomerFieldsImpl_ResponseAdapter.CustomerFields.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.tornera.fragment.ReservationFields.Customer(
        __typename ?: missingField(reader, "__typename"),
        customerFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.apollographql.apollo.tornera.fragment.ReservationFields.Customer) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CustomerFieldsImpl_ResponseAdapter.CustomerFields.toJson(writer, customScalarAdapters, value.customerFields)
    }
  }

  object ReservationFields : Adapter<com.apollographql.apollo.tornera.fragment.ReservationFields> {
    /**
     * Index order must match the when branches in fromJson; for example, "jobs" is index 3 and is
     * read through the nullable list adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "customer", "status", "jobs", "notes",
        "longDistance")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.ReservationFields {
      var _id: String? = null
      var customer: com.apollographql.apollo.tornera.fragment.ReservationFields.Customer? = null
      var status: ReservationStatus? = null
      var jobs: List<com.apollographql.apollo.tornera.fragment.ReservationFields.Job>? = null
      var notes: String? = null
      var longDistance: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> customer = Customer.obj(true).fromJson(reader, customScalarAdapters)
          2 -> status = ReservationStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // With nullable(), a JSON null gives a null list, and jobs is the only field with no
          // missingField check below, so a missing "jobs" key also leaves it null.
          3 -> jobs = Job.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> notes = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> longDistance = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (_id == null) {
        missingField(reader, "id")
      }
      if (customer == null) {
        missingField(reader, "customer")
      }
      if (status == null) {
        missingField(reader, "status")
      }
      if (notes == null) {
        missingField(reader, "notes")
      }
      if (longDistance == null) {
        missingField(reader, "longDistance")
      }
      return com.apollographql.apollo.tornera.fragment.ReservationFields(
        id = _id,
        customer = customer,
        status = status,
        jobs = jobs,
        notes = notes,
        longDistance = longDistance
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.apollographql.apollo.tornera.fragment.ReservationFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("customer")
      Customer.obj(true).toJson(writer, customScalarAdapters, value.customer)

      writer.name("status")
      ReservationStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("jobs")
      Job.obj().list().nullable().toJson(writer, customScalarAdapters, value.jobs)

      writer.name("notes")
      StringAdapter.toJson(writer, customScalarAdapters, value.notes)

      writer.name("longDistance")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.longDistance)
    }
  }
}
