/*
 * Carries one popup's fields across Android Parcels. writeToParcel writes them in declaration
 * order, and CREATOR reads them back in that same order. A field that is added or moved must
 * change in both places.
 */
package kr.co.braterex.twice.ui

import android.os.Parcel
import android.os.Parcelable

import kr.co.braterex.twice.net.data.wownet.SummarySubData

data class PopupData(
    val id: Int,
    val contentsType: SummarySubData.PopupData.Type,
    val popupName: String,
    val contents: String,
    val imageUrl: String,
    val targetUrl: String,
    val openType: String?,
    val closeOption: String,
    val createdAt: String,
    val updatedAt: String,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The type is stored by its enum name and restored with valueOf, which throws for a name
        // that matches no constant.
        parcel.writeString(contentsType.name)
        parcel.writeString(popupName)
        parcel.writeString(contents)
        parcel.writeString(imageUrl)
        parcel.writeString(targetUrl)
        // openType is the only nullable field. Every other string is read back with !!, which
        // throws if the parcel holds a null there.
        parcel.writeString(openType)
        parcel.writeString(closeOption)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
    }
    companion object CREATOR: Parcelable.Creator<PopupData> {
        override fun createFromParcel(parcel: Parcel) = PopupData(
            parcel.readInt(),
            SummarySubData.PopupData.Type.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PopupData>(size)
    }
}
