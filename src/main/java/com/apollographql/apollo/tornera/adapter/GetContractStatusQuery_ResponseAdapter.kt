/*
 * Converts the GetContractStatusQuery JSON response into nested Kotlin classes and back, with one
 * adapter object per level: Data holds job, Job holds contract, and Contract holds
 * contract_approved. Each fromJson loops over the keys of its object, hands a nested object to the
 * next adapter through obj(), and builds its class from what it collected. Each toJson writes the
 * same keys in the same nesting. Only job is required; contract and contract_approved may be null.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.GetContractStatusQuery

object GetContractStatusQuery_ResponseAdapter {
  object Data : Adapter<GetContractStatusQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("job")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContractStatusQuery.Data {
      var _job: GetContractStatusQuery.Job? = null

      // The loop reads keys until selectName returns something other than 0, which is the index of
      // "job" in RESPONSE_NAMES. If job appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _job = Job.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the job key is absent, _job stays null, so missingField is called instead of building
      // Data with a null job.
      return GetContractStatusQuery.Data(
        job = _job ?: missingField(reader, "job")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetContractStatusQuery.Data) {
      writer.name("job")
      Job.obj().toJson(writer, customScalarAdapters, value.job)
    }
  }

  object Job : Adapter<GetContractStatusQuery.Job> {
    val RESPONSE_NAMES: List<String> = listOf("contract")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContractStatusQuery.Job {
      var _contract: GetContractStatusQuery.Contract? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null contract come back as a null Contract instead of being
          // passed to Contract's object reader.
          0 -> _contract = Contract.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no missingField check here, so a missing contract key and a null contract both
      // give contract = null.
      return GetContractStatusQuery.Job(
        contract = _contract
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetContractStatusQuery.Job) {
      writer.name("contract")
      // The contract key is always written, with a JSON null when value.contract is null.
      Contract.obj().nullable().toJson(writer, customScalarAdapters, value.contract)
    }
  }

  object Contract : Adapter<GetContractStatusQuery.Contract> {
    val RESPONSE_NAMES: List<String> = listOf("contract_approved")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetContractStatusQuery.Contract {
      var _contract_approved: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As with contract, an absent key and a JSON null both leave contract_approved null.
          0 -> _contract_approved = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetContractStatusQuery.Contract(
        contract_approved = _contract_approved
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetContractStatusQuery.Contract) {
      writer.name("contract_approved")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.contract_approved)
    }
  }
}
