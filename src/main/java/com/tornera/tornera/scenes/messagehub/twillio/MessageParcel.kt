/*
 * Lets one chat message travel inside Android Parcels. writeToParcel and Creator.createFromParcel
 * must use the same field order: sid, author, subject, body, the two Dates as Serializable values,
 * then lastUpdatedBy. Reordering one side only makes every later field read wrongly.
 */
package com.tornera.tornera.scenes.messagehub.twillio

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class MessageParcel(val sid: String,
						 val author: String,
						 val subject: String?,
						 val body: String?,
						 val dateCreated: Date,
						 val dateUpdated: Date,
						 val lastUpdatedBy: String?) : Parcelable {
	/**
	 * Zero means the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(sid)
		parcel.writeString(author)
		parcel.writeString(subject)
		parcel.writeString(body)
		parcel.writeSerializable(dateCreated)
		parcel.writeSerializable(dateUpdated)
		parcel.writeString(lastUpdatedBy)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MessageParcel> = Creator()
	}

	class Creator : Parcelable.Creator<MessageParcel> {
		override fun createFromParcel(source: Parcel): MessageParcel {
			// The casts fail with an exception if sid or author was written as null, while the
			// nullable fields are read back as they are.
			return MessageParcel(source.readString() as String,
					source.readString() as String,
					source.readString(),
					source.readString(),
					source.readSerializable() as Date,
					source.readSerializable() as Date,
					source.readString())
		}

		override fun newArray(size: Int): Array<MessageParcel?> {
			return arrayOfNulls(size)
		}
	}
}
