/*
 * Wraps a single order id for passing through a Parcel: one string is written, and the Parcel
 * constructor reads it back, throwing if that slot holds null.
 */
package com.tornera.kmp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OrderDetails(
    val id: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(id)
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails = OrderDetails(parcel)
        override fun newArray(size: Int): Array<OrderDetails?> = arrayOfNulls(size)
    }
}
