package kr.co.braterex.gachinet2.presentations.permission

import android.Manifest
import android.os.Build

/**
 * @describe
 * Define target permission.
 *
 * requiredPermission -> User cannot use app without acceptance.
 * optionalPermission -> User can or can't use permission, app can use.
 *
 */
internal object Permissions {
  /** Required permission */
  private val requirePermissions = arrayOf(
    PermissionData(Manifest.permission.POST_NOTIFICATIONS, minVersion = Build.VERSION_CODES.TIRAMISU), PermissionData(Manifest.permission.WRITE_EXTERNAL_STORAGE, maxVersion = Build.VERSION_CODES.Q),
    PermissionData(Manifest.permission.READ_EXTERNAL_STORAGE, maxVersion = Build.VERSION_CODES.S_V2), // read media permission to android 13 api 33
    PermissionData(Manifest.permission.READ_MEDIA_IMAGES, minVersion = Build.VERSION_CODES.TIRAMISU), PermissionData(Manifest.permission.CALL_PHONE),
    PermissionData(Manifest.permission.RECORD_AUDIO),
  )

  /** Optional permission */
  private val optionalPermissions = arrayOf<PermissionData>()

  /** Filter permission */
  val targetRequiredPermission: List<String> = requirePermissions.filter {
    // Both bounds are inclusive: WRITE_EXTERNAL_STORAGE with maxVersion Q is asked on API 29 but
    // not 30.
    Build.VERSION.SDK_INT in it.minVersion..it.maxVersion
  }.map {
    it.permission
  }

  /** Filter permission */
  val targetOptionalPermission: List<String> = optionalPermissions.filter {
    // Evaluated once when the object is first used, against the running SDK level; the optional
    // list is empty, so this is always empty.
    Build.VERSION.SDK_INT in it.minVersion..it.maxVersion
  }.map {
    it.permission
  }
}
