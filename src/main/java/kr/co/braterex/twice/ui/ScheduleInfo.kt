/*
 * Carries one media schedule across Android Parcels. writeToParcel writes the four strings and
 * then scheduleId, and CREATOR reads them back in that same order. Every string is read with !!,
 * so a null in the parcel throws when it is read.
 */
package kr.co.braterex.twice.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * 미디어 스케줄 정보
 */
data class ScheduleInfo(
    val title: String,
    // 스트리밍 URL
    val streamingUrl: String,
    val chatRoomKey: String,
    val partnerUniqueId: String,
    /**
     * 미디어 스케줄 ID
     */
    val scheduleId: Long,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(streamingUrl)
        parcel.writeString(chatRoomKey)
        parcel.writeString(partnerUniqueId)
        parcel.writeLong(scheduleId)
    }
    companion object CREATOR: Parcelable.Creator<ScheduleInfo> {
        override fun createFromParcel(parcel: Parcel) = ScheduleInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong()
        )

        /**
         * Returns an array of nulls of the given size, which the Parcel framework uses when it
         * reads arrays of schedules.
         */
        override fun newArray(size: Int) = arrayOfNulls<ScheduleInfo>(size)
    }
}
