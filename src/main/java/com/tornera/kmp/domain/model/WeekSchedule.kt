/*
 * Describes one weekday's optional morning and afternoon time windows and lets them be parcelled.
 * Each window is preceded by a 0/1 presence flag, and createFromParcel reads the day, the flags
 * and the window times back in the same order they were written.
 */
package com.tornera.kmp.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.tornera.kmp.utils.LocalTimeParceler

data class WeekSchedule(
    val weekDay: Int,
    val mornWindow: HourTimeRange?,
    val afternoonWindow: HourTimeRange?
) : Parcelable {
    val isAllDaySelected: Boolean get() = isAllDaySelected(mornWindow, afternoonWindow)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(weekDay)
        // Flag 0 means the window is absent and nothing follows for it, while 1 means its times
        // follow.
        dest.writeInt(if (mornWindow == null) 0 else 1)
        mornWindow?.writeToParcel(dest, flags)
        dest.writeInt(if (afternoonWindow == null) 0 else 1)
        afternoonWindow?.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeekSchedule> {
            // Kotlin evaluates arguments left to right, so reads happen in write order. Each
            // present window is rebuilt from two LocalTimeParceler reads, so HourTimeRange's
            // written layout must match that.
            override fun createFromParcel(parcel: Parcel) =
                WeekSchedule(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else HourTimeRange(
                        LocalTimeParceler.create(parcel), LocalTimeParceler.create(parcel)
                    ),
                    if (parcel.readInt() == 0) null else HourTimeRange(
                        LocalTimeParceler.create(parcel), LocalTimeParceler.create(parcel)
                    )
                )

            override fun newArray(size: Int): Array<WeekSchedule?> = arrayOfNulls(size)
        }
    }
}
