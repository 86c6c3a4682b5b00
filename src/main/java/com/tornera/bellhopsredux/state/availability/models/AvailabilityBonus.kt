/*
 * Holds one date's bonus amounts keyed by slot start time, unordered.
 */
package com.tornera.bellhopsredux.state.availability.models

import java.io.Serializable
import java.util.HashMap
import org.joda.time.LocalTime

class AvailabilityBonus: Serializable {
    var bonuses: MutableMap<LocalTime, Double> = HashMap()
}
