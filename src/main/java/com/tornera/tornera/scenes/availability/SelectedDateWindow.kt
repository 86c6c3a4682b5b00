/*
 * Picks the window at the given tab position; an out-of-range position throws
 * IndexOutOfBoundsException.
 */
package com.tornera.tornera.scenes.availability

import org.joda.time.LocalDate

fun selectedDateWindow(dateWindows: List<Pair<LocalDate, LocalDate>>, selectedPosition: Int): Pair<LocalDate, LocalDate> {
    // return the selected window
    return dateWindows[selectedPosition]
}
