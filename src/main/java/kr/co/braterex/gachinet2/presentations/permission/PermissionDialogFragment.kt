package kr.co.braterex.gachinet2.presentations.permission

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import kr.co.braterex.gachinet2.R
import kr.co.braterex.gachinet2.databinding.DialogPermissionBinding

/**
 * @description Permission dialog fragment
 *
 */
internal class PermissionDialogFragment : DialogFragment() {
  private lateinit var permissionResult: ActivityResultLauncher<Array<String>>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // prevent back key press
    requireActivity().onBackPressedDispatcher.addCallback(this) {}

    // Marshmallow and higher
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // Registration must happen in onCreate, before the fragment is started, or
      // registerForActivityResult throws.
      permissionResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        // required permission not allow
        val permissionNotAllow = results.filter {
          // Only denied entries that are also required count; a denied optional permission does
          // not block.
          !it.value
        }.filterKeys {
          Permissions.targetRequiredPermission.contains(it)
        }.keys.toList()

        if (permissionNotAllow.isNotEmpty()) {
          permissionNotAllow.forEach {
            // rationale not shown anymore -> guide user to app settings
            if (requireActivity().shouldShowRequestPermissionRationale(it).not()) {
              AlertDialog.Builder(requireContext()).setMessage("필수 권한을 승인하셔야 앱 이용이 가능합니다.\n" + "설정페이지에서 권한을 허가하실 수 있습니다.").setCancelable(false)
                .setPositiveButton("설정") { _, _ ->
                  try {
                    // open settings this app
                    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                      // Targets this app's details page; the catch falls back to the general app
                      // list if no activity handles it.
                      data = Uri.fromParts("package", requireContext().packageName, null)
                    })
                  } catch (e: ActivityNotFoundException) {
                    // open settings default
                    startActivity(Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS))
                  }
                }.show()
              // Returns after the first permanently denied permission, so only one settings dialog
              // is shown and no result is sent; this dialog stays open.
              return@registerForActivityResult
            }
          }
          // Reached only when every denied required permission can still be asked again.
          permissionDenied()
        } else {
          permissionGranted()
        }
      }
    }
  }

  /**
   * onCreateDialog override
   *
   * @param savedInstanceState
   * @return
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return activity?.let {
      // The layout's grant button, not an AlertDialog button, starts the request.
      AlertDialog.Builder(it, R.style.Theme_MaterialComponents_Light_Dialog_Alert).run {
        DialogPermissionBinding.inflate(it.layoutInflater).run {
          // first grant button (after dialog show)
          // show permission system settings popup
          grantButton.setOnClickListener { requestPermission() }

          setView(root)
        }

        create()
      }
    } ?: throw IllegalStateException("Activity cannot be null")
  }

  override fun onStart() {
    // cancelable and background
    super.onStart()
    // Set in onStart, after the dialog exists, so outside taps and back cannot dismiss it.
    isCancelable = false
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
  }

  /**
   * Request permission to permission system popup
   */
  private fun requestPermission() {
    // Marshmallow and higher
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      // permission system API request permissions
      permissionResult.launch((Permissions.targetRequiredPermission + Permissions.targetOptionalPermission).toTypedArray())
    } else { // do not show permission system popup
      // Below M permissions are granted at install, so GRANTED is sent straight away.
      permissionGranted()
    }
  }

  /** Dialog dismiss and return result for fragment result listener */
  private fun permissionGranted() {
    // The result is set before dismissing so the listener receives it while the fragment is still
    // attached.
    dialogResultGranted()
    dismiss()
  }

  /** Dialog show and allow deny denied */
  private fun permissionDenied() {
    AlertDialog.Builder(requireContext()).setMessage("필수 권한을 승인하셔야 앱 이용이 가능합니다.").setCancelable(false).setNegativeButton("거부") { dialog, _ ->
      // permission denied
      dialogResultDenied()
      dialog.dismiss()
      // Both the prompt and this dialog close; DENIED is sent first.
      dismiss()
    }.setPositiveButton("승인") { dialog, _ ->
      // request permission again
      requestPermission()
      // The prompt closes but this dialog stays, so the new request result reuses the same
      // launcher.
      dialog.dismiss()
    }.show()
  }

  /**
   * Send result latest frag result listener if user denied permission
   */
  private fun dialogResultDenied() {
    setFragmentResult(
      PERMISSION_REQUEST, bundleOf(
        PERMISSION_RESULT to PermissionResult.DENIED
      )
    )
  }

  /**
   * Send result latest frag result listener if user allowed permission
   */
  private fun dialogResultGranted() {
    setFragmentResult(
      PERMISSION_REQUEST, bundleOf(
        PERMISSION_RESULT to PermissionResult.GRANTED,
      )
    )
  }

  companion object {
    /** Fragment result listener request key */
    const val PERMISSION_REQUEST = "permission_request"

    /** Bundle parcel key */
    const val PERMISSION_RESULT = "permission_result"
  }
}
