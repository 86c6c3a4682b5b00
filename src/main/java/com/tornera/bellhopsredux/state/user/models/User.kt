/*
 * Builds the app's user model from GraphQL fragments and keeps it serializable. createFromData
 * adds the token from an auth response on top of createFromFields(UserFields), which fills every
 * field through setUserFields, while the UserSlotFields overload fills only a few. setUserFields
 * can be called again on an existing User to refresh it in place; it never touches authToken.
 * readObject guards the id when a User is read back from a stream.
 */
package com.tornera.bellhopsredux.state.user.models

import com.apollographql.apollo.tornera.fragment.AuthFields
import com.apollographql.apollo.tornera.fragment.UserFields
import com.apollographql.apollo.tornera.fragment.UserSlotFields
import com.tornera.bellhopsredux.util.DateUtils
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * The id is the only constructor field; a user from a login or an update also carries the session
 * token in authToken, which a user from a plain fetch keeps from before.
 */
class User(val id: UUID) : Serializable {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var phone: String? = null
    var joined: Date? = null
    var marketCode: String? = null
    var admiralEffectiveDate: String? = null
    var admiralEndDate: String? = null
    var address: Address? = null
    var photo: PhotoProfile? = null
    var workerStats: WorkerStats? = null
    var payoutAccount: PayoutAccount? = null
    var skills: List<String> = listOf()
    var status: String? = null
    var autoClaim: Boolean = false
    var type: String? = null
    var authToken: AuthToken? = null

    /**
     * Actions granted per resource, e.g. "PAYOUTS" to ["READ"].
     */
    var permissions: MutableMap<String, List<String>> = mutableMapOf()

    /**
     * Both a missing resource and a missing action give false; e.g. with "PAYOUTS" to ["READ"],
     * ("PAYOUTS", "WRITE") and ("JOBS", "READ") are both false.
     */
    fun hasPermission(resource: String, action: String): Boolean =
        permissions[resource]?.contains(action) == true

    /**
     * Copies every field of the fragment; a fragment without a photo keeps the photo already held.
     */
    fun setUserFields(fields: UserFields) {
        firstName = fields.firstName
        lastName = fields.lastName
        email = fields.email
        phone = fields.phone
        joined = DateUtils.dateFromUnixTime(fields.joined)
        marketCode = fields.marketCode
        admiralEffectiveDate = fields.admiralEffectiveDate
        admiralEndDate = fields.admiralEndDate
        // Unlike photo, a fragment without an address, stats or payout account clears the value
        // already held to null.
        address = fields.address?.let { Address.Factory.createFromFields(it.addressFields) }
        photo = fields.photo?.let { PhotoProfile.createFromFields(it.photoFields) } ?: photo
        workerStats = fields.statsV2?.let { WorkerStats.createFromFields(it.workerStatsFields) }
        payoutAccount = fields.payoutAccount?.let {
            PayoutAccount(it.payoutAccountFields.type, it.payoutAccountFields.status)
        }
        // toList makes a new list, so the User does not share the fragment's list object.
        skills = fields.skills.toList()
        status = fields.status
        // A null autoClaim from the server reads as false.
        autoClaim = fields.autoClaim ?: false
        type = fields.type
        // The map is rebuilt whole, so resources absent from the fragment lose their grants; null
        // entries and null actions are dropped, and if a resource appears twice, the later entry
        // wins.
        permissions = fields.permissions.filterNotNull().associateTo(mutableMapOf()) { it.resource to it.actions.filterNotNull() }
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        // Copied into a nullable local so the check is not treated as always false.
        val id: UUID? = id
        if (id == null) {
            throw IOException("id was invalid")
        }
    }

    companion object Factory {
        private const val serialVersionUID = 1L

        /**
         * The session user with its token; the server's id must be a UUID.
         */
        fun createFromData(data: AuthFields): User =
            createFromFields(data.user.userFields).apply { authToken = AuthToken(data.jwt) }

        /**
         * UUID.fromString throws IllegalArgumentException when the server's id is not a UUID, so
         * no User is created.
         */
        fun createFromFields(fields: UserFields): User =
            User(UUID.fromString(fields.id)).apply { setUserFields(fields) }

        /**
         * The slot holder as a job lists it: names, phone and photo only.
         */
        fun createFromFields(fields: UserSlotFields): User =
            User(UUID.fromString(fields.id)).apply {
                // Everything else keeps its default, permissions included, so hasPermission is
                // false for every check on a slot holder.
                firstName = fields.firstName
                lastName = fields.lastName
                phone = fields.phone
                photo = fields.photo?.let { PhotoProfile.createFromFields(it.photoFields) }
            }
    }
}
