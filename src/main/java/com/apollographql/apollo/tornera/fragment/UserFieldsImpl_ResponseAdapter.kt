/*
 * Converts the user fragment's JSON response into UserFields objects and back, with one adapter
 * object for each selection set. Each fromJson walks an already opened JSON object with selectName
 * against its RESPONSE_NAMES list, keeps each known value in a local variable, and then checks the
 * required fields before it builds the model. Nested selections are read through obj() wrappers.
 * Where a selection spreads another fragment, the adapter reads __typename, rewinds the reader and
 * hands the same object to that fragment's adapter, which needs the buffered obj(true) wrapper.
 * toJson writes every field in RESPONSE_NAMES order, including null values of nullable fields.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * UserFields handles the fragment's own object, and the other nested objects handle the selections
 * it reaches through obj(); Coordinates is reached through Location.
 */
object UserFieldsImpl_ResponseAdapter {
  object UserFields : Adapter<com.apollographql.apollo.tornera.fragment.UserFields> {
    /**
     * A name's index in this list is its branch number in the when inside fromJson, so reordering
     * or inserting a name shifts every later branch; for example "marketCode" is index 7 and lands
     * in the NullableStringAdapter branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "firstName",
            "lastName",
            "phone",
            "email",
            "joined",
            "joinedTimezone",
            "marketCode",
            "admiralEffectiveDate",
            "admiralEndDate",
            "permissions",
            "photo",
            "address",
            "location",
            "statsV2",
            "payoutAccount",
            "skills",
            "status",
            "twilioAccessToken",
            "autoClaim",
            "type"
        )


    /**
     * Expects the reader to be inside the user object already, as the obj() wrappers arrange for
     * the nested adapters; it calls no beginObject or endObject itself, so opening and closing the
     * object is the caller's job.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.UserFields {
      // Every field starts as null, so after the loop a null means the key never appeared or a
      // nullable field held JSON null.
      var _id: kotlin.String? = null
      var _firstName: kotlin.String? = null
      var _lastName: kotlin.String? = null
      var _phone: kotlin.String? = null
      var _email: kotlin.String? = null
      var _joined: kotlin.Int? = null
      var _joinedTimezone: kotlin.String? = null
      var _marketCode: kotlin.String? = null
      var _admiralEffectiveDate: kotlin.String? = null
      var _admiralEndDate: kotlin.String? = null
      var _permissions: kotlin.collections.List<com.apollographql.apollo.tornera.fragment.UserFields.Permission?>? = null
      var _photo: com.apollographql.apollo.tornera.fragment.UserFields.Photo? = null
      var _address: com.apollographql.apollo.tornera.fragment.UserFields.Address? = null
      var _location: com.apollographql.apollo.tornera.fragment.UserFields.Location? = null
      var _statsV2: com.apollographql.apollo.tornera.fragment.UserFields.StatsV2? = null
      var _payoutAccount: com.apollographql.apollo.tornera.fragment.UserFields.PayoutAccount? = null
      var _skills: kotlin.collections.List<kotlin.String>? = null
      var _status: kotlin.String? = null
      var _twilioAccessToken: com.apollographql.apollo.tornera.fragment.UserFields.TwilioAccessToken? = null
      var _autoClaim: kotlin.Boolean? = null
      var _type: kotlin.String? = null
      // Runs once for each key that selectName matches, in the order the payload supplies them, so
      // key order in the JSON does not matter; if a key appears twice, the later value overwrites
      // the earlier one.
      while(true) {
        // Any result outside 0..20 takes the else branch, which ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _phone = StringAdapter.fromJson(reader, customScalarAdapters)
          // email, marketCode, autoClaim and type use the Nullable adapters, so a JSON null is
          // accepted, and none of them is checked after the loop.
          4 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // joined is read as an Int through IntAdapter and is one of the required fields checked
          // below.
          5 -> _joined = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _joinedTimezone = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _marketCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter.nullable() accepts null in the same way as NullableStringAdapter,
          // through a wrapper around the non-null adapter.
          8 -> _admiralEffectiveDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          9 -> _admiralEndDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          // Reads a required list whose entries may be null; each non-null entry is a Permission
          // object, opened and closed by obj() without buffering because Permission never rewinds.
          10 -> _permissions = Permission.obj().nullable().list().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole photo object so that Photo.fromJson can rewind and read it
          // a second time for the photo fragment; address, statsV2 and payoutAccount are buffered
          // for the same reason.
          11 -> _photo = Photo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          12 -> _address = Address.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Location itself does not rewind, so it stays unbuffered; its nested coordinates object
          // is the one that gets buffered.
          13 -> _location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          14 -> _statsV2 = StatsV2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          15 -> _payoutAccount = PayoutAccount.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The skills elements go through StringAdapter rather than a nullable adapter, unlike
          // the actions entries in Permission.
          16 -> _skills = StringAdapter.list().fromJson(reader, customScalarAdapters)
          17 -> _status = StringAdapter.fromJson(reader, customScalarAdapters)
          // The token object is required, so its obj() is not wrapped in nullable(), and a JSON
          // null here goes to the object adapter rather than producing null.
          18 -> _twilioAccessToken = TwilioAccessToken.obj().fromJson(reader, customScalarAdapters)
          19 -> _autoClaim = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          20 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws instead of returning, so each check that passes lets the compiler
      // treat that variable as non-null in the constructor call below. The checks run in this
      // order, so if both id and phone are absent, the error names id.
      if(_id == null) missingField(reader, "id")
      if(_firstName == null) missingField(reader, "firstName")
      if(_lastName == null) missingField(reader, "lastName")
      if(_phone == null) missingField(reader, "phone")
      if(_joined == null) missingField(reader, "joined")
      if(_joinedTimezone == null) missingField(reader, "joinedTimezone")
      if(_permissions == null) missingField(reader, "permissions")
      if(_skills == null) missingField(reader, "skills")
      if(_status == null) missingField(reader, "status")
      if(_twilioAccessToken == null) missingField(reader, "twilioAccessToken")

      // Fields without a check above, such as email or photo, may be passed as null here.
      return com.apollographql.apollo.tornera.fragment.UserFields(id = _id, firstName = _firstName, lastName = _lastName, phone =
          _phone
          , email = _email, joined = _joined, joinedTimezone = _joinedTimezone, marketCode =
          _marketCode
          , admiralEffectiveDate = _admiralEffectiveDate, admiralEndDate = _admiralEndDate,
          permissions = _permissions, photo = _photo, address = _address, location = _location,
          statsV2 = _statsV2, payoutAccount = _payoutAccount, skills = _skills, status =
          _status
          , twilioAccessToken = _twilioAccessToken, autoClaim = _autoClaim, type = _type)
    }

    /**
     * Writes only names and values; the surrounding beginObject and endObject come from the
     * caller, matching what fromJson expects. Every field is written, and a nullable field whose
     * value is null is written as null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.UserFields,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("phone")
      StringAdapter.toJson(writer, customScalarAdapters, value.phone)

      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)

      writer.name("joined")
      IntAdapter.toJson(writer, customScalarAdapters, value.joined)

      writer.name("joinedTimezone")
      StringAdapter.toJson(writer, customScalarAdapters, value.joinedTimezone)

      writer.name("marketCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.marketCode)

      writer.name("admiralEffectiveDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.admiralEffectiveDate)

      writer.name("admiralEndDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.admiralEndDate)

      // Uses the same wrapper chain as the read of permissions, so the list itself must be present
      // while its entries may be null.
      writer.name("permissions")
      Permission.obj().nullable().list().toJson(writer,
          customScalarAdapters, value.permissions)

      writer.name("photo")
      // The wrapper chains here mirror those in fromJson, so reading and writing agree on which
      // fields may be null.
      Photo.obj(true).nullable().toJson(writer, customScalarAdapters, value.photo)

      writer.name("address")
      Address.obj(true).nullable().toJson(writer, customScalarAdapters, value.address)

      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters,
          value.location)

      writer.name("statsV2")
      StatsV2.obj(true).nullable().toJson(writer, customScalarAdapters, value.statsV2)

      writer.name("payoutAccount")
      PayoutAccount.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.payoutAccount)

      writer.name("skills")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.skills)

      writer.name("status")
      StringAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("twilioAccessToken")
      // No nullable() wrapper, which matches the required token object on the read side.
      TwilioAccessToken.obj().toJson(writer, customScalarAdapters,
          value.twilioAccessToken)

      writer.name("autoClaim")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.autoClaim)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads one permission entry; resource and actions are both required keys, though entries inside
   * actions may be null.
   */
  object Permission : Adapter<com.apollographql.apollo.tornera.fragment.UserFields.Permission> {
    val RESPONSE_NAMES: List<String> = listOf(
            "resource",
            "actions"
        )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.UserFields.Permission {
      var _resource: kotlin.String? = null
      var _actions: kotlin.collections.List<kotlin.String?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _resource = StringAdapter.fromJson(reader, customScalarAdapters)
          // Because the entries use NullableStringAdapter, ["read", null] is kept as a two-element
          // list whose second entry is null.
          1 -> _actions = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if(_resource == null) missingField(reader, "resource")
      if(_actions == null) missingField(reader, "actions")

      return com.apollographql.apollo.tornera.fragment.UserFields.Permission(resource = _resource, actions = _actions)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.UserFields.Permission,
    ) {
      writer.name("resource")
      StringAdapter.toJson(writer, customScalarAdapters, value.resource)

      writer.name("actions")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters,
          value.actions)
    }
  }

  /**
   * Reads __typename directly and everything else through the photo fragment's adapter. It needs a
   * reader that can rewind, which the obj(true) wrapper used for photo provides.
   */
  object Photo : Adapter<com.apollographql.apollo.tornera.fragment.UserFields.Photo> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.UserFields.Photo {
      var _TYPENAME_: kotlin.String? = null
      // This first pass picks out only __typename; other keys have no branch here and are left for
      // the fragment pass.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _TYPENAME_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The let block runs whether or not __typename was found; it serves only as a scope, and the
      // return inside it ends fromJson.
      _TYPENAME_.let {
        // Moves the reader back to the start of the same object so that PhotoFields sees every
        // member again; without it, the fragment read would begin where the first pass ended.
        reader.rewind()
        val _photoFields = PhotoFieldsImpl_ResponseAdapter.PhotoFields.fromJson(reader,
            customScalarAdapters)
        // This check runs only after PhotoFields has parsed the object, so a missing __typename
        // still raises an error, but only after the fragment read.
        if(_TYPENAME_ == null) missingField(reader, "__typename")
        return com.apollographql.apollo.tornera.fragment.UserFields.Photo(__typename = _TYPENAME_, photoFields = _photoFields)
      }
    }

    /**
     * Writes __typename and then lets PhotoFields write its members into the same open object, so
     * the output is one flat object rather than a nested one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.UserFields.Photo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PhotoFieldsImpl_ResponseAdapter.PhotoFields.toJson(writer, customScalarAdapters,
          value.photoFields)
    }
  }

  /**
   * Uses the same two-pass pattern as Photo, with AddressFields as the fragment adapter, and
   * depends on the buffered obj(true) wrapper used for address.
   */
  object Address : Adapter<com.apollographql.apollo.tornera.fragment.UserFields.Address> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.UserFields.Address {
      var _TYPENAME_: kotlin.String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _TYPENAME_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Runs whether or not __typename was read; the null check comes after AddressFields has
      // consumed the rewound object.
      _TYPENAME_.let {
        reader.rewind()
        val _addressFields = AddressFieldsImpl_ResponseAdapter.AddressFields.fromJson(reader,
            customScalarAdapters)
        if(_TYPENAME_ == null) missingField(reader, "__typename")
        return com.apollographql.apollo.tornera.fragment.UserFields.Address(__typename = _TYPENAME_, addressFields = _addressFields)
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.UserFields.Address,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AddressFieldsImpl_ResponseAdapter.AddressFields.toJson(writer, customScalarAdapters,
          value.addressFields)
    }
  }

  /**
   * A plain selection with one required member; it neither reads a fragment nor rewinds.
   */
  object Location : Adapter<com.apollographql.apollo.tornera.fragment.UserFields.Location> {
    val RESPONSE_NAMES: List<String> = listOf(
            "coordinates"
        )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.UserFields.Location {
      var _coordinates: com.apollographql.apollo.tornera.fragment.UserFields.Coordinates? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // coordinates is required, and obj(true) buffers it because Coordinates rewinds to read
          // its fragment.
          0 -> _coordinates = Coordinates.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if(_coordinates == null) missingField(reader, "coordinates")

      return com.apollographql.apollo.tornera.fragment.UserFields.Location(coordinates = _coordinates)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.UserFields.Location,
    ) {
      writer.name("coordinates")
      Coordinates.obj(true).toJson(writer, customScalarAdapters, value.coordinates)
    }
  }

  /**
   * Uses the same two-pass pattern as Photo, delegating to CoordinateFields; it depends on the
   * obj(true) wrapper that Location uses for coordinates.
   */
  object Coordinates : Adapter<com.apollographql.apollo.tornera.fragment.UserFields.Coordinates> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.UserFields.Coordinates {
      var _TYPENAME_: kotlin.String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _TYPENAME_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      _TYPENAME_.let {
        // Returns to the start of the buffered coordinates object so that CoordinateFields reads
        // it from its first member.
        reader.rewind()
        val _coordinateFields = CoordinateFieldsImpl_ResponseAdapter.CoordinateFields.fromJson(reader,
            customScalarAdapters)
        if(_TYPENAME_ == null) missingField(reader, "__typename")
        return com.apollographql.apollo.tornera.fragment.UserFields.Coordinates(__typename = _TYPENAME_, coordinateFields =
            _coordinateFields)
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.UserFields.Coordinates,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CoordinateFieldsImpl_ResponseAdapter.CoordinateFields.toJson(writer, customScalarAdapters,
          value.coordinateFields)
    }
  }

  /**
   * Uses the same two-pass pattern as Photo, but its fragment adapter is WorkerStatsFields, and
   * the result stores that adapter's output in workerStatsFields.
   */
  object StatsV2 : Adapter<com.apollographql.apollo.tornera.fragment.UserFields.StatsV2> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.UserFields.StatsV2 {
      var _TYPENAME_: kotlin.String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _TYPENAME_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      _TYPENAME_.let {
        reader.rewind()
        val _workerStatsFields = WorkerStatsFieldsImpl_ResponseAdapter.WorkerStatsFields.fromJson(reader,
            customScalarAdapters)
        if(_TYPENAME_ == null) missingField(reader, "__typename")
        return com.apollographql.apollo.tornera.fragment.UserFields.StatsV2(__typename = _TYPENAME_, workerStatsFields = _workerStatsFields)
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.UserFields.StatsV2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // WorkerStatsFields writes its members into the object that already holds __typename,
      // keeping the output flat.
      WorkerStatsFieldsImpl_ResponseAdapter.WorkerStatsFields.toJson(writer,
          customScalarAdapters, value.workerStatsFields)
    }
  }

  /**
   * Uses the same two-pass pattern as Photo, delegating to PayoutAccountFields; the payoutAccount
   * field reads it through obj(true) so that the rewind works.
   */
  object PayoutAccount : Adapter<com.apollographql.apollo.tornera.fragment.UserFields.PayoutAccount> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.UserFields.PayoutAccount {
      var _TYPENAME_: kotlin.String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _TYPENAME_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      _TYPENAME_.let {
        reader.rewind()
        val _payoutAccountFields =
            PayoutAccountFieldsImpl_ResponseAdapter.PayoutAccountFields.fromJson(reader,
            customScalarAdapters)
        // Checked only after PayoutAccountFields has read the object, so a missing __typename
        // fails after the fragment read.
        if(_TYPENAME_ == null) missingField(reader, "__typename")
        return com.apollographql.apollo.tornera.fragment.UserFields.PayoutAccount(__typename = _TYPENAME_, payoutAccountFields =
            _payoutAccountFields)
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.UserFields.PayoutAccount,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PayoutAccountFieldsImpl_ResponseAdapter.PayoutAccountFields.toJson(writer,
          customScalarAdapters, value.payoutAccountFields)
    }
  }

  /**
   * Reads the token object, whose only member, token, is a required string; toJson writes it back
   * under the same name.
   */
  object TwilioAccessToken : Adapter<com.apollographql.apollo.tornera.fragment.UserFields.TwilioAccessToken> {
    val RESPONSE_NAMES: List<String> = listOf(
            "token"
        )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.UserFields.TwilioAccessToken {
      var _token: kotlin.String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent token key raises an error here; because missingField throws, _token is non-null
      // in the constructor call below.
      if(_token == null) missingField(reader, "token")

      return com.apollographql.apollo.tornera.fragment.UserFields.TwilioAccessToken(token = _token)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.UserFields.TwilioAccessToken,
    ) {
      writer.name("token")
      StringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }
}
