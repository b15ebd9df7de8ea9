/*
 * Parcels a permission outcome by its constant name, so it can travel in a Bundle from the dialog
 * fragment back to the checker's result listener.
 */
package kr.co.braterex.gachinet2.presentations.permission

import android.os.Parcel
import android.os.Parcelable

/**
 * Permission check result.
 *
 * GRANTED -> All permissions ok
 * DENIED -> One or more permissions denied
 */
internal enum class PermissionResult : Parcelable {
  GRANTED, DENIED;

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flag: Int) {
    out.writeString(name)
  }

  companion object CREATOR : Parcelable.Creator<PermissionResult> {
    override fun createFromParcel(parcel: Parcel): PermissionResult {
      // An unknown name or a null string throws here instead of returning null.
      return valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<PermissionResult?> {
      return arrayOfNulls(size)
    }
  }
}
