/*
 * Parcelize adapter that writes a LocalDateTime as its ISO string and parses that string back on
 * read; a null string goes to the constructed default.
 */
package com.tornera.kmp.utils

import android.os.Parcel
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime
import kotlinx.parcelize.Parceler

object LocalDateTimeParceler : Parceler<LocalDateTime> {
    override fun create(parcel: Parcel): LocalDateTime =
        parcel.readString()?.toLocalDateTime() ?: LocalDateTime(0, 0, 0, 0, 0, 0)

    override fun LocalDateTime.write(parcel: Parcel, flags: Int) {
        parcel.writeString(toString())
    }
}
