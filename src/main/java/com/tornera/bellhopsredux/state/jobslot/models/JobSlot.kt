/*
 * Models one slot of a job: claim state, skill, pay, bonuses, assigned user, time log, and
 * clock-in and clock-out times with their zones. The companion factory turns a JobSlotFields
 * GraphQL fragment into a slot and hands nested fragments to the User, Price, Bonus and TimeLog
 * factories. Because the slot is Java-serializable, every nested model it holds has to be
 * serializable too.
 */
package com.tornera.bellhopsredux.state.jobslot.models

import com.apollographql.apollo.tornera.fragment.JobSlotFields
import com.apollographql.apollo.tornera.fragment.TimeLogFields
import com.tornera.bellhopsredux.state.price.models.Price
import com.tornera.bellhopsredux.state.timelog.models.TimeLog
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.bellhopsredux.util.DateUtils

import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.TimeZone
import java.util.UUID

import org.joda.time.DateTime

class JobSlot(val id: UUID) : Serializable {
    /**
     * Keyed by Bonus.type; the factory overwrites on duplicate types, so the last bonus of a type
     * wins.
     */
    var bonus: MutableMap<String, Bonus> = mutableMapOf()
    var claimable: Boolean = false
    var jobId: UUID? = null
    /**
     * The factory sets this; on a slot made with only the constructor, reading it throws.
     */
    lateinit var skill: String
    var pay: Price? = null
    var user: User? = null
    var timeLog: TimeLog
    var clockIn: DateTime? = null
    var clockInTimezone: TimeZone? = null
    var clockOut: DateTime? = null
    var clockOutTimezone: TimeZone? = null
    var reviewed = false
    var assignmentMehod: String? = null

    /**
     * Gives each slot an empty TimeLog until setTimeLog or the factory replaces it.
     */
    init {
        this.timeLog = TimeLog()
    }

    fun setTimeLog(fields: TimeLogFields) {
        timeLog = TimeLog.createFromFields(fields)
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
    }

    companion object Factory {
        fun createFromFields(fields: JobSlotFields): JobSlot {
            // UUID.fromString throws IllegalArgumentException if the id is not a valid UUID
            // string.
            val jobSlot = JobSlot(UUID.fromString(fields.id))
            jobSlot.skill = fields.skill
            jobSlot.claimable = fields.claimable

            fields.user?.let {
                jobSlot.user = User.createFromFields(it.userSlotFields)
            }

            fields.pay?.let {
                jobSlot.pay = Price.createFromFields(it.priceFields)
            }

            fields.bonuses?.let {
                it.forEach {
                    val bonus = Bonus.createFromFields(it.bonusFields)
                    jobSlot.bonus[bonus.type] = bonus
                }
            }

            jobSlot.timeLog = TimeLog.createFromFields(fields.timeLog.timeLogFields)

            // A null reviewed flag counts as false.
            jobSlot.reviewed = fields.reviewed ?: false

            // A missing zone falls back to the device default; TimeZone.getTimeZone yields GMT for
            // an unrecognised ID.
            val clockInTz: TimeZone =  if  (fields.clockInTimezone != null) TimeZone.getTimeZone(fields.clockInTimezone) else TimeZone.getDefault()
            // The zone is stored only with a datetime, so clockInTimezone stays null when there is
            // no clock-in.
            fields.clockInDatetime?.let {
                jobSlot.clockIn = DateUtils.formatDateTimeFromISO(fields.clockInDatetime ?: "", clockInTz)
                jobSlot.clockInTimezone = clockInTz
            }
            val clockOutTz: TimeZone =  if  (fields.clockOutTimezone != null) TimeZone.getTimeZone(fields.clockOutTimezone) else TimeZone.getDefault()
            fields.clockOutDatetime?.let {
                jobSlot.clockOut = DateUtils.formatDateTimeFromISO(fields.clockOutDatetime ?: "", clockOutTz)
                jobSlot.clockOutTimezone = clockOutTz
            }

            // Copied as given, so it stays null when the fragment has no assignment method.
            jobSlot.assignmentMehod = fields.assignmentMethod

            return jobSlot
        }
    }

}
