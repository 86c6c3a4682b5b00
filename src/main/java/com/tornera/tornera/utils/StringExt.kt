/*
 * String helpers: a permissive email regex check, and UUID parsing that throws on malformed input.
 */
package com.tornera.tornera.utils

import java.util.UUID

fun String.isValidEmail(): Boolean {
    return Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$").matches(this)
}

fun String.asUUID(): UUID {
    return UUID.fromString(this)
}
