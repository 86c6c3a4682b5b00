/*
 * Holds one job slot's payout record (several codes, start and end integers, pricing strategy,
 * transactions and their total) so it can travel inside an Android Parcel. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so both must change together or
 * every later field is misread.
 */
package com.tornera.kmp.domain.model

import android.os.Parcel
import android.os.Parcelable

data class JobPayout(
    val jobSlotCode: String,
    val jobCode: String,
    val orderCode: String,
    val jobStart: Int,
    val jobEnd: Int,
    val serviceCode: String,
    val pricingStrategy: String,
    val transactions: List<Transaction>,
    val transactionTotal: Int
) : Parcelable {
    /**
     * Each readString()!! throws if the parcel holds null at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<Transaction>().apply {
            // The count written before the list sets how many Transaction records are read; a
            // wrong count shifts every later read, including transactionTotal.
            repeat(parcel.readInt()) {
                add(Transaction.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jobSlotCode)
        parcel.writeString(jobCode)
        parcel.writeString(orderCode)
        parcel.writeInt(jobStart)
        parcel.writeInt(jobEnd)
        parcel.writeString(serviceCode)
        parcel.writeString(pricingStrategy)
        parcel.writeInt(transactions.size)
        transactions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(transactionTotal)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<JobPayout> {
        override fun createFromParcel(parcel: Parcel): JobPayout = JobPayout(parcel)
        override fun newArray(size: Int): Array<JobPayout?> = arrayOfNulls(size)
    }
}
