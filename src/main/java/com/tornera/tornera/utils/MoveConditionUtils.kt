/*
 * Holds string constants naming move-condition issues and the kinds of answer each issue can take.
 * No code here reads them, so any match against these values is an exact, case-sensitive string
 * comparison.
 */
package com.tornera.tornera.utils

object MoveConditionUtils {
    // Issue identifiers
    const val PreExistingDamageIdentifier = "pre_existing_damage"
    const val CustomerAgreesToROLIdentifier = "customer_agrees_to_rol"
    const val RunOverIdentifier = "run_over"
    /**
     * Constants marked internal are visible only inside the same module, unlike the public ones
     * such as RunOverIdentifier.
     */
    internal const val RunOverReasonIdentifier = "run_over_reason"
    internal const val RunOverTimeIdentifier = "run_over_time"
    const val MovingUnboxedTVIdentifier = "moving_unboxed_tv"
    internal const val HighRiskItemsIdentifier = "high_risk_items"
    internal const val TightOrDifficultAreasIdentifier = "tight_or_difficult_areas"
    internal const val UnboxedTVCountIdentifier = "unboxed_tv_count"
    internal const val CustomerROLSignatureIdentifier = "customer_rol_signature"

    // Answer types
    internal const val TrueOrFalseAnswerType = "TrueOrFalseAnswer"
    internal const val StringAnswerType = "StringAnswer"
    internal const val StringArrayAnswerType = "StringArrayAnswer"
    internal const val FileAnswerType = "FileAnswer"
}
