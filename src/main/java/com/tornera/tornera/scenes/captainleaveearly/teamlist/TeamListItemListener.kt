/*
 * Reports a team row's switch state together with that row's pro id.
 */
package com.tornera.tornera.scenes.captainleaveearly.teamlist

import java.util.UUID

interface TeamListItemListener {
    fun switchSwitched(checked: Boolean, proId: UUID)
}
