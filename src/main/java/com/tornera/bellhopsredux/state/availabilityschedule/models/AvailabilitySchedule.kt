/*
 * Builds a serializable AvailabilitySchedule, which is a user id plus a list of
 * UserAvailabilitySchedule slots. It can be built from either of two generated GraphQL fragment
 * types or from given values. Both field-based factories parse user_id as a UUID and convert each
 * non-null schedule fragment, dropping the null ones. Deserialization rejects an object whose
 * userId was never set.
 */
package com.tornera.bellhopsredux.state.availabilityschedule.models

import com.apollographql.apollo.tornera.fragment.AvailabilityScheduleFields
import com.apollographql.apollo.tornera.fragment.UserScheduleFields
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.UUID

class AvailabilitySchedule : Serializable {

    lateinit var userId: UUID
    var fragments: List<UserAvailabilitySchedule> = mutableListOf()

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        // When the stream held no userId, the lateinit field is still unset. Reading then fails
        // with IOException instead of returning an object that would throw on first access.
        if(!this::userId.isInitialized)
            throw IOException("id was invalid")
    }

    companion object Factory {
        private const val serialVersionUID = 1L

        fun createFromFields(fields: AvailabilityScheduleFields): AvailabilitySchedule {
            val availSchedule = AvailabilitySchedule()

            // UUID.fromString throws IllegalArgumentException on a malformed id, so a bad user_id
            // aborts this factory.
            val id = UUID.fromString(fields.user_id)
            if (id != null)
                availSchedule.userId = id

            fields.schedule_fragments?.let { frags ->
                availSchedule.fragments = frags.mapNotNull { frag ->
                    frag?.let { UserAvailabilitySchedule.createFromFields(it) }
                }
            }

            return availSchedule
        }

        fun createFromUserFields(fields: UserScheduleFields): AvailabilitySchedule {
            val availSchedule = AvailabilitySchedule()

            // If schedule or its user_id is null, userId stays uninitialized. Reading it throws
            // UninitializedPropertyAccessException, and a serialize-then-deserialize round trip
            // fails in readObject.
            fields.schedule?.user_id?.let { id ->
                UUID.fromString(id)?.let {
                    availSchedule.userId = it
                }
            }


            fields.schedule?.schedule_fragments?.let { frags ->
                availSchedule.fragments = frags.mapNotNull { frag ->
                    frag?.let { UserAvailabilitySchedule.createFromFields(it) }
                }
            }

            return availSchedule
        }

        fun buildFrom(uuid: UUID, fragments: List<UserAvailabilitySchedule>): AvailabilitySchedule {
            val availSchedule = AvailabilitySchedule()
            availSchedule.userId = uuid
            // toMutableList makes a new list, so later changes to the caller's list don't reach
            // this schedule.
            availSchedule.fragments = fragments.toMutableList()

            return availSchedule
        }
    }
}
