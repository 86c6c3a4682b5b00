/*
 * Formats an instant with a SimpleDateFormat pattern in the default time zone, returning defValue
 * if formatting throws.
 */
package com.tornera.kmp.utils

import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.datetime.Instant

fun Instant.formatDate(pattern: String, defValue: String = ""): String {
    return try {
        val formatter = SimpleDateFormat(pattern)
        formatter.format(Date(this.toEpochMilliseconds()))
    } catch (e: Exception) {
        defValue
    }
}
