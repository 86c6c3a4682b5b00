/*
 * Calls block only when condition holds; otherwise it returns null without calling block.
 */
package com.tornera.tornera.utils

fun <T> lazyTakeIf(condition: Boolean, block: () -> T): T? {
    return if (condition) block() else null
}
