/*
 * Holds a video's title and URL and writes them to a Parcel as two strings, which the private
 * constructor reads back in that same order.
 */
package kr.co.braterex.twice.ui

import android.os.Parcel
import android.os.Parcelable

data class VodInfo(val title: String, val url: String) : Parcelable {
    /**
     * Throws if either string read back is null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<VodInfo> {
        override fun createFromParcel(parcel: Parcel): VodInfo = VodInfo(parcel)

        override fun newArray(size: Int): Array<VodInfo?> = arrayOfNulls(size)
    }
}
