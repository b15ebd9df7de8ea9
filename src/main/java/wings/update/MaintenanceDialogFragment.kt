package wings.update

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kr.co.braterex.wings.R
import kr.co.braterex.wings.databinding.DialogMaintenanceBinding

/**
 * Keeps the URL in its arguments, so an instance the system recreates through the no-argument
 * constructor shows the same page.
 */
class MaintenanceDialogFragment() : DialogFragment() {
    constructor(maintenanceUrl: String) : this() {
        arguments = Bundle().apply { putString("maintenanceUrl", maintenanceUrl) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the fragment is not attached, since a builder needs the activity context.
        return activity?.let { activity ->
            val builder = AlertDialog.Builder(
                activity,
                R.style.Theme_MaterialComponents_Light_Dialog_Alert
            )

            // Get the layout inflater
            val inflater = requireActivity().layoutInflater
            val binding = DialogMaintenanceBinding.inflate(inflater)
            // The web view loads the maintenance page into the dialog body; the dialog has no
            // cancel path, so only the confirm button leaves it.
            binding.htmlWebView.loadUrl(requireArguments().getString("maintenanceUrl")!!)
            builder.setView(binding.root).setTitle("알림")
                .setPositiveButton("확인", DialogInterface.OnClickListener { dialog, which ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Confirming closes every activity in this task's affinity, ending the app
                        // instead of letting the user continue during maintenance.
                        activity.finishAffinity()
                    } else {
                        ActivityCompat.finishAffinity(activity)
                    }
                }).setCancelable(false)
            // The fragment's own flag is what the shown dialog takes, so back cannot close it.
            isCancelable = false
            // Create the AlertDialog object and return it
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
