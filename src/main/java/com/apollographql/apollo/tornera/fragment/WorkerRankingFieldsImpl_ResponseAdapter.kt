/*
 * Converts worker ranking objects between JSON and WorkerRankingFields. fromJson gathers two
 * strings, an int and a double by key, then requires all four. toJson writes them back in a fixed
 * order into an object that its caller has already opened.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object WorkerRankingFieldsImpl_ResponseAdapter {

    object WorkerRankingFields: Adapter<com.apollographql.apollo.tornera.fragment.WorkerRankingFields> {
        /**
         * Positions in this list must match the when-branch indexes in fromJson.
         */
        val RESPONSE_NAMES = listOf<String>("workerName", "marketCode", "ranking", "value")
    
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            com.apollographql.apollo.tornera.fragment.WorkerRankingFields {
            var workerName: String? = null
            var marketCode: String? = null
            var ranking: Int? = null
            var value: Double? = null
            while (true) {
                // Each index picks the adapter for that key's type, so "ranking": 3 goes through
                // IntAdapter and "value": 4.5 through DoubleAdapter; any other result ends the
                // loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> workerName = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> marketCode = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> ranking = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The constructor takes non-null types, so these nullable locals compile only because
            // missingField never returns normally; if both workerName and value are absent,
            // workerName is the one reported.
            if (workerName == null) {
                missingField(reader, "workerName")
            }
            if (marketCode == null) {
                missingField(reader, "marketCode")
            }
            if (ranking == null) {
                missingField(reader, "ranking")
            }
            if (value == null) {
                missingField(reader, "value")
            }
            return com.apollographql.apollo.tornera.fragment.WorkerRankingFields(
                workerName= workerName,
                marketCode= marketCode,
                ranking= ranking,
                value= value
            )
        }
    
        /**
         * Emits the names in list order without beginning or ending an object, so it must be
         * called inside one.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: com.apollographql.apollo.tornera.fragment.WorkerRankingFields) {
            writer.name("workerName")
            StringAdapter.toJson(writer, customScalarAdapters, value.workerName)
            writer.name("marketCode")
            StringAdapter.toJson(writer, customScalarAdapters, value.marketCode)
            writer.name("ranking")
            IntAdapter.toJson(writer, customScalarAdapters, value.ranking)
            writer.name("value")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
