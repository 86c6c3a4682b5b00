/*
 * Parcelize adapter that writes a LocalTime as its ISO string and parses it back on read; a null
 * string reads as midnight.
 */
package com.tornera.kmp.utils

import android.os.Parcel
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toLocalTime
import kotlinx.parcelize.Parceler

object LocalTimeParceler : Parceler<LocalTime> {
    override fun create(parcel: Parcel): LocalTime =
        parcel.readString()?.toLocalTime() ?: LocalTime(0, 0, 0, 0)

    override fun LocalTime.write(parcel: Parcel, flags: Int) {
        parcel.writeString(toString())
    }
}
