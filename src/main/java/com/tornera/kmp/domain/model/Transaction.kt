/*
 * Makes an optional id Parcelable by writing and reading one nullable string in the same order.
 */
package com.tornera.kmp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Transaction(val id: String? = null) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Transaction> {
            // A null id written by writeToParcel reads back as null.
            override fun createFromParcel(parcel: Parcel) = Transaction(parcel.readString())

            override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
        }
    }
}
