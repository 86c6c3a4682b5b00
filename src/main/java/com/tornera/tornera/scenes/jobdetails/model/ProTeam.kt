/*
 * Pairs a title string with a team's list of spots, both defaulting to empty.
 */
package com.tornera.tornera.scenes.jobdetails.model

data class ProTeam(
    val torneraTitle: String = "",
    val spots: List<ProSpot> = emptyList(),
)
