/*
 * Builds a serializable time log from a GraphQL fragment. Status is always copied, and each
 * optional start and end value (time, timezone, coordinates) is converted only when the fragment
 * supplies it. Any absent value stays null, and NOT_SUBMITTED remains only on a TimeLog built
 * directly.
 */
package com.tornera.bellhopsredux.state.timelog.models

import com.apollographql.apollo.tornera.fragment.TimeLogFields
import com.apollographql.apollo.tornera.type.TimeLogStatus
import com.tornera.bellhopsredux.state.coordinates.models.Coordinates
import com.tornera.bellhopsredux.util.DateUtils
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.Date
import java.util.TimeZone

class TimeLog: Serializable {
    var status: TimeLogStatus = TimeLogStatus.NOT_SUBMITTED
    var startDateTime: Date? = null
    var startTimezone: TimeZone? = null
    var startCoordinates: Coordinates? = null
    var endDateTime: Date? = null
    var endTimezone: TimeZone? = null
    var endCoordinates: Coordinates? = null

    private fun readObject(`in`: ObjectInputStream) {
        `in`.defaultReadObject()
    }

    companion object Factory {
        private const val serialVersionUID: Long = 1L

        fun createFromFields(timeLogFields: TimeLogFields): TimeLog {
            val timeLog = TimeLog()
            timeLog.status = timeLogFields.status
            // start is converted with toInt() before DateUtils.dateFromUnixTime turns it into a
            // Date; the end block below does the same.
            if (timeLogFields.start != null) {
                val startUnixTime = timeLogFields.start.toInt()
                timeLog.startDateTime = DateUtils.dateFromUnixTime(startUnixTime)
            }
            // TimeZone.getTimeZone returns GMT for an ID it does not recognize, so an unknown zone
            // name yields GMT rather than null.
            if (timeLogFields.startTimezone != null) {
                timeLog.startTimezone = TimeZone.getTimeZone(timeLogFields.startTimezone)
            }
            if (timeLogFields.startCoordinates != null) {
                // Coordinates are built from the nested coordinateFields fragment through the
                // Coordinates factory.
                timeLog.startCoordinates = Coordinates.createFromFields(timeLogFields.startCoordinates.coordinateFields)
            }
            if (timeLogFields.end != null) {
                val endUnixTime = timeLogFields.end.toInt()
                timeLog.endDateTime = DateUtils.dateFromUnixTime(endUnixTime)
            }
            if (timeLogFields.endTimezone != null) {
                timeLog.endTimezone = TimeZone.getTimeZone(timeLogFields.endTimezone)
            }
            if (timeLogFields.endCoordinates != null) {
                timeLog.endCoordinates = Coordinates.createFromFields(timeLogFields.endCoordinates.coordinateFields)
            }
            return timeLog
        }
    }
}
