/*
 * Parcelize adapter that writes a LocalDate as its ISO string and parses it back on read; a null
 * string goes to the constructed default.
 */
package com.tornera.kmp.utils

import android.os.Parcel
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toLocalDate
import kotlinx.parcelize.Parceler

object LocalDateParceler : Parceler<LocalDate> {
    override fun create(parcel: Parcel): LocalDate =
        parcel.readString()?.toLocalDate() ?: LocalDate(0, 0, 0)

    override fun LocalDate.write(parcel: Parcel, flags: Int) {
        parcel.writeString(toString())
    }
}
