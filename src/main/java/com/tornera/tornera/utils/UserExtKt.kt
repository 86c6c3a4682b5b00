/*
 * Extension helpers on User: a permission check, the joined value as a Joda LocalDate, and a thunk
 * action that sends the user's fields to an update, with null names and email sent as empty
 * strings.
 */
package com.tornera.tornera.utils

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.tornera.type.AddressInput
import com.tornera.bellhopsredux.ThunkAction
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.state.user.models.Address
import com.tornera.bellhopsredux.state.user.models.User
import org.joda.time.LocalDate

fun User.hasCompanyAvailabilityPermission(): Boolean {
    return hasPermission("COMPANY_AVAILABILITY", "READ")
}

fun User.joinedLocalDate(): LocalDate =
    LocalDate(joined)

/**
 * Only parentheses and hyphens are removed: "(555) 123-4567" becomes "555 1234567", with the space
 * kept.
 */
fun User.createAction(): ThunkAction {
    // Strip phone formatting characters
    val cleanPhone =
        phone.orEmpty()
            .replace("(", "")
            .replace(")", "")
            .replace("-", "")

    // A missing address becomes a default Address, so the update always carries an address input.
    val address = address ?: Address()
    // streetTwo is wrapped as present, so it is sent even when null.
    val addressInput =
        AddressInput(
            address.streetOne,
            Optional.present(address.streetTwo),
            address.city,
            address.region,
            address.country,
            address.zipCode
        )

    return ActionCreators.updateUser(
        firstName.orEmpty(),
        lastName.orEmpty(),
        email.orEmpty(),
        cleanPhone,
        addressInput,
        autoClaim
    )
}
