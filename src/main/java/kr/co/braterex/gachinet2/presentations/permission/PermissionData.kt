package kr.co.braterex.gachinet2.presentations.permission

import android.os.Build

/** Permission Data class */
internal data class PermissionData(
  /** Permission */
  val permission: String,
  /** min api version enable (Default 21) */
  val minVersion: Int = Build.VERSION_CODES.LOLLIPOP,
  /** max api version disable (Default Integer.MAX) */
  val maxVersion: Int = Int.MAX_VALUE,
)
