/*
 * Carries one video's URLs, display strings and timestamps between Android components as a
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order and with
 * the same types.
 */
package kr.co.braterex.twice.ui.vod

import android.os.Parcel
import android.os.Parcelable

data class TwiceVodViewData(val url: String, val analNick: String, val title: String, val recDate: String,
                            val thumbnailUrl: String = "", val rtmpUrl: String = "", val timestamp: Long = 0L,
                            val startTimestamp: Long = 0L, val endTimestamp: Long = 0L) : Parcelable {

    /**
     * This write order is the wire format that createFromParcel reads back positionally.
     * Reordering either side alone would shift every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(url)
            writeString(analNick)
            writeString(title)
            writeString(recDate)
            writeString(thumbnailUrl)
            writeString(rtmpUrl)
            writeLong(timestamp)
            writeLong(startTimestamp)
            writeLong(endTimestamp)
        }
    }

    override fun describeContents(): Int {
        // 0 declares no special contents such as file descriptors.
        return 0
    }

    /**
     * Android looks up the Parcelable factory through a static field named CREATOR, which this
     * named companion supplies.
     */
    companion object CREATOR : Parcelable.Creator<TwiceVodViewData> {
        override fun createFromParcel(parcel: Parcel): TwiceVodViewData {
            // Each readString result is forced non-null, so a parcel holding a null string throws
            // here.
            return TwiceVodViewData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<TwiceVodViewData?> {
            return arrayOfNulls(size)
        }
    }
}
