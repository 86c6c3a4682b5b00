/*
 * Pairs the fetched UserFields fragment with the id of the requested user.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.fragment.UserFields
import java.util.UUID

class ActionUserGetSuccess(val id: UUID, val data: UserFields)
