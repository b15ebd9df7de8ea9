/*
 * Holds a chat user's identity, role, partner and chat-block flag and carries them through a
 * Parcel; writeToParcel and createFromParcel must list the fields in the same order, which also
 * matches the constructor's parameter order.
 */
package kr.co.braterex.twice.ui

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val id: Long,
    val nickName: String,
    val userName: String,
    val key: String,
    val role: String,
    val partnerId: Int,
    val isBlockedChat: Boolean = false,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.apply {
            writeLong(id)
            writeString(nickName)
            writeString(userName)
            writeString(key)
            writeString(role)
            writeInt(partnerId)
            // The Boolean is written as an int, and the reader treats any non-zero value as true.
            writeInt(if(isBlockedChat) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // Arguments are positional, so they rely on the constructor order id, nickName,
            // userName, key, role, partnerId, isBlockedChat; the !! calls hold because every
            // String written is non-null.
            return UserInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
