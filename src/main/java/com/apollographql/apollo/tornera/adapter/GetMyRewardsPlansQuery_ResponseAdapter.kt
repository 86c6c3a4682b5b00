/*
 * Converts the getMyRewardsPlans response between JSON and GetMyRewardsPlansQuery.Data. Data reads
 * the top-level array and hands each element to GetMyRewardsPlan through a list wrapper around a
 * buffered object wrapper. GetMyRewardsPlan reads each element twice: first to pick out
 * __typename, then, after a rewind, through the rewards-plan fragment adapter, which reads the
 * same object again. Writing goes the other way: each element gets __typename followed by the
 * fragment's fields in one JSON object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetMyRewardsPlansQuery
import com.apollographql.apollo.tornera.fragment.RewardsPlanFieldsImpl_ResponseAdapter

public object GetMyRewardsPlansQuery_ResponseAdapter {
  public object Data : Adapter<GetMyRewardsPlansQuery.Data> {
    /**
     * The position in this list sets the selectName result, so branch 0 below means
     * getMyRewardsPlans.
     */
    public val RESPONSE_NAMES: List<String> = listOf("getMyRewardsPlans")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyRewardsPlansQuery.Data {
      var _getMyRewardsPlans: List<GetMyRewardsPlansQuery.GetMyRewardsPlan>? = null
      // selectName returns the index of the next key found in RESPONSE_NAMES and skips keys not in
      // it; any other result means the object has ended, which breaks the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element in memory so that GetMyRewardsPlan.fromJson can
          // rewind it.
          0 -> _getMyRewardsPlans =
              GetMyRewardsPlan.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the variable is still null and missingField is reached; it does
      // not return, so the parse fails rather than building Data without the list.
      return GetMyRewardsPlansQuery.Data(getMyRewardsPlans = _getMyRewardsPlans
          ?: missingField(reader, "getMyRewardsPlans"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyRewardsPlansQuery.Data,
    ) {
      // Only this key and its array are written; opening and closing the enclosing JSON object is
      // left to the caller.
      writer.name("getMyRewardsPlans")
      GetMyRewardsPlan.obj(true).list().toJson(writer, customScalarAdapters,
          value.getMyRewardsPlans)
    }
  }

  public object GetMyRewardsPlan : Adapter<GetMyRewardsPlansQuery.GetMyRewardsPlan> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetMyRewardsPlansQuery.GetMyRewardsPlan {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The scan above has already read to the element's end; rewinding to its start lets the
      // fragment adapter see every field, and that needs the buffered reader supplied by obj(true)
      // in Data.
      reader.rewind()
      val _rewardsPlanFields = RewardsPlanFieldsImpl_ResponseAdapter.RewardsPlanFields.fromJson(reader, customScalarAdapters)
      // __typename is checked only after the fragment parse, so an element without it fails after
      // the fragment adapter has run.
      return GetMyRewardsPlansQuery.GetMyRewardsPlan(__typename = __typename
          ?: missingField(reader, "__typename"),
          rewardsPlanFields = _rewardsPlanFields)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetMyRewardsPlansQuery.GetMyRewardsPlan,
    ) {
      // __typename goes first, then the fragment adapter adds its fields to the same open object,
      // giving one flat JSON object rather than a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      RewardsPlanFieldsImpl_ResponseAdapter.RewardsPlanFields.toJson(writer, customScalarAdapters,
          value.rewardsPlanFields)
    }
  }
}
