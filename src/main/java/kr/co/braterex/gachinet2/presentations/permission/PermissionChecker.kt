package kr.co.braterex.gachinet2.presentations.permission

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

/**
 * @description
 * check permissions.
 * Set Permissions in [Permissions]
 *
 * start by [check]
 *
 * @param requestFragmentManager
 * @param context
 * @param lifecycleOwner
 *
 * constructor(requestFragmentManager: FragmentManager, context: Context, lifecycleOwner: LifecycleOwner)
 * constructor Fragment
 * constructor FragmentActivity
 */
internal class PermissionChecker(private val requestFragmentManager: FragmentManager, private val context: Context, lifecycleOwner: LifecycleOwner) {
  /**
   * Receives GRANTED or DENIED from either check or the dialog result; it may be called on every
   * check.
   */
  fun interface PermissionResultListener {
    fun setResult(result: PermissionResult)
  }

  /** SharedPreferences */
  private val preference: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

  /** Result receiver */
  private var listener: PermissionResultListener? = null

  /**
   * The listener is tied to lifecycleOwner, so results arriving after it is destroyed are dropped;
   * the key must match the dialog's PERMISSION_REQUEST.
   */
  init {
    // set permission dialog result event
    requestFragmentManager.setFragmentResultListener(PermissionDialogFragment.PERMISSION_REQUEST, lifecycleOwner, this::permissionDialogResult)
  }

  /**
   * constructor Fragment
   *
   * @param fragment
   */
  constructor(fragment: Fragment) : this(fragment.parentFragmentManager, fragment.requireContext(), fragment.viewLifecycleOwner)

  /**
   * constructor FragmentActivity
   *
   * @param activity
   */
  constructor(activity: FragmentActivity) : this(activity.supportFragmentManager, activity, activity)

  /**
   * Permission dialog result listener
   *
   * @param requestKey
   * @param result
   */
  private fun permissionDialogResult(requestKey: String, result: Bundle) {
    // A missing or unreadable result is treated as granted, so the stored flag and the listener
    // both see GRANTED.
    when (result.toPermissionResult()) {
      PermissionResult.GRANTED, null -> {
        // The stored flag is what lets an optional-only permission set skip the dialog on later
        // checks.
        preference.edit().putBoolean(PERMISSION_GRANTED, true).apply()
        listener?.setResult(PermissionResult.GRANTED)
      }
      PermissionResult.DENIED -> {
        preference.edit().putBoolean(PERMISSION_GRANTED, false).apply()
        listener?.setResult(PermissionResult.DENIED)
      }
    }
  }

  /**
   * Bundle to Permission Result
   */
  private fun Bundle.toPermissionResult(): PermissionResult? {
    // From API 33 the typed getParcelable overload is used; older levels use the deprecated
    // untyped one.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      getParcelable(PermissionDialogFragment.PERMISSION_RESULT, PermissionResult::class.java)
    } else {
      @Suppress("DEPRECATION") getParcelable(PermissionDialogFragment.PERMISSION_RESULT)
    }
  }

  /**
   * Set result listener
   *
   * @param listener
   */
  fun setResultListener(listener: PermissionResultListener): PermissionChecker {
    this.listener = listener
    return this
  }

  /**
   * Start check permission
   * Show permission dialog to user when check fail.(All permissions are not granted.)
   */
  fun check() {
    // With no listener set, a passing check has no effect.
    if (checkRequiredPermissionIsGranted()) {
      listener?.setResult(PermissionResult.GRANTED)
    } else {
      // Showing on a destroyed manager would throw, so the dialog is skipped and no result is
      // delivered.
      if (requestFragmentManager.isDestroyed.not()) PermissionDialogFragment().show(requestFragmentManager, "PermissionDialogFragment")
    }
  }

  /**
   * Check required permission is all granted
   * All permissions are not granted -> false
   */
  private fun checkRequiredPermissionIsGranted(): Boolean {
    // Below M, or with nothing to ask for, or with only optional permissions already answered
    // once, the check passes without querying the system.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || // return true if less than Marshmallow
      Permissions.targetRequiredPermission.isEmpty() && Permissions.targetOptionalPermission.isEmpty() ||
      Permissions.targetRequiredPermission.isEmpty() && preference.getBoolean(PERMISSION_GRANTED, false)
    ) true
    else {
      // only optional permissions and not yet granted -> false, otherwise all required permissions must be granted
      Permissions.targetRequiredPermission.isNotEmpty() &&
        !Permissions.targetRequiredPermission.any { context.checkSelfPermission(it) == PackageManager.PERMISSION_DENIED }
    }
  }

  /**
   * PREFERENCES_NAME is the preferences file name, so changing it drops the stored flag.
   */
  companion object {
    private const val PREFERENCES_NAME = "IntroActivity"
    /**
     * Granted permission
     *
     * True (Active) : Granted permission
     * False (Disable) : Need request permission
     */
    private const val PERMISSION_GRANTED = "permissionGranted"
  }
}
